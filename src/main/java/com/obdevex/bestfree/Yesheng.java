/*
 * Shows a full-screen grid of the entries in YeshengData.weapons, each cell an icon above its name
 * in a custom font; a tap passes the cell's index and a running tap count to Yeshengshow. A
 * Facebook banner is added at the bottom in code, and the AdMob banner from the layout is shown
 * and loaded only when the Facebook banner reports an error. Both interstitials live in static
 * fields shared by every instance: onCreate replaces them, showAdmobInterstitial uses them, and
 * onDestroy releases them.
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

/**
 * Shows the animals of YeshengData in a grid; a tap opens Yeshengshow with the tapped index. It
 * implements InterstitialAdListener so that a Facebook interstitial made in onCreate or facebookAD
 * reports back to the callbacks below.
 */
public class Yesheng extends Activity implements InterstitialAdListener, View.OnClickListener {
    // last weapon bound by the grid adapter
    private Animal4 mWeapon;
    private SoundPlayer mSPlayer;
    public int flag = 0;
    /**
     * Last grid position tapped, written by the item click listener just before selectWeapon reads
     * it.
     */
    private int position;
    /**
     * Reset to 0 on each exit path (back key and the fanhui4 button).
     */
    private int mcount = 0;
    Typeface font;
    static String TAG = "Fightsounds";
    private int index = 0;
    /**
     * Counts taps in this instance and starts at 0, so the first tap sends 1 as click_time; a new
     * instance starts again from 0.
     */
    private int clickCount = 0;
    boolean isDebug = false;

