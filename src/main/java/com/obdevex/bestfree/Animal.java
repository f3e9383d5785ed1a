/*
 * Bundles one entry's display data and sound ids, and plays those sounds through a SoundPlayer.
 * Only the nested Builder creates instances, filling one object that create() returns.
 * setSoundPlayer must run before any play or release call, since each of them uses mSPlayer
 * directly.
 */
package com.obdevex.bestfree;

import com.obdevex.bestfree.util.SoundPlayer;

import java.util.Random;

// 动物实体类
public class Animal  {  
    public String mName;  
    public int mImgResId;  
    public int[] mFSound; 
    public int mBgColor; 
    public int mSSound;
    public int mIconResId;
    public SoundPlayer mSPlayer;
    public static int NO_SOUND = -1;
    private Random mRand = new Random();
    /**
     * Index into mFSound of the last fight sound played, starting at 0; mPlaySameSound counts how
     * many times in a row the random draw has repeated it.
     */
    private int mLastPlaySound;
    private int mPlaySameSound = 0;
    private Animal(){}
    
    public void setSoundPlayer(SoundPlayer sp){
        this.mSPlayer = sp;
    }
    
    public int playSelectedSound(){
        if(mSSound == NO_SOUND){
            return NO_SOUND;
        }else{
            mSPlayer.load(mSSound);
            mSPlayer.play();
            return mSSound;
        }
    }
    
    /**
     * The last index may repeat once in a row, but not twice. With 3 sounds and last index 1:
     * drawing 1 sets the counter to 1 and plays it. Drawing 1 again makes the counter 2, so the
     * loop redraws until it gets 0 or 2 and resets the counter. A one-element array always plays
     * index 0.
     */
    public int playFightSound(){
        int sIdx = 0;
        int len = mFSound.length;
        if(len > 1){
            sIdx = mRand.nextInt(len);
            if(sIdx == mLastPlaySound){
                if(++mPlaySameSound >= 2){
                    do{
                        sIdx = mRand.nextInt(len);
                    }while(sIdx == mLastPlaySound);
                    mPlaySameSound = 0;
                }
            }else{
                mPlaySameSound = 0;
            }
        }
        mSPlayer.load(mFSound[sIdx]);
        mSPlayer.play();
        mLastPlaySound = sIdx;
        return mFSound[sIdx];
    }
    
    public void release(){
        this.mSPlayer.release();
    }
    
    public static class Builder{
        /**
         * The instance is created up front and every setter writes straight into it, so each
         * create() call returns this same object.
         */
        Animal mWp = new Animal();
        public Builder(){
        }
        public Animal create() {
            return mWp;
        }
        public Builder setWeaponName(String wName){
            mWp.mName = wName;
            return this;
        }
        public Builder setImgRes(int imgResId){
            mWp.mImgResId = imgResId;
            return this;
        }
        public Builder setSelectedSound(int slctSound){
            mWp.mSSound = slctSound;
            return this;
        }
        public Builder setFightSounds(int[] fSounds){
            mWp.mFSound = fSounds;
            return this;
        }
        public Builder setIconResId(int resId){
            mWp.mIconResId = resId;
            return this;
        }
        public Builder setBackgroundColor(int color){
            mWp.mBgColor = color;
            return this;
        }
    }
}
