/*
 * Draws an image with a stroked rectangular border inset PADDING pixels from each edge, in a color
 * taken from PhotoSelectCollageActivity.getColor(). The one- and two-argument constructors both
 * reach the three-argument one, which builds the paint.
 */
package com.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cyvirex.PhotoSelectCollageActivity;

public class CollageView extends ImageView {
	
	/**
	 * Serves both as the view padding and as the border inset; with the 8-pixel stroke centred on
	 * the inset line, the border covers 4 to 12 pixels in from each edge.
	 */
	public static final int PADDING = 8;
	
	private static final float STROKE_WIDTH = 8f;
	private Paint mBorderPaint;
	
	public CollageView(Context context) {
		this(context, null);
		initBorderPaint();
	}

	/**
	 * Padding is set in the constructor used when the view is inflated from XML, so the image is
	 * drawn inside the border.
	 */
	public CollageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		setPadding(PADDING, PADDING, PADDING, PADDING);
	}

	public CollageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initBorderPaint();

	}

	/**
	 * Builds an anti-aliased outline paint; the color is read once here, so an existing view keeps
	 * it.
	 */
	public void initBorderPaint() {
		PhotoSelectCollageActivity object=new PhotoSelectCollageActivity(); 
		
		mBorderPaint = new Paint();
		mBorderPaint.setAntiAlias(true);
		mBorderPaint.setStyle(Paint.Style.STROKE);
		mBorderPaint.setColor(object.getColor());
		mBorderPaint.setStrokeWidth(STROKE_WIDTH);
	}

	/**
	 * The border is drawn after super.onDraw, so it sits on top of the image.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawRect(PADDING, PADDING, getWidth() - PADDING,
				getHeight() - PADDING, mBorderPaint);
	}

}
