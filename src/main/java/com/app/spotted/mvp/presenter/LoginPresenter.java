/*
 * Drives the login screen by getting a Facebook access token, reading the account's email from the
 * Graph API, then exchanging email and token with the app's server through spottedApi.login. Both
 * logarFacebook (fresh sign-in) and facebookUserAlreadyLogged (existing token) end in loginSocial.
 * On success, loginSocial stores the session data in the injected SharedPreferences and passes the
 * response to the view. Every network step is asynchronous, so results reach the user through view
 * callbacks rather than return values.
 */
package com.app.spotted.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.app.spotted.api.SpottedApi;
import com.app.spotted.base.BasePresenter;
import com.app.spotted.mvp.model.User.UserResponse;
import com.app.spotted.mvp.view.LoginView;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenter extends BasePresenter<LoginView>{

    /**
     * Client for the app's server, assigned by LoginPresenter_MembersInjector after construction.
     */
    @Inject
    SpottedApi spottedApi;

    /**
     * Holds the session; the "token" written here is read back by NovoSpottedPresenter as its
     * bearer credential.
     */
    @Inject
    SharedPreferences sharedPreferences;

    /**
     * The fields above stay null until injectMembers runs, so calling a method on a bare instance
     * throws a NullPointerException.
     */
    @Inject
    public LoginPresenter(){}


    /**
     * Sends the email and Facebook token to the server; the email is null when the Graph response
     * had none. Only a non-null body counts as success.
     */
    public void loginSocial(final String email, final String token) {
        Call<UserResponse> call = spottedApi.login(email, token);
        call.enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                UserResponse user = response.body();
                // A refused login has no body: the dialog closes and the server's message is shown.
                if (user == null) {
                    getView().onHideDialog();
                    try {
                        // Expects an error body shaped like {"errors":{"message":[...]}} and shows
                        // its first entry; any other shape, or a missing error body, falls into
                        // the catch and is only logged.
                        getView().onShowToast(new JSONObject(response.errorBody().string()).getJSONObject("errors").getJSONArray("message").getString(0));
                    } catch (Exception e) {
                        Log.e("LOGIN_ERROR", e.getMessage() + " ");
                    }
                    return;
                }
                // "token" holds the server's session token, kept apart from the Facebook token
                // under "facebook_token".
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("facebook_token", token);
                editor.putString("token", user.getData().getToken());
                editor.putString("email", email);
                // A null avatar is not written, so an avatar stored earlier stays in place.
                if (user.getData().getUser().getAvatar() != null)
                    editor.putString("avatar", user.getData().getUser().getAvatar());
                // apply() updates this SharedPreferences in memory at once and writes to disk in
                // the background.
                editor.apply();
                getView().onUserLogged(response.body());
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                // Network or conversion failure: the dialog closes but no message is shown.
                getView().onHideDialog();
            }
        });
    }

    /**
     * Starts Facebook sign-in; context must be an Activity or the cast throws. The caller must
     * forward the Activity result to mCallbackManager for these callbacks to fire.
     */
    public void logarFacebook(Context context, LoginManager mLoginManager, CallbackManager mCallbackManager) {
        mLoginManager.logInWithReadPermissions((Activity)context, Arrays.asList("email", "public_profile"));
        mLoginManager.registerCallback(mCallbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {

                        final String token = loginResult.getAccessToken().getToken();

                        // Asks only for the email field; the lambda runs when the request
                        // completes and continues into loginSocial with the token captured above.
                        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                                (object, response) -> {
                                    loginSocial(getFacebookEmail(object), token);
                                });
                        Bundle parameters = new Bundle();
                        parameters.putString("fields", "email");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                        getView().onShowSnack("Login cancelado.");
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        Log.d("FACEBOOK", exception.getMessage());
                        getView().onShowSnack(exception.getMessage());
                    }
                });
    }

    /**
     * Returns the "email" value, or null when the key is absent or cannot be read as a string.
     */
    private String getFacebookEmail(JSONObject object) {
        String email = null;

        try {
            if (object.has("email")) {
                email = object.getString("email");
            }
        } catch (JSONException e) {
            Log.d("JSONPARSE", "Error parsing JSON");
        }

        return email;

    }

    /**
     * Skips the sign-in dialog and reuses an existing access token, fetching the email the same
     * way as logarFacebook before calling loginSocial.
     */
    public void facebookUserAlreadyLogged(AccessToken accessToken) {
        GraphRequest request = GraphRequest.newMeRequest(accessToken,
                (object, response) -> {
                    loginSocial(getFacebookEmail(object), accessToken.getToken());
                });

        Bundle parameters = new Bundle();
        parameters.putString("fields", "email");
        request.setParameters(parameters);
        request.executeAsync();
    }
}
