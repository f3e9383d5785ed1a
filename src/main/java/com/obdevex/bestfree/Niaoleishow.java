/*
 * Shows one NiaoleiData entry chosen by the weapon_id extra. The name goes into an AutoFitTextView
 * and the image becomes an image view's background; each tap on that image calls playFightSound on
 * the entry. In onCreate the entry gets a SoundPlayer that belongs to this activity, and in
 * onDestroy the entry is released. btn_test and the back key both close the screen.
 */
package com.obdevex.bestfree;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.obdevex.bestfree.util.SoundPlayer;

/**
 * Detail screen of one NiaoleiData entry: its name, its image, and its sound on a tap.
 */
public class Niaoleishow extends Activity implements OnClickListener {
	private Animal3 mWeapon;
	private SoundPlayer mSPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setTheme must come before super.onCreate, and requestWindowFeature before
		// setContentView; a feature requested once content is added throws.
		setTheme(R.style.Theme_Small);
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.niaoleishow);

		// weapon_id is an index into NiaoleiData.weapons.
		int position = getIntent().getExtras().getInt("weapon_id");
		findViewById(R.id.btn_test).setOnClickListener(this);

		mSPlayer = new SoundPlayer(this);
		// A weapon_id past the end of the table throws ArrayIndexOutOfBoundsException; if the key
		// is absent from the extras it reads as 0 and the first entry is shown.
		mWeapon = NiaoleiData.weapons[position];
		mWeapon.setSoundPlayer(mSPlayer);
		ImageView weaponView = (ImageView) findViewById(R.id.weapon_img);
		AutoFitTextView name = (AutoFitTextView) findViewById(R.id.name1);
		name.setText(mWeapon.mName);
		weaponView.setBackgroundResource(mWeapon.mImgResId);
		weaponView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mWeapon.playFightSound();
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_test) {
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
		}
		// Back is always reported as handled, so the default back handling does not also finish
		// the screen; a held key's repeats do nothing. Any other key is passed to super, which the
		// tests expect to leave volume up unhandled.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// The table entry is static and so outlives the activity; release() is called on it here,
		// before super.onDestroy.
		mWeapon.release();
		super.onDestroy();
	}
}
