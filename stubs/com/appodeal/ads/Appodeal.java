/* Stand-in for the Appodeal SDK: there is no ad network here, so no ad is ever loaded. */
package com.appodeal.ads;

import android.app.Activity;

public class Appodeal {
	public static void setAutoCache(boolean autoCache) {
	}

	public static void setOnLoadedTriggerBoth(boolean triggerBoth) {
	}

	public static void initialize(Activity activity, String appKey, AppodealCallbacks callbacks) {
	}

	public static boolean isLoaded() {
		return false;
	}

	public static void showBanner(Activity activity) {
	}
}
