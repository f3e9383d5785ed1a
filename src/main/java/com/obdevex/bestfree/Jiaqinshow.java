/*
 * Full-screen activity that shows one entry of JiaqinData.weapons, chosen by the "weapon_id"
 * intent extra, and plays its sound on a tap of the image or on a shake, with a 100 ms vibration.
 * A Facebook banner loads first, and the AdMob banner from the layout is shown only if it fails.
 * An Appodeal banner is shown when the "click_time" extra is even. A seek bar, up/down buttons and
 * a ten-image level display all share the currentVolume field, kept in step with the STREAM_MUSIC
 * volume. The accelerometer listener and wake lock are taken in onResume and given back in
 * onPause, while the buttons lead to share, rate, ringtone saving and a dialog suggesting other
 * apps.
 */
package com.obdevex.bestfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.obdevex.bestfree.util.ALog;
import com.obdevex.bestfree.util.SoundPlayer;
import com.obdevex.bestfree.util.WakeLocker;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.AppodealCallbacks;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Jiaqinshow extends Activity implements
		InterstitialAdListener, SensorEventListener, OnClickListener {
	/**
	 * Tag passed to ALog.d by the shake detectors and the lifecycle methods.
	 */
	static String TAG = "Jiaqinshow";
	private com.google.android.gms.ads.AdView adView1;
	private AdView adView;
	private com.facebook.ads.InterstitialAd interstitialAd;
	private InterstitialAd interstitial;
	Typeface font;
	/**
	 * clickCount is read from the "click_time" extra, and only its parity matters: an even value
	 * lets onCreate show the Appodeal banner.
	 */
	public int flag = 0, i = 0, clickCount = 0;

	boolean isDebug = false;
	private TextView debugTxt;
	private Vibrator mVbr;
	/**
	 * Time in milliseconds of the last sample that detectShakeBySpeed accepted; it starts at 0, so
	 * the first event is always accepted.
	 */
	private long lastUpdate;

	/**
	 * SHAKE_THRESHOLD is compared with the scaled speed from detectShakeBySpeed, and
	 * SHAKE_DURATION_THRESHOLD is the minimum gap in milliseconds between its samples.
	 */
	private static final int SHAKE_THRESHOLD = 600;
	private static final int SHAKE_DURATION_THRESHOLD = 200;

	private SensorManager mSensorMgr;
	private Sensor mSensor;

	/**
	 * Both detectors write x, y and z: the acceleration detector keeps a gravity estimate in them,
	 * and the speed detector keeps raw readings.
	 */
	private float x;
	private float y;
	private float z;
	private float last_x;
	private float last_y;
	private float last_z;

	private Animal1 mWeapon;
	private SoundPlayer mSPlayer;

	private MediaPlayer mediaPlayer01;
	private WakeLocker mWakeLocker;
	private SharedPreferences mPrefs;

	/**
	 * Time of the last shake the acceleration detector acted on; starting at 0 lets the first
	 * strong enough shake fire at once.
	 */
	private long lastTime;
	/**
	 * The acceleration threshold is in m/s², the accelerometer's unit, and is compared with the
	 * gravity-free magnitude; the time threshold is a minimum gap in milliseconds between
	 * triggers.
	 */
	private static final float EraseAccelerationThreshold = 22.0f;
	private static final float AccelerationTimeThreshold = 400.0f;

	ImageView weaponView;
	RelativeLayout view;
	private MediaPlayer mp;
	public AudioManager audiomanage;
	public SeekBar soundBar;
	/**
	 * Both values are STREAM_MUSIC volume indexes; currentVolume is kept within 0 to maxVolume by
	 * the seek bar and the up/down handlers.
	 */
	private int maxVolume, currentVolume;
	ImageView img1, img2, img3, img4, img5, img6, img7, img8, img9, img10;
	private MediaPlayer mp1;
	More mMoreapp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate, and the no-title feature is requested before
		// setContentView, as Android requires for both to take effect.
		setTheme(R.style.Theme_Small);
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.jiaqinshow);
		// adView1 is the AdMob banner from the layout, and adView is the Facebook banner built in
		// code and pinned to the bottom centre of root_layout.
		adView1 = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
		adView = new AdView(this,
				"YOUR_FACEBOOK_BANNER_PLACEMENT_ID",
				AdSize.BANNER_HEIGHT_50);
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.root_layout);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The 1 passed to addRule is the value of RelativeLayout.TRUE, which switches the rule on.
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
		// Add the ad to the default position
		layout.addView(adView, lp);
		// The two banner listener callbacks keep one banner visible at a time: a Facebook error
		// reveals and loads AdMob, and a Facebook load hides it.
		adView.setAdListener(new AdListener() {

			@Override
			public void onError(Ad arg0, AdError arg1) {
				// Fall back to the AdMob banner
				adView1.setVisibility(View.VISIBLE);
				AdRequest adRequest = new AdRequest.Builder().build();
				adView1.loadAd(adRequest);

			}

			@Override
			public void onAdLoaded(Ad arg0) {
				adView1.setVisibility(View.INVISIBLE);

			}

			@Override
			public void onAdClicked(Ad arg0) {

			}
		});
		adView.loadAd();
		String appKey = "YOUR_APPODEAL_APP_KEY";
		// Auto caching lets Appodeal fetch ads by itself after initialize, so Appodeal.isLoaded()
		// below can already be true on a later visit.
		Appodeal.setAutoCache(true);
		Appodeal.setOnLoadedTriggerBoth(false);
		// 注意！在集成Appodeal的activity的onCreate()方法中加入此方法。
		Appodeal.initialize(this, appKey, new AppodealCallbacks() {

			@Override
			public void onAdLoaded(boolean interstitialView_isPrecache) {
			}

			@Override
			public void onAdFailedToLoad() {
			}

			@Override
			public void onAdShown() {
			}

			@Override
			public void onAdClicked() {
			}

			@Override
			public void onAdClosed() {
			}

			private Toast mToast;

		});
		font = Typeface.createFromAsset(getAssets(), "fonts/badseed.ttf");

		Intent intent = getIntent();

		// getExtras() is null when the intent carries no extras, so the caller must supply them; a
		// missing key reads as 0, which selects weapon 0 and counts as even.
		int position = intent.getExtras().getInt("weapon_id");
		clickCount = intent.getExtras().getInt("click_time");
		// For example, click_time 4 gives 4 % 2 == 0, so the banner is shown if Appodeal has one
		// loaded, while 3 skips it.
		if (clickCount % 2 == 0) {
			if (Appodeal.isLoaded()) {
				Appodeal.showBanner(this);
			}
		}

		// init() runs before mWeapon is assigned, which is fine because its handlers only touch
		// mWeapon when clicked, after onCreate has finished.
		init();
		ImageButton button1 = (ImageButton) findViewById(R.id.btn_test);

		ImageButton button2 = (ImageButton) findViewById(R.id.ringtone1);
		ImageButton share = (ImageButton) findViewById(R.id.share1);
		ImageButton rate = (ImageButton) findViewById(R.id.rate1);
		ImageButton button3 = (ImageButton) findViewById(R.id.more1);
		button1.setOnClickListener(this);
		button2.setOnClickListener(this);
		button3.setOnClickListener(this);
		share.setOnClickListener(this);
		rate.setOnClickListener(this);

		mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		mVbr = (Vibrator) this.getSystemService(Service.VIBRATOR_SERVICE);
		mSPlayer = new SoundPlayer(this);

		mWakeLocker = new WakeLocker(this, getClass().getName());
		mSensorMgr = (SensorManager) this
				.getSystemService(Context.SENSOR_SERVICE);
		mSensor = mSensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		mSensorMgr.registerListener(this, mSensor,
				SensorManager.SENSOR_DELAY_GAME);

		// position indexes the static array directly, so a value outside its bounds throws
		// ArrayIndexOutOfBoundsException here.
		mWeapon = JiaqinData.weapons[position];
		mWeapon.setSoundPlayer(mSPlayer);
		weaponView = (ImageView) findViewById(R.id.weapon_img);
		AutoFitTextView name = (AutoFitTextView) findViewById(R.id.name1);
		name.setText(mWeapon.mName);
		findViewById(R.id.root_layout);
		weaponView.setBackgroundResource(mWeapon.mImgResId);

		// The int returned by playFightSound is ignored here; only downloadringtone uses it.
		weaponView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mWeapon.playFightSound();
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Dispatches the five image buttons registered in onCreate; btn_test simply closes the
		// screen.
		switch (v.getId()) {
		case R.id.btn_test:
			finish();
			break;
		case R.id.share1:
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			// The share subject comes from the share_url string resource, while the body is a
			// fixed text.
			intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_url));
			intent.putExtra(Intent.EXTRA_TEXT, "Example text");
			startActivity(Intent.createChooser(intent,
					getString(R.string.share_title)));
			break;
		case R.id.rate1:
			rate();
			break;
		case R.id.ringtone1:
			downloadringtone();
			break;
		case R.id.more1:
			promtapp();
			break;

		}

	}

	/**
	 * Binds the ten level images and the volume seek bar, and makes the seek bar and the up/down
	 * buttons all move STREAM_MUSIC through currentVolume.
	 */
	private void init() {
		img1 = (ImageView) findViewById(R.id.img1);
		img2 = (ImageView) findViewById(R.id.img2);
		img3 = (ImageView) findViewById(R.id.img3);
		img4 = (ImageView) findViewById(R.id.img4);
		img5 = (ImageView) findViewById(R.id.img5);
		img6 = (ImageView) findViewById(R.id.img6);
		img7 = (ImageView) findViewById(R.id.img7);
		img8 = (ImageView) findViewById(R.id.img8);
		img9 = (ImageView) findViewById(R.id.img9);
		img10 = (ImageView) findViewById(R.id.img10);
		ImageView toup = (ImageView) findViewById(R.id.up);
		ImageView todown = (ImageView) findViewById(R.id.down);
		final SeekBar soundBar = (SeekBar) findViewById(R.id.sound);
		audiomanage = (AudioManager) this
				.getSystemService(Service.AUDIO_SERVICE);
		maxVolume = audiomanage.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// The bar's maximum equals the stream maximum, so a progress value maps one to one to a
		// volume index.
		soundBar.setMax(maxVolume);
		currentVolume = audiomanage
				.getStreamVolume(AudioManager.STREAM_MUSIC);

		soundBar.setProgress(currentVolume);
		soundBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			// Flag 0 sets the volume without showing the system volume UI.
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromuser) {

				audiomanage.setStreamVolume(AudioManager.STREAM_MUSIC,
						progress, 0);

				// The volume is read back rather than taken from progress, so currentVolume holds
				// what the stream actually accepted before the images and the bar are updated from
				// it.
				currentVolume = audiomanage
						.getStreamVolume(AudioManager.STREAM_MUSIC);
				changeimage();
				soundBar.setProgress(currentVolume);
			}

			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			public void onStopTrackingTouch(SeekBar seekBar) {

			}
		});
		changeimage();
		toup.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mWeapon.playSelectedSound();
				// setProgress fires the change listener, which writes the stream volume and
				// resyncs currentVolume. The count stops at the stream maximum, as the seek bar does.
				currentVolume = currentVolume + 1;
				if (currentVolume >= maxVolume) {
					currentVolume = maxVolume;
				}
				changeimage();
				soundBar.setProgress(currentVolume);
			}
		});
		todown.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mWeapon.playSelectedSound();
				// Clamps at zero: from 0, the step gives -1, which is reset to 0, so the bar never
				// receives a negative progress.
				currentVolume = currentVolume - 1;
				if (currentVolume < 0) {
					currentVolume = 0;
				}
				changeimage();
				soundBar.setProgress(currentVolume);
			}

		});

	}

	/**
	 * Each image lights (the "_1", "_2" or "_3" drawable) once currentVolume reaches its
	 * threshold: img10 at 1, img9 at 3, img8 at 5, img7 at 6, img6 at 8, img1 at 9, img2 at 11,
	 * img3 at 12, img4 at 13 and img5 at 16. For example, volume 7 lights img10, img9, img8 and
	 * img7, and leaves img6 and the rest dark.
	 */
	private void changeimage() {
		if (currentVolume < 1) {
			img10.setBackgroundResource(R.drawable.img1);
		} else {
			img10.setBackgroundResource(R.drawable.img1_1);
		}
		if (currentVolume < 3) {
			img9.setBackgroundResource(R.drawable.img1);
		} else {
			img9.setBackgroundResource(R.drawable.img1_1);
		}
		if (currentVolume < 5) {
			img8.setBackgroundResource(R.drawable.img1);
		} else {
			img8.setBackgroundResource(R.drawable.img1_1);
		}
		if (currentVolume < 6) {
			img7.setBackgroundResource(R.drawable.img1);
		} else {
			img7.setBackgroundResource(R.drawable.img1_1);
		}
		if (currentVolume < 8) {
			img6.setBackgroundResource(R.drawable.img1);
		} else {
			img6.setBackgroundResource(R.drawable.img1_1);
		}

		if (currentVolume < 9) {
			img1.setBackgroundResource(R.drawable.img2);
		} else {
			img1.setBackgroundResource(R.drawable.img2_2);
		}
		if (currentVolume < 11) {
			img2.setBackgroundResource(R.drawable.img2);
		} else {
			img2.setBackgroundResource(R.drawable.img2_2);
		}
		if (currentVolume < 12) {
			img3.setBackgroundResource(R.drawable.img2);
		} else {
			img3.setBackgroundResource(R.drawable.img2_2);
		}

		if (currentVolume < 13) {
			img4.setBackgroundResource(R.drawable.img3);
		} else {
			img4.setBackgroundResource(R.drawable.img3_3);
		}
		if (currentVolume <= 15) {
			img5.setBackgroundResource(R.drawable.img3);
		} else {
			img5.setBackgroundResource(R.drawable.img3_3);
		}

	}

	/**
	 * Releases any earlier tick player and creates and starts a new one from R.raw.tick, so at
	 * most one such player exists at a time.
	 */
	public void playsound() {
		if (mp != null) {
			mp.release();
			mp = null;
		}
		try {

			if (mp != null && mp.isPlaying()) {
				mp.stop();
				mp.prepare();
			}
			mp = MediaPlayer.create(this, R.raw.tick);
			mp.start();

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * True only when the tick player exists and is currently playing.
	 */
	public final boolean isPlaying() {
		if (mp != null && mp.isPlaying())
			return true;
		return false;
	}

	/**
	 * Releases the tick player only when it is not playing, and leaves the field pointing at the
	 * released object.
	 */
	public final void release() {

		if (mp != null && !mp.isPlaying())
			mp.release();

	}

	/**
	 * Tries the market: scheme first and falls back to the web store page when no app handles it.
	 */
	private void rate() {
		Uri uri = Uri.parse("market://details?id=" + getPackageName());
		Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(myAppLinkToMarket);
		} catch (ActivityNotFoundException e) {
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id="
							+ getPackageName())));

		}
	}

	/**
	 * The int returned by playFightSound() is used as the raw resource id copied to
	 * /sdcard/<mName>. The file is written before the dialog appears, so it exists whatever the
	 * user answers. If reading or writing fails, no dialog shows.
	 */
	private void downloadringtone() {

		InputStream buffer = null;
		try {
			buffer = getResources().openRawResource(mWeapon.playFightSound());
			// The buffer is sized by available() before reading, and the loop keeps reading into
			// it until the stream reports end of data.
			byte[] soundBytes = new byte[buffer.available()];

			while (buffer.read(soundBytes) != -1) {

			}

			writefile(soundBytes, "/sdcard/" + mWeapon.mName);

		} catch (IOException e) {
			return;
		} finally {

			if (buffer != null) {
				try {

					buffer.close();

				} catch (IOException e2) {

				}
			}
		}
		AlertDialog dialog = new AlertDialog.Builder(this)
				.setTitle("Remind")
				.setMessage("Sure to download it as Ringtone?")
				.setPositiveButton("YES",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// YES registers the saved file and makes it the default ringtone,
								// then shows a centred toast; NO has no listener, so it only
								// closes the dialog.
								setMyRingtone();
								Toast msg = Toast.makeText(Jiaqinshow.this,
										mWeapon.mName + "\u2019" + " has been set as default Ringtone" , Toast.LENGTH_SHORT);
								msg.setGravity(Gravity.CENTER_VERTICAL
										| Gravity.CENTER_HORIZONTAL, 10, 10);
								msg.show();

							}
						})
				.setNegativeButton("NO", null).create();
		dialog.show();

	}

	/**
	 * Creates or overwrites fileName. An IOException goes to the caller.
	 */
	public void writefile(byte[] bs, String fileName) throws IOException {
		// createNewFile leaves an existing file in place, but FileOutputStream truncates it, so
		// old content is replaced; the finally block closes the stream even when the write throws.
		File f = new File(fileName);
		f.createNewFile();
		FileOutputStream fos = new FileOutputStream(f);
		try {
			fos.write(bs);
		} finally {
			fos.close();
		}
	}

	/**
	 * Removes a file, or a directory together with its direct children only; a child directory
	 * that still holds files is not removed, and the parent then stays because it is not empty.
	 */
	public void deletefile(String delpath) {
		File f = new File(delpath);
		if (f.exists()) {
			if (f.isFile()) {
				f.delete();

			} else if (f.isDirectory()) {
				// listFiles gives the direct entries; each is deleted with a single call and no
				// recursion.
				File[] rf = f.listFiles();
				for (int i = 0; i < rf.length; i++) {
					rf[i].delete();
				}
			}
			f.delete();

		}
	}

	/**
	 * Must follow downloadringtone, which writes /sdcard/<mName>; the size column is
	 * File.length(), which is 0 when the file is missing.
	 */
	public void setMyRingtone() {
		File k = new File("/sdcard/" + mWeapon.mName);
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA, k.getAbsolutePath());
		values.put(MediaStore.MediaColumns.TITLE, k.getName());
		values.put(MediaStore.MediaColumns.SIZE, k.length());
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/ogg");
		values.put(MediaStore.Audio.Media.ARTIST, "Madonna");
		values.put(MediaStore.Audio.Media.DURATION, 230);
		values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
		values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
		values.put(MediaStore.Audio.Media.IS_ALARM, false);
		values.put(MediaStore.Audio.Media.IS_MUSIC, false);
		// Chooses the internal or external audio table from the file path, inserts the row flagged
		// as a ringtone only, and passes the returned URI to RingtoneManager as the default
		// ringtone.
		Uri uri = MediaStore.Audio.Media.getContentUriForPath(k
				.getAbsolutePath());
		Uri newUri = this.getContentResolver().insert(uri, values);
		RingtoneManager.setActualDefaultRingtoneUri(this,
				RingtoneManager.TYPE_RINGTONE, newUri);
	}

	/**
	 * Shows a dialog for the first MoreappData.mores entry whose package is not installed, then
	 * stops. If all are installed, nothing appears.
	 */
	private void promtapp() {
		// mMoreapp is a field that the YES handler reads when clicked; the break right after the
		// dialog is shown keeps it pointing at the entry that is displayed.
		for (int j = 0; j < MoreappData.mores.length; j++) {
			mMoreapp = MoreappData.mores[j];
			if (!isAvilible(this, mMoreapp.mUri)) {

				final Dialog dialog = new Dialog(this, R.style.dialogStyle);
				dialog.setContentView(R.layout.grid);
				Window window = dialog.getWindow();
				WindowManager.LayoutParams lp = window.getAttributes();
				// The changed alpha takes effect only once the attributes are written back with
				// setAttributes below.
				lp.alpha = 0.9f;
				window.setGravity(Gravity.CENTER);
				window.setWindowAnimations(R.style.mystyle); // 添加动画
				window.getDecorView().setBackgroundResource(R.drawable.dialog_bg);
				window.setAttributes(lp);
				dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
						WindowManager.LayoutParams.WRAP_CONTENT);
				TextView tile = (TextView) dialog.findViewById(R.id.ti);
				ImageView img = (ImageView) dialog.findViewById(R.id.imageicon);
				tile.setText(mMoreapp.mDis);
				tile.setTypeface(font);
				img.setBackgroundResource(mMoreapp.mImgResId);
				Button btnYes = (Button) dialog.findViewById(R.id.OK);
				Button btlNo = (Button) dialog.findViewById(R.id.NO);
				btnYes.setTypeface(font);
				btlNo.setTypeface(font);
				dialog.show();
				btnYes.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Uri uri = Uri
								.parse("market://details?id=" + mMoreapp.mUri);
						Intent myAppLinkToMarket = new Intent(
								Intent.ACTION_VIEW, uri);
						try {
							startActivity(myAppLinkToMarket);
						} catch (ActivityNotFoundException e) {
							startActivity(new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("http://play.google.com/store/apps/details?id="
											+ mMoreapp.mUri)));

						}
						dialog.dismiss();
					}
				});
				btlNo.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});

				break;

			}
		}
	}

	/**
	 * Builds a list of every installed package name and checks it for packageName; promtapp calls
	 * it for each entry, so each check scans the full installed list again.
	 */
	private boolean isAvilible(Context context, String packageName) {
		final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
		List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
		List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名
		// 从pinfo中将包名字逐一取出，压入pName list中
		if (pinfo != null) {
			// A null package list is skipped, which leaves the name list empty, so the result is
			// false.
			for (int i = 0; i < pinfo.size(); i++) {
				String pn = pinfo.get(i).packageName;
				pName.add(pn);
			}
		}
		return pName.contains(packageName);// 判断pName中是否有目标程序的包名，有TRUE，没有FALSE
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back is consumed here; other keys, volume keys included, get default handling. Back
		// without repeat stops the tick player and closes the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

			if (mp != null && mp.isPlaying()) {
				mp.stop();
				mp.release();
			}
			finish();

		}

		// A held Back key (repeat count above 0) is still consumed but neither stops the player
		// nor finishes.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent sensorEvent) {
		// Only the acceleration detector runs on events; detectShakeBySpeed is never called from
		// here.
		detectShakeByAcceleration(sensorEvent);
	}

	/**
	 * Every accelerometer event from onSensorChanged lands here. x, y and z hold a running gravity
	 * estimate that moves 10% toward each new reading, and the remainder is treated as the user's
	 * own motion. detectShakeBySpeed also writes raw readings into the same x, y and z fields, so
	 * running both would disturb this estimate.
	 */
	private void detectShakeByAcceleration(SensorEvent sensorEvent) {
		if (sensorEvent.sensor == mSensor) {

			float xx = sensorEvent.values[0];
			float yy = sensorEvent.values[1];
			float zz = sensorEvent.values[2];
			// Low-pass filter to track gravity, then remove it
			x = 0.9f * x + 0.1f * xx;
			y = 0.9f * y + 0.1f * yy;
			z = 0.9f * z + 0.1f * zz;
			xx -= x;
			yy -= y;
			zz -= z;

			// Example: a residual of (16, 10, 12) gives sqrt(500) ≈ 22.36, which reaches 22, while
			// (15, 10, 12) gives about 21.66 and does not. Since the estimate starts at zero, a
			// device at rest reading 9.81 on z gives a residual of about 8.83 on the first event,
			// well below the threshold.
			float acc = (float) Math.sqrt(xx * xx + yy * yy + zz * zz);
			float sinceLast = System.currentTimeMillis() - lastTime;
			if (acc >= EraseAccelerationThreshold
					&& sinceLast > AccelerationTimeThreshold) {
				ALog.d(TAG, "AR shake detected w/ accel: " + acc
						+ ", sinceLast: " + sinceLast);
				mWeapon.playFightSound();
				mVbr.vibrate(100);
				// Stamping the time after a trigger means the next shake must come more than 400
				// ms later.
				lastTime = System.currentTimeMillis();
			}
		}
	}

	/**
	 * Takes a sample only when more than 200 ms have passed, then compares the sum of the axes
	 * with the previous sample's sum. Opposite changes cancel out: +5 on x and -5 on y add
	 * nothing.
	 */
	public void detectShakeBySpeed(SensorEvent sensorEvent) {
		if (sensorEvent.sensor == mSensor) {
			long curTime = System.currentTimeMillis();
			long sinceLast = curTime - lastUpdate;
			if (sinceLast > SHAKE_DURATION_THRESHOLD) {
				long diffTime = (curTime - lastUpdate);
				lastUpdate = curTime;

				x = sensorEvent.values[0];
				y = sensorEvent.values[1];
				z = sensorEvent.values[2];

				// Example: the sums differ by 16 over 250 ms, so 16 / 250 * 10000 = 640, which
				// exceeds 600; a difference of 15 gives exactly 600 and does not fire.
				float speed = Math.abs(x + y + z - last_x - last_y - last_z)
						/ diffTime * 10000;

				if (speed > SHAKE_THRESHOLD) {
					// A sound that is still playing blocks a new one, so each shake does not
					// restart it.
					if (!mWeapon.mSPlayer.isPlaying()) {
						ALog.d(TAG, "shake detected w/ speed: " + speed
								+ ", sinceLast: " + sinceLast + ", diffTime: "
								+ diffTime);

						mWeapon.playFightSound();
						mVbr.vibrate(100);
					}

				}

				// The last values are stored for every accepted sample, fired or not, so each
				// comparison spans one sampling gap.
				last_x = x;
				last_y = y;
				last_z = z;
			}
		}

	}

	/**
	 * First link of an interstitial chain: an AdMob ad is shown as soon as it loads, and a load
	 * failure moves on to facebookAD.
	 */
	private void admobAD() {
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");

		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
			@Override
			public void onAdLoaded() {
				displayInterstitial();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				facebookAD();
			}
		});
	}

	/**
	 * Requires admobAD to have created interstitial first; it shows the ad only when it has
	 * finished loading.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	/**
	 * Turns the four AdMob request error codes into text; any other code gives an empty string.
	 */
	private String getErrorReason(int errorCode) {
		String errorReason = "";
		switch (errorCode) {
		case AdRequest.ERROR_CODE_INTERNAL_ERROR:
			errorReason = "Internal error";
			break;
		case AdRequest.ERROR_CODE_INVALID_REQUEST:
			errorReason = "Invalid request";
			break;
		case AdRequest.ERROR_CODE_NETWORK_ERROR:
			errorReason = "Network Error";
			break;
		case AdRequest.ERROR_CODE_NO_FILL:
			errorReason = "No fill";
			break;
		}
		return errorReason;
	}

	/**
	 * The activity itself is the listener, so its onAdLoaded(Ad) shows this interstitial once it
	 * arrives.
	 */
	private void facebookAD() {

		interstitialAd = new com.facebook.ads.InterstitialAd(this,
				"YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
		interstitialAd.setAdListener(this);
		interstitialAd.loadAd();

	}

	@Override
	public void onAdClicked(Ad arg0) {

	}

	/**
	 * This callback belongs to the Facebook interstitial set up by facebookAD, not to the banner,
	 * which has its own anonymous listener.
	 */
	@Override
	public void onAdLoaded(Ad arg0) {
		interstitialAd.show();
	}

	@Override
	public void onInterstitialDismissed(Ad arg0) {

	}

	@Override
	public void onInterstitialDisplayed(Ad arg0) {

	}

	/**
	 * A Facebook interstitial error ends the chain, and no ad is shown.
	 */
	@Override
	public void onError(Ad arg0, AdError arg1) {

	}

	/**
	 * Works on the image drawable rather than the background set in onCreate, and the cast
	 * requires a BitmapDrawable.
	 */
	private void recycleImag() {
		if (weaponView != null && weaponView.getDrawable() != null) {
			// The view is cleared before recycling, so it never draws a recycled bitmap.
			Bitmap oldBitmap = ((BitmapDrawable) weaponView.getDrawable())
					.getBitmap();
			weaponView.setImageDrawable(null);
			if (oldBitmap != null) {
				oldBitmap.recycle();
			}
		}
		// System.gc() only asks the runtime to collect; it does not guarantee a collection.
		System.gc();
	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();
	}

	@Override
	protected void onResume() {
		// Pairs with onPause, so the wake lock is held and shake events arrive only while the
		// screen is in the foreground.
		mWakeLocker.acquire();
		mSensorMgr.registerListener(this, mSensor,
				SensorManager.SENSOR_DELAY_GAME);
		super.onResume();
		ALog.d(TAG, "onResume(), finish.");
	}

	@Override
	protected void onPause() {
		// Unregistering here stops sensor callbacks and the vibration while the activity is not
		// visible.
		mWakeLocker.release();
		mSensorMgr.unregisterListener(this);
		isFinishing();
		super.onPause();
		ALog.d(TAG, "onPause().");

	}

	@Override
	protected void onDestroy() {
		// The banner and the Facebook interstitial are destroyed before super.onDestroy, and
		// interstitialAd is cleared so it is not destroyed twice.
		if (adView != null) {
			adView.destroy();
		}
		if (interstitialAd != null) {
			interstitialAd.destroy();
			interstitialAd = null;
		}
		recycleImag();

		super.onDestroy();
		ALog.d(TAG, "onDestroy().");
	}
}
