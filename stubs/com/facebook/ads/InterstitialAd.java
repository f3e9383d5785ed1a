/* Stand-in for the Facebook Audience Network SDK: there is no ad network here. */
package com.facebook.ads;

import android.content.Context;

/** An interstitial that never gets an ad: loadAd reports an error to its listener. */
public class InterstitialAd implements Ad {
	private InterstitialAdListener mListener;

	public InterstitialAd(Context context, String placementId) {
	}

	public void setAdListener(InterstitialAdListener listener) {
		mListener = listener;
	}

	public void loadAd() {
		if (mListener != null) {
			mListener.onError(this, new AdError("No ad network"));
		}
	}

	public void show() {
	}

	public void destroy() {
	}
}
