/*
 * Holds the privacy-policy link and opens store pages: this app's listing for rating, and a search
 * for other apps.
 */
package com.selravo.cpuhardwareinfos.utils;

import android.content.Context;

public class InfosWrapper {

	public static final String URL_PRIVACY_POLICY = "https://www.apps.example/cpuinfos/privacypolicy.html";
	
	public static void rate(Context ctx){
		Utils.launchMarketLink(ctx, "com.example.cpuhardwareinfos");
	}
	
	public static void otherApps(Context ctx){
		Utils.searchMarketLink(ctx);
	}

}
