/*
 * Shows a full-screen grid of the KonglongData entries and, on a tap, starts Konglongshow with the
 * tapped index and a running tap count. onCreate builds the views and the ads in one pass. A
 * Facebook banner is added at the bottom of the root layout, and the AdMob banner from the layout
 * is loaded only if that banner fails. The two interstitials sit in static fields so that the
 * static showAdmobInterstitial can reach them through the static handler. This activity is the
 * Facebook interstitial's listener and shows it once loaded, and onDestroy releases the banner and
 * clears both interstitial fields.
 */
package com.obdevex.bestfree;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdevex.bestfree.util.SoundPlayer;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Konglong extends Activity implements InterstitialAdListener,
		View.OnClickListener {
	
	/**
	 * Facebook banner built in code and added to root_layout; onDestroy destroys it.
	 */
	private AdView adView;
	/**
	 * AdMob banner from the layout, used as the fallback: it is made visible and loaded only from
	 * the Facebook banner's onError, and hidden again when a Facebook banner loads.
	 */
	private com.google.android.gms.ads.AdView adView1;
	static String	TAG							= "Konglong";

	private SoundPlayer mSPlayer;
	/**
	 * Overwritten by every getView call, so it holds the last entry drawn, not the tapped one;
	 * taps use the position instead.
	 */
	private Animal2 mWeapon;
	public int			flag				= 0;

	private int				mcount				= 0;
	private int				i					= 0;
	private int				clickCount			= 0;
	Typeface				font;
	private int				position;
	boolean					isDebug				= false;

	/**
	 * Static, so one AdMob interstitial is shared by all instances; each onCreate replaces it and
	 * onDestroy nulls it.
	 */
	private static InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate and setContentView so the views inflated below use this theme.
		setTheme(R.style.Theme_Small);
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView; requesting them afterwards
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
		        WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		        WindowManager.LayoutParams.FLAG_FULLSCREEN);  
		setContentView(R.layout.konglong);
		

		// set up ad
		adView1 = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
		// Instantiate an Fb Ad view object.
		adView = new AdView(this, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.root_layout);
		RelativeLayout.LayoutParams params =
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Pins the banner to the bottom edge, centered horizontally.
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
		layout.addView(adView, params);


		// request Fb ad, falling back to the AdMob banner on error.
		this.adView.setAdListener(new AdListener() {
			@Override
			public void onError(Ad ad, AdError error) {
				// Any Facebook banner error reveals the AdMob banner and requests an ad for it.
				adView1.setVisibility(View.VISIBLE);
				AdRequest adRequest = new AdRequest.Builder().build();
				adView1.loadAd(adRequest);
			}

			@Override
			public void onAdLoaded(Ad ad) {
				// INVISIBLE rather than GONE keeps the AdMob banner's space in the layout.
				adView1.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onAdClicked(Ad ad) {
			}
		});
		// Loaded only after the listener is set, so the onError fallback can fire.
		this.adView.loadAd();

		// Created and given a unit ID but not loaded here; loads are requested from
		// showAdmobInterstitial.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		// Its loads reach onAdLoaded here, which shows the ad.
		interstitialAd = new com.facebook.ads.InterstitialAd(this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
		interstitialAd.setAdListener(this);
		// set up view
		font = Typeface.createFromAsset(getAssets(), "fonts/badseed.ttf");
		ImageButton fanhui = (ImageButton) findViewById(R.id.fanhui2);
		ImageButton share2 = (ImageButton) findViewById(R.id.share2);
		fanhui.setOnClickListener(this);
		share2.setOnClickListener(this);

		mSPlayer = new SoundPlayer(this);
		GridView gridView = (GridView) findViewById(R.id.list_weapon_grid1);
		BaseAdapter adapter = new BaseAdapter() {
			public int getCount() {

				// One cell per entry, so the grid holds 24 cells.
				return KonglongData.weapons.length;
			}

			public Object getItem(int itemPosition) {
				// getView reads KonglongData.weapons directly, so no item object is needed here.
				return null;
			}

			public long getItemId(int itemPosition) {
				return itemPosition;
			}

			public View getView(int itemPosition, View convertView, ViewGroup parent) {
				// A new view is inflated and its bitmap decoded on every call; convertView is not
				// reused.
				TextView wpTView = (TextView) Konglong.this
						.getLayoutInflater().inflate(R.layout.weapon_thumbnail, null);

				mWeapon = KonglongData.weapons[itemPosition];
				Resources res = getResources();
				Bitmap bmp = BitmapFactory.decodeResource(res, mWeapon.mIconResId);
				Drawable wpImg =  new BitmapDrawable(bmp);
				// setCompoundDrawables draws with the drawable's own bounds, so they must be set;
				// each icon is scaled to 160 by 130 pixels.
				wpImg.setBounds(new Rect(0, 0, 160, 130));
				wpTView.setBackgroundColor(Color.BLACK);
				// Only the top slot is filled, which places the icon above the name.
				wpTView.setCompoundDrawables(null, wpImg, null, null);
				wpTView.setText(mWeapon.mName);
				wpTView.setTypeface(font);
				return wpTView;
			}
		};

		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> adapterView, View view,
					int itemPosition, long itemId) {
					position = itemPosition;
			  selectWeapon(position);

			}
		});

	}

	private void selectWeapon(int position) {
		// clickCount counts taps for this activity instance and is sent as click_time. The first
		// tap sends 1, the third sends 3, and a recreated activity starts again from 1.
		clickCount++;
		Intent myIntent = new Intent();
		myIntent.setClass(Konglong.this, Konglongshow.class);
		// weapon_id is the tapped grid index, which is also the entry's index in
		// KonglongData.weapons.
		myIntent.putExtra("weapon_id", position);
		myIntent.putExtra("click_time", clickCount);
		startActivity(myIntent);
		// Called right after startActivity so the slide animation applies to this transition.
		overridePendingTransition(R.anim.out_to_left,
				R.anim.in_from_right);
	}

	/**
	 * Handles the two buttons registered in onCreate; any other id does nothing.
	 */
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {

		case R.id.fanhui2:
			mcount = 0;
			finish();

			break;
		
		case R.id.share2:
			Intent shareIntent = new Intent(
					android.content.Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			// The subject is the share_url string and the body is fixed text; the chooser lets the
			// user pick the receiving app.
			shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.share_url));
			shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,
					"Example text");
			startActivity(Intent.createChooser(shareIntent,
					getString(R.string.share_title)));
			break;

		}

	}

	/**
	 * Back is reported handled; other keys reach the superclass. Back finishes only on its first
	 * event, so holding it down does nothing more.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			mcount = 0;
			finish();
		}
						
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	/**
	 * Static Facebook interstitial shared with showAdmobInterstitial; its listener is the activity
	 * that created it.
	 */
	private static com.facebook.ads.InterstitialAd interstitialAd;
	/**
	 * Created when the class loads and bound to that thread's looper; showAdmobInterstitial posts
	 * its work here.
	 */
	public static Handler handler = new Handler();

	/**
	 * Static, so it touches only the static ads. interstitial must already be assigned by
	 * onCreate. The else branch also needs interstitialAd. onDestroy sets both to null.
	 */
	public static void showAdmobInterstitial() {
		Runnable rev = new Runnable() {

			@Override
			public void run() {
				// A loaded AdMob ad is shown and a new request starts at once, so a later call may
				// find one ready.
				if (interstitial.isLoaded()) {
					Log.d("AdmobAD", "Onload");
					interstitial.show();
					AdRequest adRequest = new AdRequest.Builder().build();
					interstitial.loadAd(adRequest);
					} else {
					// Not loaded: AdMob is asked again and the Facebook interstitial is loaded
					// too, which onAdLoaded shows as soon as it arrives.
					Log.d("AdmobAD", "loadFail");
					AdRequest adRequest = new AdRequest.Builder().build();
					interstitial.loadAd(adRequest);

					interstitialAd.loadAd();

				}
			}
		};
		handler.post(rev);
	}



	/**
	 * Replaces the shared AdMob interstitial with a new one and starts loading it; its listener
	 * callbacks do nothing.
	 */
	private void requestAD() {
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
			interstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
				@Override
				public void onAdLoaded() {
				}

				@Override
				public void onAdClosed() {
				}
			});
	
	}
	/**
	 * Replaces the shared Facebook interstitial and loads it; because this activity is the
	 * listener, onAdLoaded shows it when ready.
	 */
	private void facebookAD() {

		interstitialAd = new com.facebook.ads.InterstitialAd(this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
		interstitialAd.setAdListener(this);
		interstitialAd.loadAd();
	
	}

	/**
	 * A failed Facebook interstitial load is ignored: nothing is shown and no retry is made.
	 */
	public void onError(Ad ad, AdError error) {
	}

	/**
	 * Shows the ad as soon as it loads. The instances created in onCreate and in facebookAD have
	 * this activity as their listener.
	 */
	@Override
	public void onAdLoaded(Ad ad) {
		// Show the ad when it's done loading.
		interstitialAd.show();

	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {

	}

	@Override
	public void onInterstitialDismissed(Ad ad) {

	}

	@Override
	public void onAdClicked(Ad ad) {

	}

	/**
	 * onPause, onResume and onStop only log before passing to the superclass.
	 */
	@Override
	protected void onPause() {
		Log.d("onPause", "Pause");

		super.onPause();
	}

	@Override
	protected void onResume() {
		Log.d("onResume", "Resume");
		super.onResume();
	}
	
	@Override
	protected void onStop() {
		Log.d("onStop", "Stop");
		super.onStop();
	}
	@Override
	protected void onDestroy() {
		 if (adView != null) {
			 adView.destroy();
		 }
		// The Facebook interstitial is destroyed before its field is cleared; the AdMob one is
		// only cleared.
		if (interstitialAd!=null){
			interstitialAd.destroy();
			interstitialAd = null;
		}
		interstitial = null;
		Log.d("onDestroy", "Destroy");
		super.onDestroy();
	}
}
