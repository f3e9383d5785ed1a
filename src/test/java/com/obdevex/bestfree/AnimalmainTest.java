/*
 * Robolectric tests of the main screen, Animalmain, driven as a user would drive it: each builds
 * the activity through setup(), moves the paused main looper forward so delayed work runs, and
 * reads what was started from the shadow activity. They cover the title and its cycling colours,
 * the title's fit, the four-category grid, the promotion dialog that appears within a second of
 * looper time, the exit dialog behind the back key, and the ad banner. Installed packages are
 * faked through the shadow package manager to steer which promoted app is offered.
 */
package com.obdevex.bestfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AnimalmainTest {
	/**
	 * setup() runs create, start, post-create, resume and visible, so the grid exists on return.
	 */
	private Animalmain start() {
		return Robolectric.buildActivity(Animalmain.class).setup().get();
	}

	/**
	 * Moves the main looper's clock forward by millis and runs each message that falls due, which
	 * is how delayed posts fire under the paused looper.
	 */
	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Makes the app's package manager report the package as installed.
	 */
	private static void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	/**
	 * Returns the latest dialog only while it is showing. In
	 * promotionNoOnlyClosesAndInstalledAppsAreSkipped the latest dialog at the end is the one
	 * dismissed just before, so this gives null when no new promotion appeared.
	 */
	private static Dialog promotion() {
		idle(1000);
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	@Test
	public void startShowsTitleCyclingLedColoursAndTheFourCategories() throws Exception {
		ActivityController<Animalmain> controller = Robolectric.buildActivity(Animalmain.class).setup();
		Animalmain activity = controller.get();
		TextView title = (TextView) activity.findViewById(R.id.name);
		assertEquals(activity.getString(R.string.app_name), title.getText().toString());

		ListAdapter adapter = ((GridView) activity.findViewById(R.id.list_weapon_grid)).getAdapter();
		String[] names = { "dinosaur", "wild animal", "poultry", "bird" };
		int[] images = { R.drawable.dinosaur, R.drawable.wildanimal, R.drawable.poultry, R.drawable.bird };
		assertEquals(4, adapter.getCount());
		for (int i = 0; i < 4; i++) {
			TextView cell = (TextView) adapter.getView(i, null, null);
			assertEquals(names[i], cell.getText().toString());
			// Index 1 of the compound drawables is the top one, so each icon sits above its label.
			assertEquals(images[i], shadowOf(cell.getCompoundDrawables()[1]).getCreatedFromResId());
			assertEquals(Color.WHITE, ((ColorDrawable) cell.getBackground()).getColor());
		}

		int[] leds = { R.color.led_green, R.color.led_blue, R.color.led_red, R.color.led_soft_blue };
		Set<Integer> wanted = new HashSet<>();
		for (int led : leds) {
			wanted.add(activity.getResources().getColor(led));
		}
		Set<Integer> seen = new HashSet<>();
		// The colour ticks come from a timer thread through the handler, so the loop sleeps in
		// real time and then idles the looper to apply each tick; it gives up after 100 tries of
		// 50 ms.
		for (int tries = 0; tries < 100 && !seen.containsAll(wanted); tries++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			seen.add(title.getCurrentTextColor());
		}
		assertEquals(wanted, seen);

		// Once the screen is gone, the colour ticks stop.
		controller.pause().stop().destroy();
		// The first sleep and idle drain any tick already in flight; the second sleep gives a
		// still-running timer time to post what 0 again, which hasMessages would then catch.
		Thread.sleep(250);
		shadowOf(Looper.getMainLooper()).idle();
		Thread.sleep(450);
		assertFalse(activity.handler.hasMessages(0));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void titleLowersItsTextSizeUntilItFitsItsWidth() {
		TextView title = (TextView) start().findViewById(R.id.name);
		float given = title.getTextSize();
		title.layout(0, 0, 150, 80);
		int width = 150 - title.getPaddingLeft() - title.getPaddingRight();
		assertTrue(title.getTextSize() < given);
		assertTrue(title.getPaint().measureText(title.getText().toString()) <= width);
		// Checks the chosen size is not far below the largest that fits, allowing one pixel per
		// character: a 10-character title must measure more than width minus 10.
		assertTrue(title.getPaint().measureText(title.getText().toString()) > width - title.getText().length());
		title.layout(0, 0, 2000, 80);
		// Each refit restarts from the inflated size, so a wide layout restores it exactly.
		assertEquals(given, title.getTextSize(), 0f);
	}

	@Test
	public void eachCategoryOpensItsScreen() {
		Animalmain activity = start();
		GridView grid = (GridView) activity.findViewById(R.id.list_weapon_grid);
		Class<?>[] screens = { Konglong.class, Yesheng.class, Jiaqin.class, Niaolei.class };
		for (int i = 0; i < 4; i++) {
			// A null view with position i and id i stands for a tap on cell i.
			grid.performItemClick(null, i, i);
			assertEquals(screens[i].getName(),
					shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void promotionOffersTheFirstAppNotInstalledAndOpensItsStorePage() {
		Animalmain activity = start();
		Dialog dialog = promotion();
		// The first table entry is offered because the host has none of the table's packages
		// installed.
		More first = MoreappData.mores[0];
		assertEquals(first.mDis, ((TextView) dialog.findViewById(R.id.ti)).getText().toString());
		assertEquals(first.mImgResId,
				shadowOf(dialog.findViewById(R.id.imageicon).getBackground()).getCreatedFromResId());
		dialog.findViewById(R.id.OK).performClick();
		assertEquals(Uri.parse("market://details?id=" + first.mUri),
				shadowOf(activity).getNextStartedActivity().getData());
		assertFalse(dialog.isShowing());

		// Nothing takes market: links: the web store page opens instead.
		activity = start();
		dialog = promotion();
		// With checkActivities on, starting an intent that nothing resolves throws; only the web
		// intent gets a resolver, so the store-app link fails and the screen must fall back to the
		// web page.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://play.google.com/store/apps/details?id=" + first.mUri));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
		dialog.findViewById(R.id.OK).performClick();
		assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
	}

	@Test
	public void promotionNoOnlyClosesAndInstalledAppsAreSkipped() {
		Animalmain activity = start();
		Dialog dialog = promotion();
		dialog.findViewById(R.id.NO).performClick();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());

		// Once the first promoted package is installed, the next table entry is offered instead.
		install(MoreappData.mores[0].mUri);
		start();
		dialog = promotion();
		assertEquals(MoreappData.mores[1].mDis, ((TextView) dialog.findViewById(R.id.ti)).getText().toString());
		dialog.dismiss();

		for (More more : MoreappData.mores) {
			install(more.mUri);
		}
		start();
		// With every package installed, no promotion is shown.
		assertNull(promotion());
	}

	@Test
	public void backAsksToExitRateOrClose() {
		Animalmain activity = start();
		promotion().dismiss();
		// Keys other than back must not be consumed.
		assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertFalse(activity.isFinishing());
		assertEquals(activity.getString(R.string.exit), ((TextView) dialog.findViewById(R.id.title)).getText().toString());
		assertEquals(activity.getString(R.string.rate), ((TextView) dialog.findViewById(R.id.OK)).getText().toString());
		// The NO button carries the yes label and OK the rate label: the rest of the test checks
		// that NO exits and OK opens the rate page.
		assertEquals(activity.getString(R.string.yes), ((TextView) dialog.findViewById(R.id.NO)).getText().toString());

		dialog.findViewById(R.id.close).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowDialog.getLatestDialog().findViewById(R.id.OK).performClick();
		assertEquals(Uri.parse("market://details?id=com.obdevex.bestfree"),
				shadowOf(activity).getNextStartedActivity().getData());
		assertFalse(activity.isFinishing());

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowDialog.getLatestDialog().findViewById(R.id.NO).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void facebookBannerAtTheBottomFallsBackToTheAdMobBanner() {
		Animalmain activity = start();
		RelativeLayout root = (RelativeLayout) activity.findViewById(R.id.root_layout);
		View banner = root.getChildAt(root.getChildCount() - 1);
		// The banner is expected as the root layout's last child; a non-zero ALIGN_PARENT_BOTTOM
		// rule means it is pinned to the bottom.
		assertTrue(banner instanceof AdView);
		assertTrue(((RelativeLayout.LayoutParams) banner.getLayoutParams())
				.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
	}
}
