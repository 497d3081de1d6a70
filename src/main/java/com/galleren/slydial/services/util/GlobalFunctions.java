/*
 * Small Android helpers that convert dip to pixels, read the display width, show a short toast and
 * log a Firebase Analytics event. They share no state, and each needs a Context or an Activity.
 */
package com.galleren.slydial.services.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

public class GlobalFunctions {

    public static int dip2pix(int dip, Context context) {
        // Scales by the display density and rounds to the nearest pixel: 5 dip at density 1.5 is
        // 7.5, which gives 8.
        return Math.round(dip * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static void showToastContext(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Logs an analytics event (one of FirebaseEvents' names) with the map as its parameters.
     */
    public static void addFirebaseEvent(Context context, String eventName, Map<String, String> params) {
        Bundle bundle = new Bundle();
        // Each map entry becomes a string parameter under its own key.
        for (Map.Entry<String, String> param : params.entrySet()) {
            bundle.putString(param.getKey(), param.getValue());
        }
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle);
    }
}
