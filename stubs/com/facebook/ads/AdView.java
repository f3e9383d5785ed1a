/* Stand-in for the Facebook Audience Network SDK: there is no ad network here. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A banner view that never gets an ad: loadAd reports an error to its listener. */
public class AdView extends View implements Ad {
	private AdListener mListener;

	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
	}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	public void loadAd() {
		if (mListener != null) {
			mListener.onError(this, new AdError("No ad network"));
		}
	}

	public void destroy() {
	}
}
