/*
 * Stand-in for the Facebook SDK, a sign-in service that is not rebuilt here: only the members the
 * app calls, with no Facebook server behind them.
 */
package com.facebook.appevents;

import android.app.Application;

import com.facebook.FacebookSdk;

/**
 * Sends no events anywhere; activating only keeps the application for FacebookSdk.
 */
public class AppEventsLogger {

    public static void activateApp(Application application) {
        FacebookSdk.sdkInitialize(application);
    }
}
