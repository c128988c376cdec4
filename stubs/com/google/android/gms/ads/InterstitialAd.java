/*
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd, which no registry here serves: only the
 * members that AdActivity calls. loadAd makes the ad loaded at once; show() logs that it showed
 * the ad and leaves it unloaded. No network, no ad content.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {

    private static final String TAG = "InterstitialAd";

    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest adRequest) {
        // The SDK loads asynchronously, so isLoaded turns true only later.
        loaded = true;
    }

    public void show() {
        if (loaded) {
            Log.i(TAG, "Interstitial ad shown: " + adUnitId);
            loaded = false;
        }
    }
}
