/*
 * Reports whether the device has a connected network, using the system connectivity service's
 * active network.
 */
package com.galleren.slydial.services.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionUtil {

    /**
     * True when the device has a connected network.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo returns null, so the result is false rather
        // than an exception.
        return networkInfo != null && networkInfo.isConnected();
    }
}
