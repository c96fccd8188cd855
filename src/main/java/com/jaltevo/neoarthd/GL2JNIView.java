package com.jaltevo.neoarthd;

/**
 * Stand-in: the GL2 art view and its renderer are not rebuilt here. Only the art mode that
 * WallpaperSettings sets and reads is held.
 */
public class GL2JNIView {
	public static class Renderer {
		/**
		 * Art mode index picked in the settings art dialog; the tests expect 0 to 2.
		 */
		public static int colors;
	}
}