    private AdView facebookBanner;
    private com.google.android.gms.ads.AdView admobBanner;
    /**
     * Static, so showAdmobInterstitial can reach it without an instance; each onCreate or
     * requestAD overwrites it.
     */
    private static InterstitialAd admobInterstitial;
    private static com.facebook.ads.InterstitialAd facebookInterstitial;
    /**
     * Created when the class loads, so posted Runnables run on the looper of the thread that first
     * loaded the class.
     */
    public static Handler handler = new Handler();

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The theme must be set before super.onCreate so that the views built from it use this
        // style.
        setTheme(R.style.Theme_Small);
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.yesheng);


        admobBanner = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
        facebookBanner = new AdView(this, "YOUR_FACEBOOK_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        RelativeLayout layout = (RelativeLayout)findViewById(R.id.root_layout);

        // For the parent-alignment rules below, any nonzero anchor counts as true, so 1 puts the
        // banner at the bottom centre of root_layout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);

        layout.addView(facebookBanner, layoutParams);
        // fall back to the AdMob banner when the Facebook banner fails
        facebookBanner.setAdListener(new AdListener() {

            @Override
            public void onError(Ad ad, AdError error) {
                // The AdMob banner is only requested here, so it loads only after the Facebook
                // banner fails.
                admobBanner.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder().build();
                admobBanner.loadAd(adRequest);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // INVISIBLE still reserves the AdMob banner's space in the layout, unlike GONE.
                admobBanner.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }
        });

        facebookBanner.loadAd();


        // No AdMob request is made here; the first one is made by showAdmobInterstitial when it
        // finds no ad loaded.
        admobInterstitial = new InterstitialAd(this);
        admobInterstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        facebookInterstitial = new com.facebook.ads.InterstitialAd(this, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
        // With this activity as listener, its onAdLoaded shows the Facebook interstitial as soon
        // as it arrives.
        facebookInterstitial.setAdListener(this);

        // Loaded once and shared by every cell that getView builds.
        font = Typeface.createFromAsset(getAssets(), "fonts/badseed.ttf");

        ImageButton fanhui = (ImageButton) findViewById(R.id.fanhui4);
        ImageButton share4 = (ImageButton) findViewById(R.id.share4);
        fanhui.setOnClickListener(this);
        share4.setOnClickListener(this);

        mSPlayer = new SoundPlayer(this);
        GridView gridView = (GridView) findViewById(R.id.list_weapon_grid3);
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return YeshengData.weapons.length;
            }

            @Override
            public Object getItem(int i) {
                // No item object is returned, so the click path uses the position to index
                // YeshengData directly.
                return null;
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            public View getView(int i, View view, ViewGroup viewGroup) {

                // The recycled view argument is not used; each call inflates a new cell and
                // decodes its icon again.
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.weapon_thumbnail, null);
                mWeapon = YeshengData.weapons[i];
                Resources res = getResources();
                Bitmap bmp = BitmapFactory.decodeResource(res, mWeapon.mIconResId);
                Drawable wpImg = new BitmapDrawable(bmp);
                // setCompoundDrawables draws with the drawable's existing bounds, so this fixed
                // 160x130 box sets the icon's size; without bounds the icon would have no area to
                // draw in.
                wpImg.setBounds(new Rect(0, 0, 160, 130));
                textView.setBackgroundColor(Color.BLACK);
                // The drawable goes in the top slot, so the icon sits above the name.
                textView.setCompoundDrawables(null, wpImg, null, null);
                textView.setText(mWeapon.mName);
                textView.setTypeface(font);
                return textView;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id){
                Yesheng.this.position = position;
                 selectWeapon(Yesheng.this.position);
            }
        });
    }

    /**
     * Starts Yeshengshow with weapon_id set to the grid index, which Yeshengshow can use to look
     * up the same YeshengData entry, and with click_time set to the updated count. For example, a
     * third tap on the first cell sends weapon_id 0 and click_time 3.
     */
    private void selectWeapon(int position)
    {
        clickCount++;
        Intent myIntent = new Intent();
        myIntent.setClass(this,Yeshengshow.class);
        myIntent.putExtra("weapon_id", position);
        myIntent.putExtra("click_time", clickCount);
        startActivity(myIntent);
        // Called right after startActivity so that this transition replaces the default animation
        // for the launch.
        overridePendingTransition(R.anim.out_to_left, R.anim.in_from_right);
    }

    @Override
    public void onClick(View v){
        // share4 opens a text-share chooser; fanhui4 is the last case, so it needs no break.
        switch (v.getId()){
            case (R.id.share4):
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_url));
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Example text");
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share_title)));
                break;
            case (R.id.fanhui4):
                mcount = 0;
                finish();
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // A repeat count of 0 means only the first back event finishes, not auto-repeats. Back is
        // consumed; other keys reach the default handler.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            mcount = 0;
            finish();
        }
        // Returns true for every back event, repeats included; other keys get the superclass
        // result.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * Static so that it can be called without a Yesheng instance; the work is posted to the shared
     * handler. If an AdMob ad is ready, it is shown and the next one is requested at once;
     * otherwise both networks are asked for an ad.
     */
    public static void showAdmobInterstitial() {
        Runnable rev = new Runnable() {
            @Override
            public void run() {
                if (admobInterstitial.isLoaded()) {
                    Log.d("AdmobAD", "Onload");
                    admobInterstitial.show();
                    AdRequest adRequest = new AdRequest.Builder().build();
                    admobInterstitial.loadAd(adRequest);
                } else {
                    Log.d("AdmobAD", "loadFail");
                    AdRequest adRequest = new AdRequest.Builder().build();
                    admobInterstitial.loadAd(adRequest);
                    // facebookInterstitial has this activity as its listener, which shows the ad
                    // once it loads.
                    facebookInterstitial.loadAd();
                }
            }
        };

        handler.post(rev);

    }

    /**
     * Replaces the shared AdMob interstitial with a new one and starts loading it; the listener it
     * attaches does nothing on load or close.
     */
    private void requestAD() {
        admobInterstitial = new InterstitialAd(this);
        admobInterstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder().build();
        admobInterstitial.loadAd(adRequest);
        admobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            public void onAdLoaded() {

            }

            public void onAdClosed() {

            }

        });
    }

    /**
     * Replaces the shared Facebook interstitial and starts loading it; onAdLoaded below then shows
     * it.
     */
    private void facebookAD() {
        facebookInterstitial = new com.facebook.ads.InterstitialAd(this, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
        facebookInterstitial.setAdListener(this);
        facebookInterstitial.loadAd();
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    /**
     * Reached only through the interstitial, because the banner has its own listener; the ad is
     * shown as soon as it loads.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        facebookInterstitial.show();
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
        // The Facebook banner is destroyed with the activity; admobBanner belongs to the layout
        // and is not touched here.
        if (facebookBanner != null) {
            facebookBanner.destroy();
        }
        // Nulling the static fields keeps later callers from using a destroyed ad.
        if (facebookInterstitial != null) {
            facebookInterstitial.destroy();
            facebookInterstitial = null;
        }
        admobInterstitial = null;
        Log.d("onDestroy", "Destroy");
        super.onDestroy();
    }
}
