/*
 * Stores a few user and app settings as key-value pairs in the default SharedPreferences for the
 * given Context, with one getter and one setter per key. Each method returns a fallback or does
 * nothing when the context, the preferences or the editor is null. Getters return the same
 * fallback when the key was never written. Setters use commit, so a write is finished before the
 * call returns, and a later getter sees it.
 */
package com.galleren.slydial.services.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsUtil {
    /**
     * Fallback for both getEmailUser and getCallerIdSelected, so both report a missing value the
     * same way.
     */
    public static final String INVALID_EMAIL = "";
    /**
     * Public, unlike the other keys, so other code can read or write this entry directly by name.
     */
    public static final String CALLER_ID_SELECTED = "CALLER_ID_SELECTED";
    private static final String REFRESH_USER = "refresh_user";
    private static final String EMAIL_USER = "email_user";
    private static final String REFRESH_REPORTING = "refresh_reporting";

    private static final String PENDING_CAMPAIGN_ID_KEY = "pending_campaign_id";
    /**
     * Sentinel returned by getPendingCampaignId when no id is stored; callers should compare
     * against this constant.
     */
    public static final String INVALID_CAMPAIGN_ID = "-1";

    /**
     * false means either that the flag was never set or that it was cleared; the two cases cannot
     * be told apart.
     */
    public static boolean isRefreshUser(Context context) {
        if (context == null) {
            return false;
        }
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        if (sharedPreferences == null) {
            return false;
        }
        return sharedPreferences.getBoolean(REFRESH_USER, false);
    }

    /**
     * commit runs synchronously on the calling thread and returns whether the write succeeded, but
     * this setter and every other one drops that result.
     */
    public static void setRefreshUser(Context context, boolean isRefreshUser) {
        if (context == null) {
            return;
        }
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        if (sharedPreferences == null) {
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (editor == null) {
            return;
        }
        editor.putBoolean(REFRESH_USER, isRefreshUser);
        editor.commit();
    }

    /**
     * Follows the same pattern as isRefreshUser under a separate key, so the two flags are stored
     * independently.
     */
    public static boolean isRefreshReporting(Context context) {
        if (context == null) {
            return false;
        }
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        if (sharedPreferences == null) {
            return false;
        }
        return sharedPreferences.getBoolean(REFRESH_REPORTING, false);
    }

    public static void setRefreshReporting(Context context, boolean isRefreshReporting) {
        if (context == null) {
            return;
        }
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        if (sharedPreferences == null) {
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (editor == null) {
            return;
        }
        editor.putBoolean(REFRESH_REPORTING, isRefreshReporting);
        editor.commit();

    }

    public static String getPendingCampaignId(Context context) {
        if (context == null) {
            return INVALID_CAMPAIGN_ID;
        }
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        if (sharedPreferences == null) {
            return INVALID_CAMPAIGN_ID;
        }
        return sharedPreferences.getString(PENDING_CAMPAIGN_ID_KEY, INVALID_CAMPAIGN_ID);
    }

    public static String getEmailUser(Context context) {
        if (context == null) {
            return INVALID_EMAIL;
        }
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        if (sharedPreferences == null) {
            return INVALID_EMAIL;
        }
        return sharedPreferences.getString(EMAIL_USER, INVALID_EMAIL);
    }

    public static String getCallerIdSelected(Context context) {
        if (context == null) {
            return INVALID_EMAIL;
        }
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        if (sharedPreferences == null) {
            return INVALID_EMAIL;
        }
        return sharedPreferences.getString(CALLER_ID_SELECTED, INVALID_EMAIL);
    }

    /**
     * A null id removes the key, so the next getPendingCampaignId returns INVALID_CAMPAIGN_ID.
     */
    public static void setPendingCampaignId(Context context, String id) {
        if (context == null) {
            return;
        }
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        if (sharedPreferences == null) {
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (editor == null) {
            return;
        }
        editor.putString(PENDING_CAMPAIGN_ID_KEY, id);
        editor.commit();

    }

    public static void setEmailUser(Context context, String email) {
        if (context == null) {
            return;
        }
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        if (sharedPreferences == null) {
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (editor == null) {
            return;
        }
        editor.putString(EMAIL_USER, email);
        editor.commit();

    }

    /**
     * Writes under the public CALLER_ID_SELECTED key, which getCallerIdSelected reads back with
     * INVALID_EMAIL as its fallback.
     */
    public static void setCallerIdSelected(Context context, String callerId) {
        if (context == null) {
            return;
        }
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        if (sharedPreferences == null) {
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (editor == null) {
            return;
        }
        editor.putString(CALLER_ID_SELECTED, callerId);
        editor.commit();

    }
}
