/*
 * Main full-screen activity showing a grid of AnimalmainData.weapons; tapping one of the first
 * four entries opens its category activity. onCreate also places a com.facebook.ads banner at the
 * bottom and falls back to the layout's gms AdView when that banner fails. It starts a Timer whose
 * ticks reach a main-thread Handler that cycles the title colour, and after one second it offers
 * the first MoreappData app that is not installed. Back opens an exit dialog instead of closing,
 * and onDestroy cancels the timer and destroys the banner.
 */
package com.obdevex.bestfree;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdevex.bestfree.util.SoundPlayer;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

// 动物主界面

public class Animalmain extends Activity { 
    private AdView adView;
    private Animal animal;
    AdError error;
    private SoundPlayer mSPlayer;
    static String TAG = "Animalmain";
    private Typeface font;
    More mMoreapp;
    public int flag = 0;
    private com.google.android.gms.ads.AdView adView1;
    boolean isDebug = false;
    /**
     * The title colours are filled in onCreate before changeColors starts, and the Handler reads
     * indexes 0 to 3.
     */
    int[] colors = new int[4];
    private Timer timer;
    /**
     * While this is false, changeColors starts the colour timer; it defaults to false.
     */
    private boolean stop;
    @Override 
    protected void onCreate(Bundle savedInstanceState) {  
    	 // setTheme runs before super.onCreate so the theme is in place when the window is built.
    	 // requestWindowFeature must come before setContentView, or the platform throws.
    	 setTheme(R.style.Theme_Small);
    	 super.onCreate(savedInstanceState);
	     requestWindowFeature(Window.FEATURE_NO_TITLE);
	     getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	                             WindowManager.LayoutParams.FLAG_FULLSCREEN);
         setContentView(R.layout.main);
         // Posted to the main thread one second later, after the layout is up, so the promo dialog
         // opens over a screen that is already showing.
         new Handler().postDelayed(new Runnable() {//延时线程
  	       @Override
  	       public void run() {
  	    	   promtapp();
  	       }
  	   }, 1000);
         // Fallback banner from the layout. The listener below hides it once the other banner
         // loads, and shows and loads it if that banner fails.
         adView1 = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
         adView = new AdView(this,
                 "YOUR_FACEBOOK_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

             // 找到广告布局
             RelativeLayout layout = (RelativeLayout) findViewById(R.id.root_layout);

             // 广告定位
             RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                     RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
             lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
             lp.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
             // Placed at the bottom of the root layout, centred horizontally.
             layout.addView(adView, lp);

             AdListener adListener = new AdListener() {

                 @Override
                 public void onAdLoaded(Ad arg0) {
                     // 广告条加载成功
                     Log.d("facebookAD", "loadfinished");
                     // INVISIBLE hides the fallback but keeps its space in the layout.
                     adView1.setVisibility(View.INVISIBLE);
                 }

                 @Override
                 public void onError(Ad arg0,
                                     AdError arg1) {
                     // 广告条加载失败
                     Log.d("facebookAD", "loadfailed");
                     Log.e("facebookAD", arg1.getErrorMessage());

                     // On failure the fallback is made visible and loaded with a default request,
                     // so the screen still gets a banner.
                     adView1.setVisibility(View.VISIBLE);
                     AdRequest adRequest = new AdRequest.Builder().build();
                     adView1.loadAd(adRequest);
                 }

                 @Override
                 public void onAdClicked(Ad arg0) {
                 }
             };

             adView.setAdListener(adListener);
     
             // 真正加载广告
             adView.loadAd();
         font = Typeface.createFromAsset(getAssets(), "fonts/badseed.ttf");
         colors[0] = this.getResources().getColor(R.color.led_green);
         colors[1] = this.getResources().getColor(R.color.led_blue);
         colors[2] = this.getResources().getColor(R.color.led_red);
         colors[3] = this.getResources().getColor(R.color.led_soft_blue);
         // Called only after colors is filled, because the first tick fires with no delay.
         changeColors();
         GridView gridView = (GridView)findViewById(R.id.list_weapon_grid);
         // The adapter reads AnimalmainData.weapons by position. getItem returns null, so code
         // that uses the adapter works with the position instead.
         gridView.setAdapter(new BaseAdapter(){  

            @Override
            public int getCount() {
                return AnimalmainData.weapons.length;
            }
            
            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }
            
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // convertView is not reused, so each call inflates a fresh thumbnail.
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.weapon_thumbnail, null);
                Animal wp = AnimalmainData.weapons[position];
                Drawable wpImg = getResources().getDrawable(wp.mImgResId);
                // setCompoundDrawables draws the drawable using its own bounds, so they are set to
                // 250 by 250 px first; a drawable with empty bounds draws nothing.
                wpImg.setBounds(new Rect(0,0,50*5,50*5));
                textView.setBackgroundColor(getResources().getColor(android.R.color.white));
                textView.setCompoundDrawables(null, wpImg, null, null);
                textView.setText(wp.mName);
                textView.setTypeface(font);
                return textView;
            }
           
         });
         
         gridView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> parent, View view,   
                    int position, long id) {
                selectWeapon(position);
            }
             
         });
    }  
    
    /**
     * Maps grid positions 0 to 3 to Konglong, Yesheng, Jiaqin and Niaolei; any other position does
     * nothing. overridePendingTransition follows each startActivity so the slide animation applies
     * to that transition.
     */
    private void selectWeapon(int position) {
        Intent myIntent;
        switch(position){
        case 0:
        	myIntent = new Intent(); 
        	myIntent.setClass(Animalmain.this,Konglong.class); 
        	startActivity(myIntent); //传递Intent对象  
        	overridePendingTransition(R.anim.out_to_left,R.anim.in_from_right);
      	  	break;
        case 1:
        	myIntent = new Intent(); 
        	myIntent.setClass(Animalmain.this,Yesheng.class); 
        	startActivity(myIntent); //传递Intent对象   
        	overridePendingTransition(R.anim.out_to_left,R.anim.in_from_right);
      	  	break;    	  
        case 2:
        	myIntent = new Intent(); 
        	myIntent.setClass(Animalmain.this,Jiaqin.class); 
        	startActivity(myIntent); //传递Intent对象 
        	overridePendingTransition(R.anim.out_to_left,R.anim.in_from_right);
        	break;          
         
        case 3:
    		myIntent = new Intent(); 
    		myIntent.setClass(Animalmain.this,Niaolei.class); 
    		startActivity(myIntent); //传递Intent对象  
    		overridePendingTransition(R.anim.out_to_left,R.anim.in_from_right);
      	  	break;   
        }
    }
    
    /**
     * The TimerTask runs on the timer's background thread, so it only sends an empty Message and
     * the Handler changes the view on the main thread. Ticks start at once and repeat every 200
     * ms.
     */
    private void changeColors() {	
    	 if(!stop){
    	        timer = new Timer();
    	        timer.schedule(new TimerTask() {
    	            @Override
    	            public void run() {
    	                Message message = new Message();
    	                handler.sendMessage(message);
    	            }
    	        }, 0, 200);         
    	    }
    }
    /**
     * Next index into colors; the Handler wraps it back to 0.
     */
    private int i = 0;

    // Cycles the title colour on every timer tick
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Wrapping before use keeps i in 0 to 3. After the fourth tick i is 4, so the fifth
            // tick resets it and shows green again, giving one full cycle every 800 ms.
            if (i >= 4) {
                i = 0;
            }
            // The title view is looked up again on every tick.
            AutoFitTextView appTitle = (AutoFitTextView) findViewById(R.id.name);           
            appTitle.setTextColor(colors[i]);
            i = i + 1;
        }
    };


    // Shows a dialog promoting the first listed app that is not installed
    private void promtapp() {
   	 // Walks MoreappData.mores in order and shows a dialog for the first package that is not
   	 // installed; if all of them are installed, nothing is shown.
   	 for(int k = 0; k < MoreappData.mores.length; k ++) { 
   		    // Kept in a field because the Yes listener reads it later, when the dialog is clicked.
   		    // The loop ends right after a dialog is shown, so the field still holds that app.
   		    mMoreapp = MoreappData.mores[k];
   		    boolean installed = isAvilible(Animalmain.this, mMoreapp.mUri);
   		    if (!installed) {
   		    	    final Dialog dialog = new Dialog(Animalmain.this, R.style.dialogStyle);
   	   		        dialog.setContentView(R.layout.grid);
	                Window window = dialog.getWindow();
	                WindowManager.LayoutParams lp = window.getAttributes();
	                // The dialog is drawn at 90% opacity, centred, and touches outside it do not
	                // close it.
	                lp.alpha = 0.9f;
	                window.setGravity(Gravity.CENTER);
	                window.setWindowAnimations(R.style.mystyle); 
	                window.getDecorView().setBackgroundResource(
			 	    		R.drawable.dialog_bg);
	                window.setAttributes(lp);
	                dialog.setCanceledOnTouchOutside(false);// 点击dialog其他地方不关闭
	                dialog.getWindow().setLayout(
			 	    		android.view.WindowManager.LayoutParams.WRAP_CONTENT,
			 	    		android.view.WindowManager.LayoutParams.WRAP_CONTENT);
	                TextView tile = (TextView) dialog
	                        .findViewById(R.id.ti);
	                ImageView img = (ImageView) dialog.findViewById(R.id.imageicon);
	                tile.setText(mMoreapp.mDis);
	                tile.setTypeface(font);
	                img.setBackgroundResource(mMoreapp.mImgResId);	              
	                Button btnYes = (Button) dialog
	                        .findViewById(R.id.OK);
	                Button btlNo = (Button) dialog
	                        .findViewById(R.id.NO);
	                btnYes.setTypeface(font);
	                btlNo.setTypeface(font);
	                dialog.show();

	                btnYes.setOnClickListener(new View.OnClickListener() {
	                    @Override
	                    public void onClick(View arg0) {
	                    	// Opens the store page for the promoted package, and falls back to the
	                    	// web page when no activity handles market: links.
	                    	Uri uri = Uri.parse("market://details?id="+mMoreapp.mUri);
	            	         Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
	            	         try {
	            	          startActivity(myAppLinkToMarket);
	            	         } catch (ActivityNotFoundException e) {
	            	          startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+mMoreapp.mUri)));
	            	         }
	                        dialog.dismiss();
	                    }
	                });
	                btlNo.setOnClickListener(new View.OnClickListener() {
	    	            @Override
	    	            public void onClick(View v) {
	    	                dialog.dismiss();
	    	            }
	    	        });
	                // Moves k to the end so the loop exits and at most one dialog appears.
	                k = MoreappData.mores.length;
   		    }

   	 }
   	
    }
    
    /**
     * Gathers the package names of all installed packages into a list and checks whether it
     * contains packageName; a null package list gives false.
     */
    private boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Flag 0 requests no extra package fields; only packageName is read.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);// 判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Only the first press event opens the dialog, so holding Back does not stack dialogs.
			if (event.getRepeatCount() == 0) {
				HintDialog();
				}
			break;
		}
		// Back is consumed, so it never closes the activity directly; other keys get default
		// handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
    /**
     * Opens this app's own store page, with the same web fallback as the promo dialog.
     */
    private void rate(){
    		 Uri uri = Uri.parse("market://details?id="+getPackageName());
	         Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
	         try {
	          startActivity(myAppLinkToMarket);
	         } catch (ActivityNotFoundException e) {
	          startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+getPackageName())));
	         }
	    }
    
    /**
     * Exit dialog with three controls. The close image only dismisses it. The OK button, labelled
     * with the rate string, opens the store and then dismisses. The NO button, labelled with the
     * yes string, dismisses and finishes the activity, which is the only shown way Back leads to
     * leaving.
     */
    private void HintDialog() {
		    final Dialog dialog = new Dialog(Animalmain.this, R.style.dialogStyle);
		    dialog.setContentView(R.layout.hintdialog);
		    Window window = dialog.getWindow();
		    WindowManager.LayoutParams lp = window.getAttributes();
		    lp.alpha = 1f;
		    window.setGravity(Gravity.CENTER);
		    window.setWindowAnimations(R.style.dialogWindowAnim); 
		    window.getDecorView().setBackgroundResource(
		 		R.drawable.dialog_bg1);
		    window.setAttributes(lp);
		    dialog.setCanceledOnTouchOutside(false);// 点击dialog其他地方不关闭
		    dialog.getWindow().setLayout(
		 		android.view.WindowManager.LayoutParams.WRAP_CONTENT,
		 		android.view.WindowManager.LayoutParams.WRAP_CONTENT);
		    TextView tile = (TextView) dialog
		            .findViewById(R.id.title);
		    ImageView img = (ImageView) dialog.findViewById(R.id.close);
		    tile.setText(getString(R.string.exit)); 
		
		    Button btnYes = (Button) dialog
		            .findViewById(R.id.OK);
		   
		
		    Button btlNo = (Button) dialog
		            .findViewById(R.id.NO);
		    btnYes.setText(getString(R.string.rate)); 
		    btlNo.setText(getString(R.string.yes)); 
		    tile.setTypeface(font);
		    btnYes.setTypeface(font);
		    btlNo.setTypeface(font);
		    dialog.show();
		    img.setOnClickListener(new View.OnClickListener() {
		        @Override
		        public void onClick(View arg0) {
		            dialog.dismiss();
		
		        }
		    });
		    btnYes.setOnClickListener(new View.OnClickListener() {
		
		        @Override
		        public void onClick(View arg0) {
		        	rate();
		            dialog.dismiss();
		        }
		    });
		    btlNo.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	            	dialog.dismiss();
	            	Animalmain.this.finish();
	            }
	        });
	     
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

    /**
     * Destroys the banner if it was created and cancels the colour timer, so no further ticks are
     * posted for this activity.
     */
    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // timer is non-null here because onCreate starts it while stop is false.
        timer.cancel();
        Log.d("onDestroy", "Destroy");
        super.onDestroy();

    }
      
}
