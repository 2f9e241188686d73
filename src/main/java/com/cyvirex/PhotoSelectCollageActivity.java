/*
 * Keeps one colour shared by every instance, white unless reassigned, and hands it out through
 * getColor.
 */
package com.cyvirex;

import android.app.Activity;
import android.graphics.Color;

/**
 * The collage screen. This commit holds only the border colour that CollageView draws with.
 */
public class PhotoSelectCollageActivity extends Activity {
	private static int color = Color.WHITE;

	public int getColor() {
		return color;
	}
}
