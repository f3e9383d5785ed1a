/*
 * Defines the fixed list of 18 birds that Niaolei shows in its grid. Each entry is built through
 * Animal3.Builder with a display name, a full image, a grid icon, an array of raw sound resources
 * and a black background. Niaolei takes the cell count from this array's length and reads each
 * cell's icon and name from it. A cell's index in this array is the weapon_id extra passed to
 * Niaoleishow, so reordering or inserting entries changes which bird every existing index refers
 * to.
 */
package com.obdevex.bestfree;

import android.graphics.Color;

/**
 * Only static data is held here; all readers share the one array created when the class loads.
 */
public class NiaoleiData {

	/**
	 * Crow is the only entry with two sounds; every other entry passes a single-element sound
	 * array, so code reading the sounds must handle a length of 1 or 2. The comma after the last
	 * element is allowed in a Java array initializer and adds no extra element, so the length
	 * stays 18. The array is public, static and not final, so any code can replace it or change an
	 * entry. Niaolei's adapter would then see the new length and contents the next time it draws.
	 */
	public static Animal3[] weapons = new Animal3[]{
			new Animal3.Builder().setWeaponName("Eagles").setImgRes(R.drawable.dadiao).setIconResId(R.drawable.dadiao_icon)
			.setFightSounds(new int[]{R.raw.dadiao})
			.setBackgroundColor(Color.BLACK).create(),
			new Animal3.Builder().setWeaponName("Red-crowned Crane").setImgRes(R.drawable.dandinghe).setIconResId(R.drawable.dandinghe_icon)
			.setFightSounds(new int[]{R.raw.dandinghe})
			.setBackgroundColor(Color.BLACK).create(),
			new Animal3.Builder().setWeaponName("Seagull").setImgRes(R.drawable.haiou).setIconResId(R.drawable.haiou_icon).
			setFightSounds(new int[]{R.raw.haiou})
			.setBackgroundColor(Color.BLACK).create(),
			new Animal3.Builder().setWeaponName("Flamingo").setImgRes(R.drawable.huolieniao).setIconResId(R.drawable.huolieniao_icon)
			.setFightSounds(new int[]{R.raw.huolieniao})
			.setBackgroundColor(Color.BLACK).create(), 
			new Animal3.Builder().setWeaponName("Peacock").setImgRes(R.drawable.kongque).setIconResId(R.drawable.kongque_icon)
			.setFightSounds(new int[]{R.raw.kongque})              
			.setBackgroundColor(Color.BLACK).create(),  
			new Animal3.Builder().setWeaponName("Owl").setImgRes(R.drawable.maotouying).setIconResId(R.drawable.maotouying_icon)
			.setFightSounds(new int[]{R.raw.maotouying})
			.setBackgroundColor(Color.BLACK).create(),
			new Animal3.Builder().setWeaponName("Crow").setImgRes(R.drawable.crow).setIconResId(R.drawable.crow_icon).
			setFightSounds(new int[]{R.raw.crow1,R.raw.crow2})
			.setBackgroundColor(Color.BLACK).create(),
			new Animal3.Builder().setWeaponName("Hummingbird").setImgRes(R.drawable.hummingbird).setIconResId(R.drawable.hummingbird_icon)
			.setFightSounds(new int[]{R.raw.hummingbird})
			.setBackgroundColor(Color.BLACK).create(),
			new Animal3.Builder().setWeaponName("Crane").setImgRes(R.drawable.crane).setIconResId(R.drawable.crane_icon)
			.setFightSounds(new int[]{R.raw.crane})
			.setBackgroundColor(Color.BLACK).create(),
			new Animal3.Builder().setWeaponName("Sparrow").setImgRes(R.drawable.maque).setIconResId(R.drawable.maque_icon)
			.setFightSounds(new int[]{R.raw.maque})
			.setBackgroundColor(Color.BLACK).create(),
			new Animal3.Builder().setWeaponName("Swan").setImgRes(R.drawable.tiane).setIconResId(R.drawable.tiane_icon)
			.setFightSounds(new int[]{R.raw.tiane})
			.setBackgroundColor(Color.BLACK).create(),
			new Animal3.Builder().setWeaponName("Ostrich").setImgRes(R.drawable.tuoniao).setIconResId(R.drawable.tuoniao_icon)
			.setFightSounds(new int[]{R.raw.tuoniao})
			.setBackgroundColor(Color.BLACK).create(),
			new Animal3.Builder().setWeaponName("Magpie").setImgRes(R.drawable.xique).setIconResId(R.drawable.xique_icon)
			.setFightSounds(new int[]{R.raw.xique})
			.setBackgroundColor(Color.BLACK).create(),
			new Animal3.Builder().setWeaponName("Parrot").setImgRes(R.drawable.yingwu).setIconResId(R.drawable.yingwu_icon)
			.setFightSounds(new int[]{R.raw.yingwu})
			.setBackgroundColor(Color.BLACK).create(),
			new Animal3.Builder().setWeaponName("Pecker").setImgRes(R.drawable.zhuomuniao).setIconResId(R.drawable.zhuomuniao_icon)
			.setFightSounds(new int[]{R.raw.zhuomuniao})
			.setBackgroundColor(Color.BLACK).create(),
			new Animal3.Builder().setWeaponName("DaYan").setImgRes(R.drawable.dayan).setIconResId(R.drawable.dayan_icon)
			.setFightSounds(new int[]{R.raw.dayan})
			.setBackgroundColor(Color.BLACK).create(),
			new Animal3.Builder().setWeaponName("Puffin").setImgRes(R.drawable.puffin).setIconResId(R.drawable.puffin_icon)
			.setFightSounds(new int[]{R.raw.puffin})
			.setBackgroundColor(Color.BLACK).create(),
			new Animal3.Builder().setWeaponName("Penguin").setImgRes(R.drawable.qie).setIconResId(R.drawable.qie_icon).
			setFightSounds(new int[]{R.raw.qie})
			.setBackgroundColor(Color.BLACK).create(),
	};
}
