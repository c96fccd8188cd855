package com.jaltevo.neoarthd;

import android.app.Activity;
import android.media.MediaPlayer;

public class MainActivity extends Activity {
	public static MediaPlayer mPlayer;
	public static boolean IsthatPlaying;
}
