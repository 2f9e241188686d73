/*
 * Pairs a drawn Path with the Paint it was drawn with.
 */
package com.android.imagepainter;

import android.graphics.Paint;
import android.graphics.Path;

public class Pp {
	
	private Path path;
	private Paint paint;
	
	public Pp(Path pth, Paint pnt){
		path = pth;
		paint = pnt;
	}

	public Paint getPaint() {
		return paint;
	}

	public Path getPath() {
		return path;
	}
	
}
