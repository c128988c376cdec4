/*
 * Base activity that keeps one interstitial ad in the static UtilAds.INTERSTITIAL_AD field, which
 * every subclass shares, and decides when to show it. Subclasses supply the Context.
 * configureInterstitialAd has to run first to create the ad, because loadInterstitialAd uses the
 * shared field without a null check. manageInterstitialAd counts each call through UtilAds. It
 * shows the ad only when UtilAds allows it, the device is connected and the ad has loaded, and
 * then it requests a fresh one.
 */
package com.selravo.cpuhardwareinfos.activities;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.selravo.cpuhardwareinfos.utils.UtilAds;

public abstract class AdActivity extends AppCompatActivity {
    private void setInterstitialAd(InterstitialAd interstitialAd) {
        // Only the first ad passed in is kept. Any later ad is dropped, and the existing shared ad
        // is reused and reloaded if needed.
        if (UtilAds.INTERSTITIAL_AD == null) {
            UtilAds.INTERSTITIAL_AD = interstitialAd;
        }
        if (!UtilAds.INTERSTITIAL_AD.isLoaded()) {
            loadInterstitialAd();
        }
    }

    private InterstitialAd getInterstitialAd() {
        return UtilAds.INTERSTITIAL_AD;
    }

    public abstract Context getContext();

    protected void loadInterstitialAd() {
        Context context = getContext();
        if (context != null) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            InterstitialAd interstitialAd = getInterstitialAd();
            interstitialAd.loadAd(adRequest);
        }
    }

    protected void configureInterstitialAd() {
        Context context = getContext();
        if (context != null) {
            UtilAds.init(getContext(), false);

            InterstitialAd ad = new InterstitialAd(context);
            ad.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            setInterstitialAd(ad);
        }
    }

    protected void resetAndLoadInterstitialAd() {
        resetInterstitialAd();
        loadInterstitialAd();
    }

    protected void resetInterstitialAd() {
        UtilAds.init(getContext(), true);
    }

    protected void manageInterstitialAd() {
        manageInterstitialAd(true);
    }

    protected void manageInterstitialAd(boolean forced) {
        Context context = getContext();
        if (context != null) {
            UtilAds.incCounter(context);
            InterstitialAd ad = getInterstitialAd();
            // When forced is false, nothing is shown, but the call is still counted and the check
            // below still keeps the ad loading.
            if (UtilAds.mustBeDisplayed(context) && forced && UtilAds.isConnected(context) && ad != null) {
                if (ad.isLoaded()) {
                    ad.show();
                    resetAndLoadInterstitialAd();
                } else {
                    loadInterstitialAd();
                }
            }
            if (ad != null && !ad.isLoaded()) {
                loadInterstitialAd();
            }
        }
    }
}
