/*
 * Opens store pages. Each link is tried first as a market URI for an installed store app, then as
 * the web store address when no activity takes the first one.
 */
package com.selravo.cpuhardwareinfos.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.text.DecimalFormat;

public class Utils {

    /**
     * At most two decimals, none when the value is whole: 50.0 gives "50".
     */
    public static final DecimalFormat FORMATTER = new DecimalFormat("0.##");

    private static final String PUBLISHER = "Selravo";

    /**
     * Opens the store page of the package, or the web store page when no store app takes it.
     */
    public static void launchMarketLink(Context context, String packageName) {
        // The web path adds an "apps/" segment that the market path lacks: for package p, the
        // market path is details?id=p and the web path is apps/details?id=p.
        openMarket(context, "details?id=" + packageName, "apps/details?id=" + packageName);
    }

    /**
     * Opens the store's search for the publisher's apps.
     */
    public static void searchMarketLink(Context context) {
        openMarket(context, "search?q=pub:" + PUBLISHER, "search?q=pub:" + PUBLISHER);
    }

    private static void openMarket(Context context, String marketPath, String webPath) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + marketPath)));
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException leads here. If the web intent finds no activity
            // either, that exception reaches the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/" + webPath)));
        }
    }
}
