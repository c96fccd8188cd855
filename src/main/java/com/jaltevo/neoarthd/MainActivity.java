/*
 * Plays looping background music and opens the settings screen from the options menu. Only one
 * player is made per process: it goes into the static mPlayer, and IsthatPlaying records whether
 * it was started, so the settings screen can pause or restart it. The player starts only when the
 * saved MUSIC preference is true or unset.
 */
package com.jaltevo.neoarthd;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

public class MainActivity extends Activity {
	/**
	 * Static so the player outlives this activity and the settings screen can reach it; it stays
	 * null until onCreate runs.
	 */
	public static MediaPlayer mPlayer;
	public static boolean IsthatPlaying;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// One looping player per process; the settings screen starts and pauses it.
		if (mPlayer == null) {
			mPlayer = MediaPlayer.create(this, R.raw.music);
			mPlayer.setLooping(true);
			// A missing MUSIC value counts as on, so a first launch plays music.
			if (getSharedPreferences(WallpaperSettings.SHARED_PREFS_NAME, MODE_PRIVATE).getBoolean("MUSIC", true)) {
				mPlayer.start();
				IsthatPlaying = true;
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add("Settings");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only one menu item exists, so the item is not checked before settings open.
		startActivity(new Intent(this, WallpaperSettings.class));
		return true;
	}
}
