/*
 * Holds the fixed list of animals shown by Yesheng, built once when the class loads, each through
 * the Animal4 builder with a name, a full image, an icon, one or more sound resources and a black
 * background. An entry's array index is its position in the grid and the weapon_id that Yesheng
 * sends to Yeshengshow, so order decides which entry a given id opens. Yesheng's getView reads
 * each entry's mIconResId and mName, and its adapter count is this array's length.
 */
package com.obdevex.bestfree;

import android.graphics.Color;

/**
 * Has no instance state; the only member is the static array below, which Yesheng uses directly
 * without creating a YeshengData.
 */
public class YeshengData {
    /**
     * Holds 18 entries, from index 0 (Leopard) to index 17 (Hippo). Most give a single sound
     * resource, while Wild Horse (index 2) and Tiger (index 3) each give two. Adding an entry
     * grows the grid with no other change, because the adapter count is read from this length.
     * Inserting or removing one in the middle moves every later index, so a tapped position such
     * as 12, now Lion, would lead to a different animal. The field is public, static and not
     * final, so any code can replace the array, and Yesheng reads whichever array is current each
     * time.
     */
    public static Animal4[] weapons = new Animal4[]{
            new Animal4.Builder()
                    .setWeaponName("Leopard")
                    .setImgRes(R.drawable.bao)
                    .setIconResId(R.drawable.bao_icon)
                    .setFightSounds(new int[]{R.raw.bao})
                    .setBackgroundColor(Color.BLACK)
                    .create(),

            new Animal4.Builder()
                    .setWeaponName("Wolf")
                    .setImgRes(R.drawable.lang)
                    .setIconResId(R.drawable.lang_icon)
                    .setFightSounds(new int[]{R.raw.wolf})
                    .setBackgroundColor(Color.BLACK)
                    .create(),

            new Animal4.Builder()
                    .setWeaponName("Wild Horse")
                    .setImgRes(R.drawable.horse)
                    .setIconResId(R.drawable.horse_icon)
                    .setFightSounds(new int[]{R.raw.horse1, R.raw.horse1_1})
                    .setBackgroundColor(Color.BLACK)
                    .create(),

            new Animal4.Builder()
                    .setWeaponName("Tiger")
                    .setImgRes(R.drawable.tiger)
                    .setIconResId(R.drawable.tiger_icon)
                    .setFightSounds(new int[]{R.raw.tiger, R.raw.tiger1})
                    .setBackgroundColor(Color.BLACK)
                    .create(),

            new Animal4.Builder()
                    .setWeaponName("Giraffe")
                    .setImgRes(R.drawable.changjingluo)
                    .setIconResId(R.drawable.changjingluo_icon)
                    .setFightSounds(new int[]{R.raw.changjingluo})
                    .setBackgroundColor(Color.BLACK)
                    .create(),

            new Animal4.Builder()
                    .setWeaponName("Snow leopard")
                    .setImgRes(R.drawable.xuebao)
                    .setIconResId(R.drawable.xuebao_icon)
                    .setFightSounds(new int[]{R.raw.xuebao})
                    .setBackgroundColor(Color.BLACK)
                    .create(),

            new Animal4.Builder()
                    .setWeaponName("Elephant")
                    .setImgRes(R.drawable.daxiang)
                    .setIconResId(R.drawable.daxiang_icon)
                    .setFightSounds(new int[]{R.raw.daxiang})
                    .setBackgroundColor(Color.BLACK)
                    .create(),

            new Animal4.Builder()
                    .setWeaponName("Crocodile")
                    .setImgRes(R.drawable.eyu)
                    .setIconResId(R.drawable.eyu_icon)
                    .setFightSounds(new int[]{R.raw.eyu})
                    .setBackgroundColor(Color.BLACK)
                    .create(),

            new Animal4.Builder()
                    .setWeaponName("Monkey")
                    .setImgRes(R.drawable.hou)
                    .setIconResId(R.drawable.hou_icon)
                    .setFightSounds(new int[]{R.raw.hou})
                    .setBackgroundColor(Color.BLACK)
                    .create(),

            new Animal4.Builder()
                    .setWeaponName("Fox")
                    .setImgRes(R.drawable.huli)
                    .setIconResId(R.drawable.huli_icon)
                    .setFightSounds(new int[]{R.raw.huli})
                    .setBackgroundColor(Color.BLACK)
                    .create(),

            new Animal4.Builder()
                    .setWeaponName("Antelope")
                    .setImgRes(R.drawable.lingyang)
                    .setIconResId(R.drawable.lingyang_icon)
                    .setFightSounds(new int[]{R.raw.lingyang})
                    .setBackgroundColor(Color.BLACK)
                    .create(),

            new Animal4.Builder()
                    .setWeaponName("Yak")
                    .setImgRes(R.drawable.maoniu)
                    .setIconResId(R.drawable.maoniu_icon)
                    .setFightSounds(new int[]{R.raw.maoniu})
                    .setBackgroundColor(Color.BLACK)
                    .create(),

            new Animal4.Builder()
                    .setWeaponName("Lion")
                    .setImgRes(R.drawable.shi)
                    .setIconResId(R.drawable.shi_icon)
                    .setFightSounds(new int[]{R.raw.shi})
                    .setBackgroundColor(Color.BLACK)
                    .create(),

            new Animal4.Builder()
                    .setWeaponName("Rhinoceros")
                    .setImgRes(R.drawable.xiniu)
                    .setIconResId(R.drawable.xiniu_icon)
                    .setFightSounds(new int[]{R.raw.xiniu})
                    .setBackgroundColor(Color.BLACK)
                    .create(),

            new Animal4.Builder()
                    .setWeaponName("Bear")
                    .setImgRes(R.drawable.xiong)
                    .setIconResId(R.drawable.xiong_icon)
                    .setFightSounds(new int[]{R.raw.xiong})
                    .setBackgroundColor(Color.BLACK)
                    .create(),

            new Animal4.Builder()
                    .setWeaponName("Black bear")
                    .setImgRes(R.drawable.blackbear)
                    .setIconResId(R.drawable.blackbear_icon)
                    .setFightSounds(new int[]{R.raw.blackbear})
                    .setBackgroundColor(Color.BLACK)
                    .create(),

            new Animal4.Builder()
                    .setWeaponName("Zebra")
                    .setImgRes(R.drawable.zebra)
                    .setIconResId(R.drawable.zebra_icon)
                    .setFightSounds(new int[]{R.raw.zebra})
                    .setBackgroundColor(Color.BLACK)
                    .create(),

            new Animal4.Builder()
                    .setWeaponName("Hippo")
                    .setImgRes(R.drawable.hippo)
                    .setIconResId(R.drawable.hippo_icon)
                    .setFightSounds(new int[]{R.raw.hippo})
                    .setBackgroundColor(Color.BLACK)
                    .create(),
    };
}
