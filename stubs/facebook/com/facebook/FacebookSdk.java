/*
 * Stand-in for the Facebook SDK, a sign-in service that is not rebuilt here: only the members the
 * app calls, with no Facebook server behind them.
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private static Context sApplicationContext;

    private FacebookSdk() {
    }

    /**
     * Keeps the application's context; AppEventsLogger.activateApp calls it.
     */
    public static void sdkInitialize(Context context) {
        sApplicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return sApplicationContext;
    }
}
