/*
 * Defines a fixed table of four Animal entries. Each entry uses the same drawable as both its
 * image and its icon, shares the same single fight sound and has a white background.
 */
package com.obdevex.bestfree;

import android.graphics.Color;

public class AnimalmainData {
	/**
	 * Built once when the class loads and reached by index, where 0 is dinosaur and 3 is bird; no
	 * entry sets a selected sound.
	 */
	public static Animal[] weapons = new Animal[]{
		
		//脊索动物门
		new Animal.Builder()
				.setWeaponName("dinosaur")
				.setImgRes(R.drawable.dinosaur)
				.setIconResId(R.drawable.dinosaur)
				.setFightSounds(new int[]{R.raw.shi})
	             .setBackgroundColor(Color.WHITE)
				.create(),
		new Animal.Builder()
				.setWeaponName("wild animal")
				.setImgRes(R.drawable.wildanimal)
				.setIconResId(R.drawable.wildanimal)
				.setFightSounds(new int[]{R.raw.shi})
	             .setBackgroundColor(Color.WHITE)
				.create(),  
		new Animal.Builder()
				.setWeaponName("poultry")
				.setImgRes(R.drawable.poultry)
				.setIconResId(R.drawable.poultry)
				.setFightSounds(new int[]{R.raw.shi})
	             .setBackgroundColor(Color.WHITE)
				.create(),
		new Animal.Builder()
				.setWeaponName("bird")
				.setImgRes(R.drawable.bird)
				.setIconResId(R.drawable.bird)
				.setFightSounds(new int[]{R.raw.shi})
	             .setBackgroundColor(Color.WHITE)
				.create(),
			
 };
		
	}
