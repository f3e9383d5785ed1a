/*
 * Robolectric tests of the detail screens of three categories, each opened by tapping an entry as
 * the app does. They check the name, the image and the sound a tap on the image plays, and that
 * closing a screen releases its player.
 */
package com.obdevex.bestfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {
	private final List<ShadowMediaPlayer> players = new ArrayList<>();

	@Before
	public void host() {
		// Gives every media source a 200 ms duration and no preparation delay, so
		// ShadowMediaPlayer can create players for raw resources; the listener records each
		// player's shadow in creation order, so the last element is the newest player.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
	}

	private void assertShowsAndPlays(Activity activity, Class<?> screen, String name, int image, int sound) {
		assertEquals(screen, activity.getClass());
		assertEquals(name, ((TextView) activity.findViewById(R.id.name1)).getText().toString());
		View weapon = activity.findViewById(R.id.weapon_img);
		assertEquals(image, shadowOf(weapon.getBackground()).getCreatedFromResId());
		weapon.performClick();
		// The newest player is the one the image tap created, so its resource and STARTED state
		// show what was played.
		ShadowMediaPlayer played = players.get(players.size() - 1);
		assertEquals(sound, played.getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, played.getState());
	}

	@Test
	public void konglongOpensKonglongshowThatPlaysTheEntry() throws Exception {
		Activity activity = CategoryScreensTest.openEntry(0, R.id.list_weapon_grid1, 8).get();
		assertShowsAndPlays(activity, Konglongshow.class, "Sword", R.drawable.jianlong, R.raw.jianlong);
	}

	@Test
	public void yeshengAndNiaoleiOpenTheirDetailScreens() throws Exception {
		Activity activity = CategoryScreensTest.openEntry(1, R.id.list_weapon_grid3, 16).get();
		assertShowsAndPlays(activity, Yeshengshow.class, "Zebra", R.drawable.zebra, R.raw.zebra);
		activity = CategoryScreensTest.openEntry(3, R.id.list_weapon_grid2, 5).get();
		assertShowsAndPlays(activity, Niaoleishow.class, "Owl", R.drawable.maotouying, R.raw.maotouying);
	}

	@Test
	public void backButtonAndBackKeyCloseEachAndItsPlayerIsReleased() throws Exception {
		// Column 0 is the main-grid position and column 1 that category's grid id; position 2 has
		// its own test class.
		int[][] screens = { { 0, R.id.list_weapon_grid1 }, { 1, R.id.list_weapon_grid3 }, { 3, R.id.list_weapon_grid2 } };
		for (int[] screen : screens) {
			// Entry 0 is closed through btn_test. Entry 1 is tapped first so a player exists, then
			// closed by the back key and destroyed, after which that player must be in END,
			// meaning it was released.
			ActivityController<? extends Activity> controller = CategoryScreensTest.openEntry(screen[0], screen[1], 0);
			controller.get().findViewById(R.id.btn_test).performClick();
			assertTrue(controller.get().isFinishing());

			controller = CategoryScreensTest.openEntry(screen[0], screen[1], 1);
			controller.get().findViewById(R.id.weapon_img).performClick();
			assertFalse(controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
			controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			assertTrue(controller.get().isFinishing());
			controller.pause().stop().destroy();
			assertEquals(ShadowMediaPlayer.State.END, players.get(players.size() - 1).getState());
		}
	}
}
