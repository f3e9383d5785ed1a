/*
 * Shows a full-screen grid built from NiaoleiData.weapons. Tapping a cell starts Niaoleishow with
 * the cell's index and a running tap count. A Facebook banner is added at the bottom of the
 * screen, and an AdMob banner from the layout is shown in its place only when the Facebook banner
 * fails to load. The two interstitial ads sit in static fields so that the static
 * showAdmobInterstitial can reach them through the shared handler. Each new activity replaces
 * these fields in onCreate, and onDestroy releases and clears them.
 */
package com.obdevex.bestfree;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

/**
 * The activity is the listener for the Facebook interstitial, so its own onAdLoaded, onError and
 * related callbacks receive that ad's events.
 */
public class Niaolei extends Activity implements InterstitialAdListener, View.OnClickListener{
	
	private AdView adView;
    public int flag=0;
    private int mcount=0;
    private Animal3 mWeapon;
	Typeface font;
	private int i=0;
	private int clickCount=0;
	boolean isDebug = false;
	private int position;
	/**
	 * A Handler built with no argument binds to the looper of the thread that first loads this
	 * class; showAdmobInterstitial runs its work there.
	 */
	public static  Handler handler = new Handler();
	private SoundPlayer mSPlayer;
	static String TAG="Niaolei";
	/**
	 * Both interstitial fields are static and are overwritten by each onCreate, so they always
	 * refer to ads built with the most recently created activity.
	 */
	private static InterstitialAd interstitial;
	private static com.facebook.ads.InterstitialAd interstitialAd;
	private com.google.android.gms.ads.AdView adView1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    // The theme is set before super.onCreate so it applies to the views created afterwards.
	    setTheme(R.style.Theme_Small);
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView; a request made after it throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,   
				WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		setContentView(R.layout.niaolei);
		
