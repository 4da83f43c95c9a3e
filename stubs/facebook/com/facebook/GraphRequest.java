/*
 * Stand-in for the Facebook SDK, a sign-in service that is not rebuilt here: only the members the
 * app calls, with no Facebook server behind them.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "me" request answers on the main thread with the requested fields that the token's account
 * has: an account with no email gets no "email" key.
 */
public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken mAccessToken;
    private final GraphJSONObjectCallback mCallback;
    private Bundle mParameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.mAccessToken = accessToken;
        this.mCallback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.mParameters = parameters;
    }

    public void executeAsync() {
        JSONObject object = new JSONObject();
        try {
            for (String field : mParameters.getString("fields", "").split(",")) {
                if (field.trim().equals("email") && mAccessToken.getEmail() != null) {
                    object.put("email", mAccessToken.getEmail());
                }
            }
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
        new Handler(Looper.getMainLooper()).post(() -> mCallback.onCompleted(object, new GraphResponse()));
    }
}
