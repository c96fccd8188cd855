/*
 * Provides the settings screen for the wallpaper, backed by the shared preference file named in
 * SHARED_PREFS_NAME. onCreate binds the preference manager to that file, loads the preferences
 * from XML, and hooks the MUSIC checkbox so that it starts or pauses the static player on
 * MainActivity. onPreferenceTreeClick picks a branch by the clicked preference key and shows a
 * dialog for it. The COLORS dialog saves the chosen art mode and writes it into the static colors
 * fields of both renderers. The other dialogs open web or store pages, choosing the link from the
 * static store field. The change listener registered in onCreate is removed again in onDestroy.
 */
package com.jaltevo.neoarthd;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * Implements the shared-preference listener so onCreate can register this activity and onDestroy
 * can remove it. Because the callback is empty, changes are acted on only by the MUSIC change
 * listener and by the click handler.
 */
public class WallpaperSettings extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {
	/**
	 * Name of the preference file that both the preference manager and the COLORS code read and
	 * write. Both must use the same name, or the dialog would read a different file from the one
	 * the screen edits.
	 */
	public static final String SHARED_PREFS_NAME = "wallpaperSet";

	/**
	 * Builder field used only by the COLORS branch; every other branch declares a local d that
	 * shadows it.
	 */
	AlertDialog.Builder d;
	/**
	 * Shared by the link buttons: each handler assigns it in a switch and then passes it to
	 * startActivity.
	 */
	Intent intent;
	/**
	 * Values for store; every link dialog switches on them to choose its URL.
	 */
	public static final int Google = 0;
	public static final int Amazon = 1;
	public static final int Tstore = 2;
	public static final int Samsung = 3;
	// Store this build targets; decides which market links are opened.
	public static int store = Google;
	/**
	 * The position of each label is the value saved under COLORS and copied to the renderers, so
	 * Art Wave is 0, Art Particle is 1 and Art Gravity is 2. Reordering the labels changes what
	 * each saved number means.
	 */
	String[] items = { "Art Wave", "Art Particle", "Art Gravity" };

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// Must run before addPreferencesFromResource so the XML preferences load from and save
		// into wallpaperSet rather than the default preference file.
		getPreferenceManager().setSharedPreferencesName(SHARED_PREFS_NAME);
		addPreferencesFromResource(R.xml.settings);
		// Paired with the unregister call in onDestroy.
		getPreferenceManager().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);
		// The cast needs the settings XML to hold a CheckBoxPreference with key MUSIC. Without
		// that key, findPreference returns null and the next call throws.
		final CheckBoxPreference checkboxPref = (CheckBoxPreference) getPreferenceManager()
				.findPreference("MUSIC");

		checkboxPref
				.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
					@Override
					public boolean onPreferenceChange(Preference preference,
							Object newValue) {
						// Acts only once MainActivity has a player. Otherwise the checkbox value
						// still changes, but nothing starts or pauses.
						if (MainActivity.mPlayer != null) {
							if (newValue.toString() == "true") {
								MainActivity.mPlayer.start();
								// The static flag is set together with each start or pause, so it
								// follows the player's state.
								MainActivity.IsthatPlaying = true;
							} else {
								MainActivity.mPlayer.pause();
								MainActivity.IsthatPlaying = false;

							}
						}

						// Returning true lets the checkbox store the new value; false would reject
						// the change and leave the box as it was.
						return true;
					}
				});
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onDestroy() {
		// Undoes the registration from onCreate before the activity is torn down.
		getPreferenceManager().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	/**
	 * Empty body, needed to satisfy the listener interface.
	 */
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {

	}

	/**
	 * Compares the clicked preference's key with each known key in turn and builds a fresh dialog
	 * for the match. A key that matches no branch shows nothing.
	 */
	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
			Preference preference) {
		if (preference.getKey().equals("COLORS")) {
			// Reads the saved mode, defaulting to 0 (Art Wave), and copies it into both renderers
			// before the dialog opens. That way the preselected item and the renderers agree even
			// before the user picks anything.
			int colors = getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE).getInt(
					"COLORS", 0);
			GL2JNIView.Renderer.colors = colors;
			GLES20Renderer.colors = colors;

			d = new AlertDialog.Builder(this);
			d.setIcon(R.drawable.sungs);
			d.setTitle("Choose One Art Mode");
			// The second argument preselects the current mode. A tap on an item takes effect at
			// once, without waiting for OK.
			d.setSingleChoiceItems(items, GL2JNIView.Renderer.colors,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface i, int position) {
							// Each branch writes the same index to both renderer fields and to
							// COLORS. For example, tapping Art Gravity (position 2) sets both
							// fields to 2 and saves 2. commit writes to the file before it
							// returns.
							if (position == 0) {
								GL2JNIView.Renderer.colors = 0;
								GLES20Renderer.colors = 0;
								SharedPreferences.Editor editor = getSharedPreferences(
										SHARED_PREFS_NAME, MODE_PRIVATE).edit();
								editor.putInt("COLORS", 0);
								editor.commit();
							} else if (position == 1) {
								GL2JNIView.Renderer.colors = 1;
								GLES20Renderer.colors = 1;
								SharedPreferences.Editor editor = getSharedPreferences(
										SHARED_PREFS_NAME, MODE_PRIVATE).edit();
								editor.putInt("COLORS", 1);
								editor.commit();
							} else if (position == 2) {
								GL2JNIView.Renderer.colors = 2;
								GLES20Renderer.colors = 2;
								SharedPreferences.Editor editor = getSharedPreferences(
										SHARED_PREFS_NAME, MODE_PRIVATE).edit();
								editor.putInt("COLORS", 2);
								editor.commit();
							}

						}
					}).create();
			// OK only closes the dialog, because the choice was already applied and saved when the
			// item was tapped.
			d.setNeutralButton("O K", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			});
			d.show();
		} else if (preference.getKey().equals("JALTEVO")) {
			// Local builder that shadows the field d; every later branch does the same.
			AlertDialog.Builder d = new AlertDialog.Builder(this);
			d.setIcon(R.drawable.sungs);
			d.setTitle("Follow me !");
			// Tstore and Samsung get the Korean message; every other store gets the English one.
			if (store != Tstore && store != Samsung)
				d.setMessage("If you follow Lumora on twitter\n you can learn more about\n Lumora Apps and Visual Art.");
			else
				d.setMessage("페이스북이나 트위터를 follow 해주시면 Lumora의 소식과 미디어아트 정보를 제공받으실 수 있습니다.");
			// Not cancelable, so the back key cannot dismiss it; the dialog closes only through
			// one of its three buttons.
			d.setCancelable(false);
			// The positive and negative buttons each open a social page through ACTION_VIEW; the
			// neutral button only closes the dialog.
			d.setPositiveButton("Follow on FaceBook",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							intent = new Intent(Intent.ACTION_VIEW,
									Uri.parse("http://www.facebook.com/lumoraapps/"));
							startActivity(intent);
						}
					});
			d.setNegativeButton("Follow on Twitter",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.twitter.com/lumoraapps/"));
							startActivity(intent);
						}
					});
			d.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			});
			d.show();
		} else if (preference.getKey().equals("ATOMUS3D")) {
			// Every promotion dialog below follows the same pattern: the positive button picks a
			// link by store and starts it, and the neutral button closes the dialog.
			AlertDialog.Builder d = new AlertDialog.Builder(this);
			d.setIcon(R.drawable.sungs);
			d.setMessage("Atomus3D is our newest awesome app. You can watch the video to get it. \nThank you for your interst ");
			d.setPositiveButton("Yes,let's go", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// The Samsung case uses a samsungapps: URI instead of http, so it opens only
					// if an installed app handles that scheme; startActivity throws when no
					// activity matches.
					switch (store) {
					case Google:
						intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://market.android.com/details?id=com.jaltevo.geoart"));
						break;

					case Amazon:
						intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.jaltevo.geoart"));
						break;
					case Tstore:
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://tsto.re/0000654033"));
						break;
					case Samsung:
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/com.jaltevo.bigbanghd"));
						break;
					}
					// Starts whichever link the switch above assigned to the shared intent field.
					startActivity(intent);
				}
			});

			d.setNeutralButton("No thanks", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			});
			d.show();
		} else if (preference.getKey().equals("TRIPLEAHD")) {
			// Same pattern as the previous branch; only the message and the package in the Google
			// and Amazon links change.
			AlertDialog.Builder d = new AlertDialog.Builder(this);
			d.setIcon(R.drawable.sungs);
			d.setMessage("Meet Triple A. You can watch the video to get it. \nThank you for your interst ");
			d.setPositiveButton("Yes,let's go", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					switch (store) {
					case Google:
						intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://market.android.com/details?id=com.jaltevo.triplea"));
						break;
					case Amazon:
						intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.jaltevo.triplea"));
						break;
					case Tstore:						
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://tsto.re/0000654033"));
						break;
					case Samsung:
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/com.jaltevo.bigbanghd"));
						break;
					}
					startActivity(intent);
				}
			});

			d.setNeutralButton("No thanks", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			});
			d.show();
		} else if (preference.getKey().equals("LINEARHD")) {
			// Here the Tstore case comes before Amazon. Matching in a switch does not depend on
			// case order, so the behavior is the same.
			AlertDialog.Builder d = new AlertDialog.Builder(this);
			d.setIcon(R.drawable.sungs);
			d.setMessage("Meet Linear Art. You can watch this video to get it. \nThank you for your interst ");
			d.setPositiveButton("Yes,let's go",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					switch (store) {
					case Google:
						intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://market.android.com/details?id=com.jaltevo.particleart"));
						break;
					case Tstore:						
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://tsto.re/0000654033"));
						break;
					case Amazon:
						intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.jaltevo.particleart"));
						break;
					case Samsung:
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/com.jaltevo.bigbanghd"));
						break;
					}
					startActivity(intent);
				}
			});

			d.setNeutralButton("No thanks",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			});
			d.show();
		} else if (preference.getKey().equals("LIGHTNINGHD")) {
			// This branch's Google and Amazon links use the same package as the REVIEW branch.
			AlertDialog.Builder d = new AlertDialog.Builder(this);
			d.setIcon(R.drawable.sungs);
			d.setMessage("Meet Lightning Art. You can watch this video to get it. \nThank you for your interst ");
			d.setPositiveButton("Yes,let's go",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					switch (store) {
					case Google:
						intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://market.android.com/details?id=com.jaltevo.neoarthd"));
						break;
					case Amazon:
						intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.jaltevo.neoarthd"));
						break;
					case Tstore:
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://tsto.re/0000654033"));
						break;	
					case Samsung:
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/com.jaltevo.bigbanghd"));
						break;
					}
					startActivity(intent);
				}
			});

			d.setNeutralButton("No thanks",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			});
			d.show();
		} else if (preference.getKey().equals("FLASIAHD")) {
			// Same switch layout as the LINEARHD branch, with its own package in the Google and
			// Amazon links.
			AlertDialog.Builder d = new AlertDialog.Builder(this);
			d.setIcon(R.drawable.sungs);
			d.setMessage("Meet Flasia. You can watch this video to get it. \nThank you for your interst ");
			d.setPositiveButton("Yes,let's go",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					switch (store) {
					case Google:
						intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://market.android.com/details?id=com.jaltevo.fluidart"));
						break;
					case Tstore:
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://tsto.re/0000654033"));
						break;
					case Amazon:
						intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.jaltevo.fluidart"));
						break;
					case Samsung:
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/com.jaltevo.bigbanghd"));
						break;
					}
					startActivity(intent);
				}
			});

			d.setNeutralButton("No thanks",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			});
			d.show();
		} else if (preference.getKey().equals("ATOMUSHD")) {
			// The Google, Amazon and Samsung links in this branch all use the same package.
			AlertDialog.Builder d = new AlertDialog.Builder(this);
			d.setIcon(R.drawable.sungs);
			d.setMessage("Atomus is the most popular Interactive Art app in the world. You can watch this video to get it. \nThank you for your interst ");
			d.setPositiveButton("Yes,let's go",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					switch (store) {
					case Google:
						intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://market.android.com/details?id=com.jaltevo.bigbanghd"));
						break;
					case Tstore:
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://tsto.re/0000654033"));
					break;
					case Amazon:
						intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.jaltevo.bigbanghd"));
						break;
					case Samsung:
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/com.jaltevo.bigbanghd"));
						break;
					}
					startActivity(intent);
				}
			});

			d.setNeutralButton("No thanks",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			});
			d.show();
		} else if (preference.getKey().equals("ROWAN")) {
			AlertDialog.Builder d = new AlertDialog.Builder(this);
			// Uses a different icon from the other dialogs. Its buttons build local Intent
			// variables instead of assigning the shared field.
			d.setIcon(R.drawable.aden);
			d.setTitle("Follow Rowan");
			d.setMessage("The music is provided by Rowan Vale \n Music producer, Singer, Songwriter");
			d.setPositiveButton("FaceBook",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse("http://www.facebook.com/rowanvalepage/"));
					startActivity(intent);
				}
			});
			d.setNegativeButton("Rowan.example",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.rowanvale.example/"));
					startActivity(intent);
				}
			});
			// Closes the dialog without opening anything.
			d.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			});
			d.show();
		} else if (preference.getKey().equals("REVIEW")) {
			// Rating dialog; the message language follows the same store test as the follow
			// dialog.
			AlertDialog.Builder d = new AlertDialog.Builder(this);
			d.setIcon(R.drawable.sungs);
			// Uses the same store test as the follow dialog: Tstore and Samsung get the Korean text.
			if (store != Tstore && store != Samsung)
				d.setMessage("If you like our app, would you mind talking a moment to rate it? \nThanks in advance");
			else
				d.setMessage("이 앱이 마음에 드시면 리뷰 하나 꼭 남겨주세요. 감사합니다 더 좋은 미디어아트 프로그램을 만들겠습니다.");
			d.setPositiveButton("Yes,let's go", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					switch (store) {
					case Google:
						intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://market.android.com/details?id=com.jaltevo.neoarthd"));
						break;
					case Amazon:
						intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.jaltevo.neoarthd"));
						break;
					case Tstore:
						// Its Tstore link differs from the one used by the promotion dialogs
						// above.
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://tsto.re/0000663189"));
						break;
					case Samsung:
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/com.jaltevo.bigbanghd"));
						break;
					}
					startActivity(intent);
				}
			});

			d.setNeutralButton("No thanks", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			});
			d.show();
		} else if (preference.getKey().equals("APPS")) {
			AlertDialog.Builder d = new AlertDialog.Builder(this);
			d.setIcon(R.drawable.sungs);
			d.setTitle("Do you need More Lumora Apps ?");
			d.setPositiveButton("Yes,let's go", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// Only the Google and Amazon cases assign intent here.
					switch (store) {
					case Google:
						intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://market.android.com/search?q=pub:JalteVo"));
						break;
					case Amazon:
						intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.jaltevo.bigbanghd&showAll=1"));
						break;
					}
					startActivity(intent);
				}
			});

			d.setNeutralButton("No thanks", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			});
			d.show();
		}
		// Every path returns false, which leaves the click to PreferenceActivity's own handling,
		// such as opening a nested preference screen.
		return false;
	}

	/**
	 * Builds a vertical LinearLayout that wraps a ListView of the art mode labels. Tapping an item
	 * only writes a log line: position 0 logs first item, and any other position logs second item.
	 */
	@SuppressWarnings("unused")
	private View createCustomView() {
		LinearLayout linearLayoutView = new LinearLayout(this);
		ListView listview = new ListView(this);

		// Shows the same labels array as the COLORS dialog, using the platform's one-line list row
		// layout.
		ArrayAdapter<String> lists = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, items);
		listview.setAdapter(lists);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				if (position == 0) {
					Log.e("mms", "first item");
				} else {
					Log.e("mms", "second item");
				}
			}
		});
		// Vertical orientation so the list fills the layout from top to bottom.
		linearLayoutView.setOrientation(LinearLayout.VERTICAL);
		linearLayoutView.addView(listview);

		return linearLayoutView;
	}
}
