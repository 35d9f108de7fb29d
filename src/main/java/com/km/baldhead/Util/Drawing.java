package com.km.baldhead.Util;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * One finished freehand stroke: its path, width, colour and the paint it is drawn with.
 */
public class Drawing {
	private Path path;
	private int strokeWidth;
	private int color;
	private Paint paint;

	public Drawing(Path path, int strokeWidth, int color, Paint paint) {
		this.path = path;
		this.strokeWidth = strokeWidth;
		this.color = color;
		this.paint = paint;
	}

	public Path getPath() {
		return path;
	}

	public Paint getPaint() {
		return paint;
	}
}
