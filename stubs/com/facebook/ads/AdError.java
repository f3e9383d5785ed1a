/* Stand-in for the Facebook Audience Network SDK: there is no ad network here. */
package com.facebook.ads;

public class AdError {
	private final String mErrorMessage;

	public AdError(String errorMessage) {
		mErrorMessage = errorMessage;
	}

	public String getErrorMessage() {
		return mErrorMessage;
	}
}
