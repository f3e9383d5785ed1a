/* Stand-in for the Appodeal SDK: there is no ad network here, so no ad is ever loaded. */
package com.appodeal.ads;

public interface AppodealCallbacks {
	void onAdLoaded(boolean isPrecache);

	void onAdFailedToLoad();

	void onAdShown();

	void onAdClicked();

	void onAdClosed();
}
