/*
 * Robolectric tests of the four category screens reached from the main grid, driven by one table
 * row per screen so each test runs the same steps on all four. Screens are opened the way the app
 * opens them: tap the main grid, then build whatever activity the tap started with the intent it
 * carried, so extras arrive as in use. The open helpers and the share check are shared with
 * DetailScreensTest and JiaqinshowTest.
 */
package com.obdevex.bestfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CategoryScreensTest {
	/** Each screen as Animalmain opens it, with its grid, share and back ids and its table. */
	private static final Object[][] SCREENS = {
			{ 0, R.id.list_weapon_grid1, R.id.share2, R.id.fanhui2, Konglongshow.class, names(KonglongData.weapons), icons(KonglongData.weapons) },
			{ 1, R.id.list_weapon_grid3, R.id.share4, R.id.fanhui4, Yeshengshow.class, names(YeshengData.weapons), icons(YeshengData.weapons) },
			{ 2, R.id.list_weapon_grid, R.id.share1, R.id.fanhui1, Jiaqinshow.class, names(JiaqinData.weapons), icons(JiaqinData.weapons) },
			{ 3, R.id.list_weapon_grid2, R.id.share3, R.id.fanhui3, Niaoleishow.class, names(NiaoleiData.weapons), icons(NiaoleiData.weapons) },
	};

	/**
	 * Reads each entry's public mName by reflection, since the four tables hold different entry
	 * types. In a SCREENS row, column 0 is the main-grid position, 4 the detail class, and 5 and 6
	 * these names and icons.
	 */
	private static String[] names(Object[] table) {
		String[] names = new String[table.length];
		for (int i = 0; i < table.length; i++) {
			names[i] = (String) field(table[i], "mName");
		}
		return names;
	}

	private static int[] icons(Object[] table) {
		int[] icons = new int[table.length];
		for (int i = 0; i < table.length; i++) {
			icons[i] = (Integer) field(table[i], "mIconResId");
		}
		return icons;
	}

	/**
	 * getField finds only public fields, inherited ones included; a missing or inaccessible field
	 * fails the test with an AssertionError.
	 */
	private static Object field(Object entry, String name) {
		try {
			return entry.getClass().getField(name).get(entry);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Opens a category the way the app does: a tap on the main grid. */
	static Activity open(int category) throws Exception {
		Animalmain main = Robolectric.buildActivity(Animalmain.class).setup().get();
		((GridView) main.findViewById(R.id.list_weapon_grid)).performItemClick(null, category, category);
		Intent intent = shadowOf(main).getNextStartedActivity();
		// The activity is built from the started intent's class name, so the test follows whatever
		// class the tap chose rather than assuming one.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
	}

	/** Taps entry `index` on category `category`'s grid, as the app does, and opens what it starts. */
	static ActivityController<? extends Activity> openEntry(int category, int grid, int index) throws Exception {
		Activity screen = open(category);
		((GridView) screen.findViewById(grid)).performItemClick(null, index, index);
		Intent intent = shadowOf(screen).getNextStartedActivity();
		// The controller is returned after setup() so callers can read the activity or drive its
		// later lifecycle, as the destroy checks do.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup();
	}

	@Test
	public void eachScreenShowsItsTableInOrderWithNameAndIcon() throws Exception {
		for (Object[] screen : SCREENS) {
			Activity activity = open((Integer) screen[0]);
			ListAdapter adapter = ((GridView) activity.findViewById((Integer) screen[1])).getAdapter();
			String[] names = (String[]) screen[5];
			int[] icons = (int[]) screen[6];
			assertEquals(names.length, adapter.getCount());
			for (int i = 0; i < names.length; i++) {
				TextView cell = (TextView) adapter.getView(i, null, null);
				assertEquals(names[i], cell.getText().toString());
				// Each cell's top compound drawable is a BitmapDrawable whose bitmap records the
				// resource it was decoded from.
				BitmapDrawable icon = (BitmapDrawable) cell.getCompoundDrawables()[1];
				assertEquals(icons[i], shadowOf(icon.getBitmap()).getCreatedFromResId());
			}
		}
	}

	@Test
	public void tapOpensTheDetailScreenWithIndexAndTapCount() throws Exception {
		for (Object[] screen : SCREENS) {
			Activity activity = open((Integer) screen[0]);
			GridView grid = (GridView) activity.findViewById((Integer) screen[1]);
			// All taps land on one screen instance, so click_time counts them: taps on entries 2,
			// 0 and 5 carry click_time 1, 2 and 3, and weapon_id equals the tapped position.
			// Tapping entry 5 needs every table to have at least six entries.
			int[] taps = { 2, 0, 5 };
			for (int t = 0; t < taps.length; t++) {
				grid.performItemClick(null, taps[t], taps[t]);
				Intent intent = shadowOf(activity).getNextStartedActivity();
				assertEquals(((Class<?>) screen[4]).getName(), intent.getComponent().getClassName());
				assertEquals(taps[t], intent.getIntExtra("weapon_id", -1));
				assertEquals(t + 1, intent.getIntExtra("click_time", -1));
			}
		}
	}

	@Test
	public void shareOpensATextChooser() throws Exception {
		for (Object[] screen : SCREENS) {
			Activity activity = open((Integer) screen[0]);
			activity.findViewById((Integer) screen[2]).performClick();
			assertShareChooser(activity);
		}
	}

	/**
	 * The chooser must wrap a plain-text ACTION_SEND whose subject is the share_url string, titled
	 * with share_title.
	 */
	static void assertShareChooser(Activity activity) {
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(activity.getString(R.string.share_title), chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(activity.getString(R.string.share_url), send.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void backButtonAndBackKeyCloseTheScreen() throws Exception {
		for (Object[] screen : SCREENS) {
			Activity activity = open((Integer) screen[0]);
			// Column 3 is the on-screen back button.
			activity.findViewById((Integer) screen[3]).performClick();
			assertTrue(activity.isFinishing());
			activity = open((Integer) screen[0]);
			// Volume up must not be consumed, while back must finish the screen.
			assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			assertTrue(activity.isFinishing());
		}
	}
}
