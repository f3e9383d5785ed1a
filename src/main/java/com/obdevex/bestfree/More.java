/*
 * Holds one promoted entry: a name, a description, a store identifier, an image, an icon and a
 * background color. The constructor is private, so entries are made only through the nested
 * Builder, and each Builder fills a single instance.
 */
package com.obdevex.bestfree;

import java.util.Random;

public class More {

	public String mName;
	public String mDis;
	public String mUri;
	
	public int mImgResId;
	public int mBgColor;
	public int mIconResId;
	
	private Random mRand = new Random();
	public static int NO_SOUND = -1;
	
	private More(){}
	
	public static class Builder{
		
		More mWp;
		
		public Builder(){
			mWp = new More();
		}
		
		/**
		 * Returns the same object the setters wrote to, so later setter calls on this Builder
		 * still change an entry that has already been returned.
		 */
		public More create(){
			return mWp;
		}
		
		public Builder setWeaponName(String wName){
			mWp.mName = wName;
			return this;
		}
		
		public Builder setUri(String wUri){
			mWp.mUri = wUri;
			return this;
		}
		
		public Builder setDis(String wDis){
			mWp.mDis = wDis;
			return this;
		}
		
		public Builder setImgRes(int imgResId){
			mWp.mImgResId = imgResId;
			return this;
		}

		public Builder setIconResId(int resId) {
			mWp.mIconResId = resId;
			return this;
		}

		public Builder setBackgroundColor(int color) {
			mWp.mBgColor = color;
			return this;
		}
	}
	
}
