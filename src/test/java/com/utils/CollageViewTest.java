/*
 * Draws a 100 by 60 CollageView into a real bitmap and checks that the pixel at the padding edge
 * takes the colour PhotoSelectCollageActivity reports, while the centre stays transparent.
 */
package com.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.cyvirex.PhotoSelectCollageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageViewTest {
	@Test
	public void drawsBorderPaddingInInCollageColour() {
		CollageView view = new CollageView(RuntimeEnvironment.getApplication());
		// layout sets the bounds directly, without measure, so the view draws at the bitmap's 100
		// by 60.
		view.layout(0, 0, 100, 60);
		Bitmap bitmap = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// The activity is made with new, outside any lifecycle, which works here because getColor
		// only reads a static field.
		assertEquals(new PhotoSelectCollageActivity().getColor(), bitmap.getPixel(CollageView.PADDING, 30));
		assertEquals(0, bitmap.getPixel(50, 30));
	}
}
