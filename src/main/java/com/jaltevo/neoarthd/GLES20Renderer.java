package com.jaltevo.neoarthd;

/**
 * Stand-in: the GLES 2.0 art renderer is not rebuilt here. Only the art mode that
 * WallpaperSettings sets and reads is held.
 */
public class GLES20Renderer {
	/**
	 * Gets the same art mode index as GL2JNIView.Renderer.colors on every pick.
	 */
	public static int colors;
}
