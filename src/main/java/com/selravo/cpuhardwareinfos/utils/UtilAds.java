/*
 * The counter is kept in the default shared preferences, so it survives restarts and is shared by
 * every screen. init creates or resets it, incCounter adds one, and mustBeDisplayed compares it
 * with the threshold.
 */
package com.selravo.cpuhardwareinfos.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Decides when the interstitial ad is shown: once the number of screens seen since the last ad,
 * kept in the app's preferences, reaches DISPLAY_THRESHOLD.
 */
public class UtilAds {

    /**
     * Public and static, so every activity shares one ad object. The tests set it to null before
     * each run.
     */
    public static InterstitialAd INTERSTITIAL_AD;

    public static final int DISPLAY_THRESHOLD = 5;

    private static final String COUNTER = "ads_counter";

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Sets the counter to zero when reset is true or when it was never set; otherwise keeps it.
     */
    public static void init(Context context, boolean reset) {
        SharedPreferences prefs = prefs(context);
        if (reset || !prefs.contains(COUNTER)) {
            prefs.edit().putInt(COUNTER, 0).apply();
        }
    }

    public static void incCounter(Context context) {
        SharedPreferences prefs = prefs(context);
        // This reads the value, adds one and writes it back. apply() updates the in-memory
        // preferences at once, so a read that follows already sees the new count.
        prefs.edit().putInt(COUNTER, prefs.getInt(COUNTER, 0) + 1).apply();
    }

    public static boolean mustBeDisplayed(Context context) {
        // With >=, a count that has gone past the threshold still counts as due: with a threshold
        // of 5, counts 5 and 6 both return true.
        return prefs(context).getInt(COUNTER, 0) >= DISPLAY_THRESHOLD;
    }

    public static boolean isConnected(Context context) {
        return Connectivity.isConnected((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
    }
}
