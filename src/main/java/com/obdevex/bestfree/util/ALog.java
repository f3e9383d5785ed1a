package com.obdevex.bestfree.util;

import android.util.Log;

import com.obdevex.bestfree.BuildConfig;

/**
 * Debug log that is written only in debug builds.
 */
public class ALog {
	public static void d(String tag, String msg) {
		if (BuildConfig.DEBUG) {
			Log.d(tag, msg);
		}
	}
}