		adView1 = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
		adView = new com.facebook.ads.AdView(this, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
		RelativeLayout layout = (RelativeLayout)findViewById(R.id.root_layout);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// The value 1 equals RelativeLayout.TRUE, which pins the banner to the bottom and centers
		// it horizontally.
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
		layout .addView(adView, lp);
		// Falls back to the AdMob banner when the Facebook banner fails
		adView.setAdListener(new AdListener() {
			
			@Override
			public void onError(Ad ad, AdError error) {
				adView1.setVisibility(View.VISIBLE);
		        AdRequest adRequest = new AdRequest.Builder().build();
				adView1.loadAd(adRequest);	
			}
			
			@Override
			public void onAdLoaded(Ad ad) {
				// INVISIBLE hides the AdMob banner but keeps its space in the layout.
				adView1.setVisibility(View.INVISIBLE);		
			}
			
			@Override
			public void onAdClicked(Ad ad) {
			}
		});
		adView.loadAd();	
		// Neither interstitial is loaded here. The first showAdmobInterstitial call finds the
		// AdMob one unloaded, requests it and loads the Facebook one, which onAdLoaded then shows
		// at once.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		interstitialAd = new com.facebook.ads.InterstitialAd(this,"YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
		interstitialAd.setAdListener(this);
		
		// The font is loaded once and reused by every grid cell in getView.
		font=Typeface.createFromAsset(getAssets(), "fonts/badseed.ttf");
		
		ImageButton fanhui = (ImageButton) findViewById(R.id.fanhui3);
		ImageButton share3=(ImageButton) findViewById(R.id.share3);
		fanhui.setOnClickListener(this);
		share3.setOnClickListener(this);
	
		
		mSPlayer = new SoundPlayer(this);
		
		GridView gridView = (GridView) findViewById(R.id.list_weapon_grid2); 
		gridView.setAdapter(new BaseAdapter(){
			
			@Override
			public int getCount() {
				return NiaoleiData.weapons.length;
			}

			@Override
			public Object getItem(int position) {
				// Returning null makes getItemAtPosition yield null, so the click listener works
				// from the position alone.
				return null;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// convertView is ignored, so every call inflates a new TextView and decodes the
				// icon bitmap again.
				TextView textView = (TextView) getLayoutInflater().inflate(R.layout.weapon_thumbnail, null);  
				 
				// The field is overwritten on each call and ends up holding whichever entry was
				// drawn last, not the entry that was tapped.
				mWeapon = NiaoleiData. weapons[position]; 
				Resources res = getResources();  
				Bitmap bmp = BitmapFactory.decodeResource(res, mWeapon.mIconResId);
				Drawable wpImg = new BitmapDrawable(bmp);
				// setCompoundDrawables draws the drawable with the bounds it already has, so
				// without this call the icon would have empty bounds; 160 by 130 is in pixels.
				wpImg.setBounds(new Rect(0, 0, 160, 130));
				textView.setBackgroundColor(res.getColor(android.R.color.black));
				textView.setCompoundDrawables(null, wpImg, null, null);
				textView.setText(mWeapon.mName);
				textView.setTypeface(font);
				return textView;
			}
		});
		
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() { 
		    @Override 
		    public void onItemClick(AdapterView<?> parent, View view, int position, long id) { 
		    	Niaolei. this.position=position;	
		    	selectWeapon(Niaolei. this.position);
		    } 
		});
	}
	

	// Opens the detail screen for the tapped grid item
	private void selectWeapon(int position) {
		// clickCount counts taps during this activity instance and starts at 1. For example, the
		// third tap sends click_time 3.
		clickCount++;
		
		Intent myIntent = new Intent();
		myIntent.setClass(this, Niaoleishow.class);
		myIntent.putExtra("weapon_id", position);
		myIntent.putExtra("click_time", clickCount);
		startActivity(myIntent);
		// Called right after startActivity so the new screen slides in with these animations
		// instead of the default transition.
		overridePendingTransition(R.anim.out_to_left,
				R.anim.in_from_right);

	}
	
	@Override
	public void onClick(View v) {       
		int id = v.getId();  
		switch (id) {

		case R.id.share3:
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			// The subject is taken from the share_url string resource, and the chooser asks the
			// user for a target app on every share.
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_url));
			shareIntent.putExtra(Intent.EXTRA_TEXT, "Example text");
			startActivity(Intent.createChooser(shareIntent, getString(R.string.share_title)));
			break;

		case R.id.fanhui3:
			mcount=0;
			finish();
			break;
			
		default:
			break;
		}
		
	}  
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 means only the first Back event finishes the activity, not the
		// auto-repeated events that follow while the key is held.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) { 
			 mcount=0;
			 finish();  
		}
		// Back is consumed here; other keys get default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Precondition: onCreate must have run and onDestroy must not have cleared the fields, or run
	 * throws a NullPointerException on a null interstitial. When the AdMob ad is ready it is shown
	 * and a new one is requested at once for the next call. Otherwise both networks are asked to
	 * load, and the Facebook ad is shown when its load finishes.
	 */
	public static void showAdmobInterstitial() {
		Runnable rev = new Runnable() {	
			   
			@Override
			public void run() {
			   if (interstitial.isLoaded()) 
						{  Log.d("AdmobAD", "Onload");
							interstitial.show(); 
							AdRequest adRequest = new AdRequest.Builder().build();
							interstitial.loadAd(adRequest);	
				} else {   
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
	 * Replaces the static AdMob interstitial with a new one, starts loading it and attaches a
	 * listener whose callbacks do nothing.
	 */
	private void requestAD() {
		  interstitial = new InterstitialAd(this);
		  interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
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
	 * Replaces the static Facebook interstitial and loads it; showing happens later in onAdLoaded.
	 */
	private void facebookAD(){
		interstitialAd = new com.facebook.ads.InterstitialAd(this,"YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
		interstitialAd.setAdListener(this);
		interstitialAd.loadAd();
	}
	
	
	@Override
	public void onError(Ad ad, AdError error) {
	}

	@Override
	public void onAdLoaded(Ad ad) {
		// Every load finished with this activity as listener is shown immediately, including loads
		// started by showAdmobInterstitial.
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
		// The static fields are nulled because they would otherwise keep ads built with this
		// destroyed activity.
		if(interstitialAd != null) {
			interstitialAd.destroy();
			interstitialAd = null;
		}
		// The AdMob interstitial is only cleared; no destroy call is made on it.
		interstitial = null;
		Log.d("onDestroy", "Destroy");
		
		super.onDestroy();
	}  
}
