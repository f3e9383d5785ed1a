/* Stand-in for the Google Mobile Ads (AdMob) SDK: there is no ad network here, so no ad ever loads. */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
