/*
 * Stand-in for the ldrawer library, which no registry serves: three bars that turn into an arrow
 * as the progress goes from 0 to 1, mirrored when isLayoutRtl.
 */
package com.ikimuhendis.ldrawer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Lacks setStrokeColor, which the library drawable offers; here the bars keep the white set in the
 * constructor.
 */
public abstract class DrawerArrowDrawable extends Drawable {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int size;
	private float progress;

	public DrawerArrowDrawable(Context context) {
		float density = context.getResources().getDisplayMetrics().density;
		size = Math.round(24 * density);
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2 * density);
	}

	public abstract boolean isLayoutRtl();

	public void setProgress(float progress) {
		this.progress = progress;
		invalidateSelf();
	}

	@Override
	public void draw(Canvas canvas) {
		float cx = getBounds().exactCenterX(), cy = getBounds().exactCenterY();
		float half = size * 0.375f, gap = size * 0.25f;
		canvas.save();
		if (isLayoutRtl()) {
			canvas.scale(-1, 1, cx, cy);
		}
		canvas.translate(cx, cy);
		// The middle bar stays; the outer bars' left ends meet at its tip and their right ends
		// fold in, giving an arrow that points left.
		canvas.drawLine(-half, 0, half, 0, paint);
		for (int side = -1; side <= 1; side += 2) {
			canvas.drawLine(-half, side * gap * (1 - progress), half * (1 - progress),
					side * (gap + (half - gap) * progress), paint);
		}
		canvas.restore();
	}

	@Override
	public int getIntrinsicWidth() {
		return size;
	}

	@Override
	public int getIntrinsicHeight() {
		return size;
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		paint.setColorFilter(cf);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
