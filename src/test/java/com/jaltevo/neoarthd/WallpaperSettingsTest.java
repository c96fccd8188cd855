/*
 * Robolectric tests that drive the settings list by preference key. Each click on an entry opens
 * an alert dialog. Pressing a dialog button is checked through the data string of the intent it
 * starts. The static store field picks which store pages and messages the dialogs use. setUp
 * resets store before creating the activity, because some tests change it.
 */
package com.jaltevo.neoarthd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.Preference;
import android.widget.ListView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WallpaperSettingsTest {
	private WallpaperSettings settings;

	@Before
	public void setUp() {
		WallpaperSettings.store = WallpaperSettings.Google;
		settings = Robolectric.setupActivity(WallpaperSettings.class);
	}

	private List<String> keys() {
		ListView list = settings.getListView();
		List<String> keys = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			keys.add(((Preference) list.getAdapter().getItem(i)).getKey());
		return keys;
	}

	private AlertDialog open(String key) {
		shadowOf(settings.getListView()).performItemClick(keys().indexOf(key));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private String press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Dialog button clicks are handled through a posted message, so the main looper must run
		// before the started intent exists.
		shadowOf(Looper.getMainLooper()).idle();
		// getNextStartedActivity consumes the intent, so each press reads only the intent its own
		// click caused.
		return shadowOf(settings).getNextStartedActivity().getDataString();
	}

	private SharedPreferences prefs() {
		return settings.getSharedPreferences(WallpaperSettings.SHARED_PREFS_NAME, 0);
	}

	@Test
	public void listsEveryEntryInWallpaperSetPreferences() {
		assertEquals(List.of("MUSIC", "COLORS", "JALTEVO", "ATOMUS3D", "TRIPLEAHD", "LINEARHD",
				"LIGHTNINGHD", "FLASIAHD", "ATOMUSHD", "ROWAN", "REVIEW", "APPS"), keys());
		// No value was stored before setup, so the screen itself writes MUSIC when it opens.
		assertTrue(prefs().contains("MUSIC"));
	}

	@Test
	public void artModeChecksSavedModeAndSavesChoice() {
		// Mode 2 is saved first, so the dialog must check its third item on opening.
		prefs().edit().putInt("COLORS", 2).commit();
		AlertDialog dialog = open("COLORS");
		assertEquals("Choose One Art Mode", shadowOf(dialog).getTitle().toString());
		assertArrayEquals(new CharSequence[] { "Art Wave", "Art Particle", "Art Gravity" },
				shadowOf(dialog).getItems());
		assertEquals(2, dialog.getListView().getCheckedItemPosition());

		// Choosing item 1 must save it and also copy it into both renderers' static colors field.
		shadowOf(dialog).clickOnItem(1);
		assertEquals(1, prefs().getInt("COLORS", -1));
		assertEquals(1, GL2JNIView.Renderer.colors);
		assertEquals(1, GLES20Renderer.colors);
	}

	@Test
	public void followOpensFacebookAndTwitter() {
		assertEquals("http://www.facebook.com/lumoraapps/",
				press(open("JALTEVO"), AlertDialog.BUTTON_POSITIVE));
		assertEquals("http://www.twitter.com/lumoraapps/",
				press(open("JALTEVO"), AlertDialog.BUTTON_NEGATIVE));
	}

	@Test
	public void eachProductOpensItsOwnPage() {
		String[][] pages = {
				{ "ATOMUS3D", "http://market.android.com/details?id=com.jaltevo.geoart" },
				{ "TRIPLEAHD", "http://market.android.com/details?id=com.jaltevo.triplea" },
				{ "LINEARHD", "http://market.android.com/details?id=com.jaltevo.particleart" },
				{ "LIGHTNINGHD", "http://market.android.com/details?id=com.jaltevo.neoarthd" },
				{ "FLASIAHD", "http://market.android.com/details?id=com.jaltevo.fluidart" },
				{ "ATOMUSHD", "http://market.android.com/details?id=com.jaltevo.bigbanghd" } };
		for (String[] page : pages)
			assertEquals(page[0], page[1], press(open(page[0]), AlertDialog.BUTTON_POSITIVE));

		// Changing store mid-test switches the same entry to another store's page; setUp restores
		// the default for later tests.
		WallpaperSettings.store = WallpaperSettings.Amazon;
		assertEquals("http://www.amazon.com/gp/mas/dl/android?p=com.jaltevo.triplea",
				press(open("TRIPLEAHD"), AlertDialog.BUTTON_POSITIVE));
	}

	@Test
	public void rowanShowsAdenAndOpensBothPages() {
		AlertDialog dialog = open("ROWAN");
		// The icon is compared by resource id, not by drawable content.
		assertEquals(R.drawable.aden, shadowOf(dialog).getIconId());
		assertEquals("http://www.facebook.com/rowanvalepage/", press(dialog, AlertDialog.BUTTON_POSITIVE));
		// Pressing a button dismisses the dialog, so the entry is opened again to test the other
		// button.
		assertEquals("http://www.rowanvale.example/", press(open("ROWAN"), AlertDialog.BUTTON_NEGATIVE));
	}

	@Test
	public void reviewOpensThisAppsPage() {
		assertEquals("http://market.android.com/details?id=com.jaltevo.neoarthd",
				press(open("REVIEW"), AlertDialog.BUTTON_POSITIVE));
	}

	@Test
	public void reviewOnTstoreHasKoreanMessageAndItsOwnPage() {
		WallpaperSettings.store = WallpaperSettings.Tstore;
		AlertDialog dialog = open("REVIEW");
		// Only the message prefix is checked, so the rest of the text may change freely.
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("이 앱이"));
		assertEquals("http://tsto.re/0000663189", press(dialog, AlertDialog.BUTTON_POSITIVE));
	}

	@Test
	public void moreAppsOpensMakersList() {
		assertEquals("http://market.android.com/search?q=pub:JalteVo",
				press(open("APPS"), AlertDialog.BUTTON_POSITIVE));
	}
}
