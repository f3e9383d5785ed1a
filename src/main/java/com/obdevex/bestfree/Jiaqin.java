/*
 * Runs a full-screen screen that lists JiaqinData.weapons in a grid, with a Facebook banner that
 * falls back to an AdMob banner from the layout when the Facebook one fails to load. onCreate
 * builds the ads, loads the font, wires the back and share buttons and installs an adapter that
 * draws each entry as an icon above its name. A tap records the index and hands it to
 * selectWeapon. Both interstitials live in static fields so the static showAdmobInterstitial can
 * reach them through the static handler; they are set in onCreate and cleared in onDestroy.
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
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows JiaqinData.weapons as a grid of icons. Tapping one opens Jiaqinshow with that entry's
 * index. The activity is also the listener for the com.facebook.ads interstitial created in
 * onCreate and in facebookAD.
 */
public class Jiaqin extends Activity implements InterstitialAdListener,View.OnClickListener {

	
	public int flag = 0;

	/**
	 * Reassigned on every getView call, so it holds whichever entry was bound last, not the tapped
	 * one.
	 */
	private Animal1 mWeapon;
	private int mcount = 0;
	private int i = 0;
	private int clickCount = 0;
	/**
	 * Static so showAdmobInterstitial can reach it; onCreate and requestAD each replace it with a
	 * new instance, and onDestroy sets it to null.
	 */
	private static InterstitialAd interstitial;
	 /**
	  * Static for the same reason; its listener is this activity, whose onAdLoaded shows the ad as
	  * soon as it loads.
	  */
	 private static com.facebook.ads.InterstitialAd interstitialAd;
	 /**
	  * Loaded once in onCreate and applied to every grid label in getView.
	  */
	 Typeface font;
	private SoundPlayer mSPlayer;
	private int position;
	private AdView adView;
	static String TAG="Jiaqin";
	/**
	 * AdMob banner declared in the layout, used as a fallback when the Facebook banner fails.
	 */
	private com.google.android.gms.ads.AdView adView1;
	boolean isDebug = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// The theme is set before super.onCreate so it applies to the window and every view
    	// inflated afterwards.
    	setTheme(R.style.Theme_Small);
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise the framework throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.jiaqin);
        adView1=(com.google.android.gms.ads.AdView) this.findViewById(R.id.adView);
        // Facebook banner built in code and pinned to the bottom centre of root_layout.
        adView=new com.facebook.ads.AdView(this, "YOUR_FACEBOOK_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
   	    RelativeLayout rlLayout = (RelativeLayout) findViewById(R.id.root_layout);
   	    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
   	    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
   	    lp.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
   	    rlLayout.addView(adView, lp);
   	    adView.setAdListener(new com.facebook.ads.AdListener() {

		    // On failure the AdMob banner is made visible and asked for an ad in its place.
		    @Override
		    public void onError(Ad ad, AdError error) {
		       
		    	 
		            adView1.setVisibility(View.VISIBLE);
		        	AdRequest adRequest = new AdRequest.Builder().build();
		            adView1.loadAd(adRequest);
		        // Ad failed to load
		    }

		    @Override
		    public void onAdLoaded(Ad ad) {
		      // INVISIBLE hides the fallback but keeps its space in the layout.
		      adView1.setVisibility(View.INVISIBLE);
		    }

		    @Override
		    public void onAdClicked(Ad ad) {
		    }
		});
   adView.loadAd();
        // Neither interstitial starts loading here; loading happens later in
        // showAdmobInterstitial, requestAD or facebookAD.
        interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        interstitialAd = new com.facebook.ads.InterstitialAd(this, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID"); 
        interstitialAd.setAdListener(this);
	   
       font = Typeface.createFromAsset(getAssets(),
				"fonts/badseed.ttf");
	 
		ImageButton fanhui = (ImageButton) findViewById(R.id.fanhui1);
        ImageButton share = (ImageButton) findViewById(R.id.share1);
        fanhui.setOnClickListener(this);
        share.setOnClickListener(this);
       
        mSPlayer = new SoundPlayer(this);
		
		// getCount follows JiaqinData.weapons.length, getItem always returns null and getItemId is
		// the position, so the click listener's position doubles as the array index.
		GridView gridView = (GridView) findViewById(R.id.list_weapon_grid); 
        gridView.setAdapter(new BaseAdapter()
		{					
			@Override
			public int getCount() 
			{
				 return JiaqinData.weapons.length;
			}

			@Override
			public Object getItem(int position) 
			{
				return null;
			}

			@Override
			public long getItemId(int position) 
			{
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent)
			{
				 // A fresh TextView is inflated and the icon decoded again on every call;
				 // convertView is not reused.
				 TextView textView = (TextView) getLayoutInflater().inflate(R.layout.weapon_thumbnail, null);
				 mWeapon = JiaqinData.weapons[position];  
				 Resources res =getResources();
				 Bitmap bmp = BitmapFactory.decodeResource(res, mWeapon.mIconResId);       
		         Drawable wpImg = new BitmapDrawable(bmp);
		         // setCompoundDrawables draws with the drawable's own bounds, so without this 160
		         // by 130 pixel rectangle the top icon would have no size.
		         wpImg.setBounds(new Rect(0, 0, 160, 130));
		         textView.setBackgroundColor(res.getColor(android.R.color.black));
		        textView.setCompoundDrawables(null,wpImg,null,null); 
                textView.setText(mWeapon.mName);	
                textView.setTypeface(font);
                return textView;
			}		  
		});  
        
        // A tap at position 3 stores 3 and opens Jiaqinshow for JiaqinData.weapons[3].
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
        {	  
		  @Override  
		  public void onItemClick(AdapterView<?> parent, View view,  
		    int position, long id) 
		   {  
			    Jiaqin.this.position = position;				
				selectWeapon(Jiaqin.this.position);	
			}  
        }); 
       
    }

  

	/**
	 * clickCount counts taps while this activity lives, starting at 0, so the first tap sends
	 * click_time 1. weapon_id is an index into JiaqinData.weapons.
	 */
	private void selectWeapon(int position) {
		clickCount++;
		Intent myIntent = new Intent();
		myIntent.setClass(Jiaqin.this, Jiaqinshow.class);
		//启动
		myIntent.putExtra("weapon_id", position);
		myIntent.putExtra("click_time", clickCount);
		startActivity(myIntent);
		// Called right after startActivity so the given slide animations replace the default
		// transition.
		overridePendingTransition(R.anim.out_to_left,R.anim.in_from_right);
	}

	@Override
	
	public void onClick(View v) {
        int id = v.getId();
        switch (id) {
		case R.id.fanhui1:
			mcount = 0;
			this.finish();
			break;
		// Share opens a chooser for a plain-text send whose subject is the share_url string and
		// whose body is fixed text.
		case R.id.share1:
			Intent share_Intent = new Intent(Intent.ACTION_SEND);
			share_Intent.setType("text/plain");
			share_Intent.putExtra(Intent.EXTRA_SUBJECT,getString(R.string.share_url)); 
			share_Intent.putExtra(Intent.EXTRA_TEXT, "Example text");               
			startActivity(Intent.createChooser(share_Intent,getString(R.string.share_title)));
			break;
		default:
			break;
      }
		
	}
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	    // A held Back key finishes only once, on its first event. Back is consumed; other keys
    	    // fall through to default handling.
    	    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)

        {
    	       mcount=0;  	
		       this.finish();
        }
           return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
     }
    
    
    /**
     * Runs on the static handler. If the AdMob ad is loaded, it is shown and a new request starts
     * for the next call. Otherwise AdMob is asked to reload and the Facebook interstitial is
     * loaded, which then shows itself through onAdLoaded. Both static ads must be non-null, so
     * this only works between onCreate and onDestroy.
     */
    public static void showAdmobInterstitial() {
     	Runnable rev = new Runnable() {
            public void run() {
         	   if (interstitial.isLoaded()) {
         		   Log.d("AdmobAD","Onload");
         		  interstitial.show();
         		  
         		 AdRequest adRequest = new AdRequest.Builder().build();
         		  interstitial.loadAd(adRequest);
         	   }else{
         		 Log.d("AdmobAD","loadFail");
         		AdRequest adRequest = new AdRequest.Builder().build();
        		  interstitial.loadAd(adRequest);
         		 interstitialAd.loadAd();
         	   }
            }
        };
        handler.post(rev);
     }
    /**
     * A no-argument Handler binds to the looper of the thread that initializes this class, so
     * posted runnables run on that thread.
     */
    public static Handler handler = new Handler();
    /**
     * Replaces the shared AdMob interstitial with a new instance and starts loading it; the
     * attached listener's callbacks do nothing.
     */
    private void requestAD() {
    	interstitial = new InterstitialAd(this);
    	interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
		  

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
     * Replaces the shared Facebook interstitial and loads it; showing follows from onAdLoaded
     * below.
     */
    private void facebookAD(){
    	interstitialAd = new com.facebook.ads.InterstitialAd(this, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID"); 
    	interstitialAd.setAdListener(this);
    	 interstitialAd.loadAd();
    }

	@Override
	public void onError(Ad ad, com.facebook.ads.AdError error) {
		
	}

	@Override
	public void onAdLoaded(Ad ad) {
		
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
	 * The pause, resume and stop overrides only log and defer to the framework.
	 */
	@Override
	protected void onPause() {
		Log.d("onPause","Pause");
		super.onPause();
	}

	@Override
	protected void onResume() {
		Log.d("onResume","Resume");
		super.onResume();
	}
	
	@Override
	protected void onStop() {
		Log.d("onStop","Stop");
		super.onStop();
	}


	/**
	 * Releases both Facebook ads; the static AdMob interstitial is only dropped, not destroyed.
	 */
	@Override
	protected void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		if (interstitialAd != null) {
			interstitialAd.destroy();
			 // The static fields are cleared so they keep no destroyed ad, or this activity, alive.
			 interstitialAd = null;
		}
		interstitial = null;
		super.onDestroy();
	}
	
}
