/*
 * Robolectric tests of the detail screen at main-grid position 2, which does more than the other
 * detail screens: alternating sounds, shake to play, a music volume bar with step buttons and
 * level lights, copying a sound out as a ringtone, share, rate and more-apps links, and a wake
 * lock and sensor listener tied to resume and pause. Before each test the host is set up like a
 * phone: a /sdcard directory, media info for every sound and an accelerometer, plus a media store
 * provider for the ringtone test. Every player created is recorded, so the newest one tells what
 * was just played.
 */
package com.obdevex.bestfree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JiaqinshowTest {
	private final List<ShadowMediaPlayer> players = new ArrayList<>();
	private Context app;

	/**
	 * Where the ringtone copy is expected; it is deleted after each test so one test's copy does
	 * not reach the next.
	 */
	private final File saved = new File("/sdcard/Goose");
	private boolean madeSdcard;

	@Before
	public void host() {
		// A phone has /sdcard, where the ringtone is copied.
		madeSdcard = new File("/sdcard").mkdir();
		app = RuntimeEnvironment.getApplication();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		// Registers an accelerometer so the screen has one to listen to and shake() can send
		// events from it.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	@After
	public void cleanUp() {
		// At the end of the ringtone test saved is an empty directory, and delete() removes that
		// as well as a file.
		saved.delete();
		if (madeSdcard) {
			new File("/sdcard").delete();
		}
	}

	/** Opens entry `index` the way the app does: a tap on the Jiaqin grid. */
	@SuppressWarnings("unchecked")
	private ActivityController<Jiaqinshow> open(int index) throws Exception {
		// The cast is unchecked because openEntry returns a wildcard controller.
		return (ActivityController<Jiaqinshow>) CategoryScreensTest.openEntry(2, R.id.list_weapon_grid, index);
	}

	/** The host's media store, as a phone has: keeps inserted rows and tells their MIME type. */
	public static class MediaStoreHost extends ContentProvider {
		/**
		 * Rows are kept in insert order, and a row's id is its position plus one.
		 */
		final List<ContentValues> rows = new ArrayList<>();

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			rows.add(new ContentValues(values));
			// Each insert gets the next id counting from 1: the first row's URI ends in 1, the
			// second in 2.
			return ContentUris.withAppendedId(uri, rows.size());
		}

		@Override
		public String getType(Uri uri) {
			// Maps an id back to its row, so id 1 reads rows.get(0); an id with no row throws
			// IndexOutOfBoundsException.
			return rows.get((int) ContentUris.parseId(uri) - 1).getAsString(MediaStore.MediaColumns.MIME_TYPE);
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Queries return no cursor and updates and deletes change nothing; only insert and
			// getType work with the rows.
			return null;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}
	}

	private int lastSound() {
		return players.get(players.size() - 1).getSourceResId();
	}

	/**
	 * AlertDialog delivers button callbacks through a handler, so the tests idle after each button
	 * click before checking.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void showsTheEntryAndItsImagePlaysItsSoundsNeverThreeTimesRunning() throws Exception {
		Jiaqinshow activity = open(3).get();
		assertEquals("Cock", ((TextView) activity.findViewById(R.id.name1)).getText().toString());
		View image = activity.findViewById(R.id.weapon_img);
		assertEquals(R.drawable.ji, shadowOf(image.getBackground()).getCreatedFromResId());

		List<Integer> played = new ArrayList<>();
		// Each of 40 taps must start a player; from the third tap on, a sound may not equal both
		// of the two before it, and across all taps exactly the entry's two sounds must appear.
		for (int i = 0; i < 40; i++) {
			image.performClick();
			assertEquals(ShadowMediaPlayer.State.STARTED, players.get(players.size() - 1).getState());
			played.add(lastSound());
			if (i >= 2) {
				assertFalse(played.get(i).equals(played.get(i - 1)) && played.get(i).equals(played.get(i - 2)));
			}
		}
		assertEquals(new HashSet<>(Arrays.asList(R.raw.ji, R.raw.ji1)), new HashSet<>(played));
	}

	@Test
	public void shakePlaysAndVibratesAtMostOnceIn400ms() throws Exception {
		open(3);
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
		int before = players.size();
		// A reading of 1 on the x axis stays below the shake threshold: no player and no
		// vibration.
		shake(sensors, 1f);
		assertEquals(before, players.size());
		assertFalse(shadowOf(vibrator).isVibrating());

		// A reading of 40 plays one of the entry's two sounds and vibrates for 100 ms; a second
		// shake right away falls inside the 400 ms window and is ignored.
		shake(sensors, 40f);
		assertEquals(before + 1, players.size());
		assertTrue(Arrays.asList(R.raw.ji, R.raw.ji1).contains(lastSound()));
		assertTrue(shadowOf(vibrator).isVibrating());
		assertEquals(100, shadowOf(vibrator).getMilliseconds());
		shake(sensors, 40f);
		assertEquals(before + 1, players.size());
		// A real 450 ms pause, past the 400 ms window, lets the next shake play again.
		Thread.sleep(450);
		shake(sensors, 40f);
		assertEquals(before + 2, players.size());
	}

	/**
	 * Sends one accelerometer event with the given x and zero y and z to every registered
	 * listener.
	 */
	private static void shake(SensorManager sensors, float x) {
		Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(accelerometer, new float[] { x, 0, 0 }).build());
	}

	@Test
	public void volumeBarAndStepsSetTheMusicVolumeAndTheLightsFollow() throws Exception {
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		// The volume is set before the screen opens, so the bar must start at 8.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 8, 0);
		Jiaqinshow activity = open(0).get();
		SeekBar bar = (SeekBar) activity.findViewById(R.id.sound);
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());
		assertEquals(8, bar.getProgress());
		assertLights(activity, 8);

		bar.setProgress(12);
		assertEquals(12, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertLights(activity, 12);
		// Each step button plays the tick sound and moves the volume by one.
		activity.findViewById(R.id.up).performClick();
		assertEquals(R.raw.tick, lastSound());
		assertEquals(13, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertLights(activity, 13);
		activity.findViewById(R.id.down).performClick();
		activity.findViewById(R.id.down).performClick();
		assertEquals(11, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertLights(activity, 11);

		// Steps are clamped: down at 0 stays at 0, and two ups at the maximum stay at the maximum.
		bar.setProgress(0);
		activity.findViewById(R.id.down).performClick();
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertLights(activity, 0);
		bar.setProgress(bar.getMax());
		activity.findViewById(R.id.up).performClick();
		activity.findViewById(R.id.up).performClick();
		assertEquals(bar.getMax(), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertLights(activity, bar.getMax());
		activity.findViewById(R.id.down).performClick();
		assertEquals(bar.getMax() - 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	/** The level lights, lowest threshold first: id, the volume that lights it, off and on. */
	private static final int[][] LIGHTS = {
			{ R.id.img10, 1, R.drawable.img1, R.drawable.img1_1 }, { R.id.img9, 3, R.drawable.img1, R.drawable.img1_1 },
			{ R.id.img8, 5, R.drawable.img1, R.drawable.img1_1 }, { R.id.img7, 6, R.drawable.img1, R.drawable.img1_1 },
			{ R.id.img6, 8, R.drawable.img1, R.drawable.img1_1 }, { R.id.img1, 9, R.drawable.img2, R.drawable.img2_2 },
			{ R.id.img2, 11, R.drawable.img2, R.drawable.img2_2 }, { R.id.img3, 12, R.drawable.img2, R.drawable.img2_2 },
			{ R.id.img4, 13, R.drawable.img3, R.drawable.img3_3 }, { R.id.img5, 16, R.drawable.img3, R.drawable.img3_3 },
	};

	/**
	 * A light shows its on drawable once the volume reaches its threshold, else its off one; at
	 * volume 12 the eight lights with thresholds 1 to 12 are on, and img4 and img5 are off.
	 */
	private static void assertLights(Jiaqinshow activity, int volume) {
		for (int[] light : LIGHTS) {
			Drawable shown = activity.findViewById(light[0]).getBackground();
			assertEquals(volume >= light[1] ? light[3] : light[2], shadowOf(shown).getCreatedFromResId());
		}
	}

	@Test
	public void ringtoneCopiesTheSoundAndYesMakesItTheDefault() throws Exception {
		// Registered under the media authority, so the screen's inserts into media store URIs land
		// in this provider.
		MediaStoreHost media = Robolectric.setupContentProvider(MediaStoreHost.class, "media");
		Jiaqinshow activity = open(0).get();
		// The tap plays goose1 and copies it to the saved file before asking; the copy is compared
		// with the resource as read in one call of up to 4096 bytes.
		activity.findViewById(R.id.ringtone1).performClick();
		assertEquals(R.raw.goose1, lastSound());
		byte[] sound = new byte[4096];
		int length = activity.getResources().openRawResource(R.raw.goose1).read(sound);
		assertArrayEquals(Arrays.copyOf(sound, length), Files.readAllBytes(saved.toPath()));

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Sure to download it as Ringtone?", shadowOf(dialog).getMessage().toString());
		// No keeps the copy but adds no media row and sets no default ringtone.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
		assertTrue(media.rows.isEmpty());

		activity.findViewById(R.id.ringtone1).performClick();
		// Yes inserts one row for the copy, flagged as a ringtone, makes that row's URI the
		// default ringtone (id 1, as the first insert) and shows a toast.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(1, media.rows.size());
		assertEquals(saved.getAbsolutePath(), media.rows.get(0).getAsString(MediaStore.MediaColumns.DATA));
		assertTrue(media.rows.get(0).getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
		Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE);
		assertEquals(1, ContentUris.parseId(ringtone));
		assertEquals("Goose\u2019 has been set as default Ringtone", ShadowToast.getTextOfLatestToast());

		// A copy that can't be written offers no ringtone.
		int shown = ShadowDialog.getShownDialogs().size();
		// Replacing the file with a directory makes the copy fail, and then no new dialog may be
		// shown.
		saved.delete();
		saved.mkdir();
		activity.findViewById(R.id.ringtone1).performClick();
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void shareRateAndMore() throws Exception {
		Jiaqinshow activity = open(0).get();
		activity.findViewById(R.id.share1).performClick();
		CategoryScreensTest.assertShareChooser(activity);
		activity.findViewById(R.id.rate1).performClick();
		assertEquals(Uri.parse("market://details?id=com.obdevex.bestfree"),
				shadowOf(activity).getNextStartedActivity().getData());
		// More shows the promoted-app dialog with the first entry, since the host has none of the
		// table's packages installed.
		activity.findViewById(R.id.more1).performClick();
		Dialog more = ShadowDialog.getLatestDialog();
		assertTrue(more.isShowing());
		assertEquals(MoreappData.mores[0].mDis, ((TextView) more.findViewById(R.id.ti)).getText().toString());
	}

	@Test
	public void backClosesAndPauseGivesBackWakeLockAndSensor() throws Exception {
		ActivityController<Jiaqinshow> controller = open(0);
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		// While resumed, the wake lock is held and the activity is a sensor listener; pause gives
		// both back and resume takes them again. A WakeLock is reference counted by default, so
		// each acquire must be matched by a release.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertTrue(shadowOf(sensors).hasListener(controller.get()));
		controller.pause();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertFalse(shadowOf(sensors).hasListener(controller.get()));
		controller.resume();
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertTrue(shadowOf(sensors).hasListener(controller.get()));

		// btn_test and the back key both finish the screen.
		controller.get().findViewById(R.id.btn_test).performClick();
		assertTrue(controller.get().isFinishing());
		Jiaqinshow activity = open(0).get();
		assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}
}
