package com.obdevex.bestfree.util;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one raw sound resource at a time through MediaPlayer. Loading a new sound releases the
 * player of the one before.
 */
public class SoundPlayer {
	private Context mContext;
	private MediaPlayer mPlayer;

	public SoundPlayer(Context context) {
		mContext = context;
	}

	public void load(int resId) {
		release();
		mPlayer = MediaPlayer.create(mContext, resId);
	}

	public void play() {
		if (mPlayer != null) {
			mPlayer.start();
		}
	}

	public boolean isPlaying() {
		return mPlayer != null && mPlayer.isPlaying();
	}

	public void release() {
		if (mPlayer != null) {
			mPlayer.release();
			mPlayer = null;
		}
	}
}
