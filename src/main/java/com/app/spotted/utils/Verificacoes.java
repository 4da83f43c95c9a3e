/*
 * Static helper that asks the system connectivity service whether any network is currently usable.
 */
package com.app.spotted.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Verificacoes {

    /**
     * Whether the active network is connected.
     */
    public static boolean temInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // No active network yields null info, which counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }
}
