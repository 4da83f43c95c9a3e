/*
 * Stand-in for the Facebook SDK, a sign-in service that is not rebuilt here: only the members the
 * app calls, with no Facebook server behind them.
 */
package com.facebook;

import android.content.SharedPreferences;

/**
 * A signed-in account's token and the email it shares, if any. The current one is kept in the
 * application's preferences, as a session that outlives the login screen.
 */
public final class AccessToken {

    private static final String PREFERENCES = "com.facebook.AccessTokenManager";

    private final String mToken;
    private final String mEmail;

    public AccessToken(String token, String email) {
        this.mToken = token;
        this.mEmail = email;
    }

    public String getToken() {
        return mToken;
    }

    String getEmail() {
        return mEmail;
    }

    public static AccessToken getCurrentAccessToken() {
        SharedPreferences preferences = preferences();
        String token = preferences.getString("token", null);
        return token == null ? null : new AccessToken(token, preferences.getString("email", null));
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        preferences().edit()
                .putString("token", accessToken == null ? null : accessToken.mToken)
                .putString("email", accessToken == null ? null : accessToken.mEmail)
                .apply();
    }

    private static SharedPreferences preferences() {
        return FacebookSdk.getApplicationContext().getSharedPreferences(PREFERENCES, 0);
    }
}
