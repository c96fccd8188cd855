/*
 * Robolectric tests of the music player's life cycle: launching the main screen, opening settings
 * through its one menu item, and toggling the music checkbox. setUp clears the static player and
 * flag before each test, because static fields keep their values from one test to the next. It
 * also gives every media source a 1000 ms length with no preparation delay, so the shadow player
 * can be created and started.
 */
package com.jaltevo.neoarthd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Menu;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Before
	public void setUp() {
		MainActivity.mPlayer = null;
		MainActivity.IsthatPlaying = false;
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	private SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(WallpaperSettings.SHARED_PREFS_NAME, 0);
	}

	private WallpaperSettings openSettingsFromMenu() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		Menu menu = shadowOf(main).getOptionsMenu();
		// MainActivity adds only the Settings item, so any other count means the menu changed.
		assertEquals(1, menu.size());
		menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(WallpaperSettings.class.getName(), started.getComponent().getClassName());
		// Robolectric records started activities instead of launching them, so the captured intent
		// is replayed into a real settings activity.
		return Robolectric.buildActivity(WallpaperSettings.class, started).setup().get();
	}

	private void clickMusic(WallpaperSettings settings) {
		// Position 0 is the MUSIC checkbox, the first key in the settings list.
		shadowOf(settings.getListView()).performItemClick(0);
	}

	@Test
	public void startPlaysLoopingMusicAndMenuOpensSettings() {
		openSettingsFromMenu();
		assertTrue(MainActivity.mPlayer.isPlaying());
		assertTrue(MainActivity.mPlayer.isLooping());
		assertTrue(MainActivity.IsthatPlaying);
	}

	@Test
	public void startStaysSilentWhenMusicIsOff() {
		// The value is committed before MainActivity starts, so onCreate reads false and never
		// calls start.
		prefs().edit().putBoolean("MUSIC", false).commit();
		Robolectric.setupActivity(MainActivity.class);
		assertFalse(MainActivity.mPlayer.isPlaying());
		assertFalse(MainActivity.IsthatPlaying);
	}

	@Test
	public void musicCheckboxPausesAndStartsThePlayer() {
		WallpaperSettings settings = openSettingsFromMenu();
		clickMusic(settings);
		assertFalse(MainActivity.mPlayer.isPlaying());
		assertFalse(MainActivity.IsthatPlaying);
		assertFalse(prefs().getBoolean("MUSIC", true));

		// A second click turns the checkbox back on and restarts the same player.
		clickMusic(settings);
		assertTrue(MainActivity.mPlayer.isPlaying());
		assertTrue(MainActivity.IsthatPlaying);
		assertTrue(prefs().getBoolean("MUSIC", false));
	}

	@Test
	public void musicCheckboxWithNoPlayerOnlySavesTheValue() {
		// The flag is set with no player present, to show that the click leaves it unchanged when
		// mPlayer is null.
		MainActivity.IsthatPlaying = true;
		// Settings opens without MainActivity here, so no player has been created.
		clickMusic(Robolectric.setupActivity(WallpaperSettings.class));
		assertFalse(prefs().getBoolean("MUSIC", true));
		assertNull(MainActivity.mPlayer);
		assertTrue(MainActivity.IsthatPlaying);
	}
}
