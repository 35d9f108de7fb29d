package com.km.baldhead.Util;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Static bitmap filters. Each one returns a new ARGB_8888 bitmap of the same size and does not
 * modify the source.
 */
public class EffectUtils {

	/**
	 * create gray scale image
	 * 
	 * @param sourceImg
	 * @return the gray scale copy
	 */
	public static Bitmap toGrayScale(Bitmap sourceImg) {
		Bitmap outputImg = Bitmap.createBitmap(sourceImg.getWidth(),
				sourceImg.getHeight(), Config.ARGB_8888);
		Canvas c = new Canvas(outputImg);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG); // new antialiased Paint
		ColorMatrix cm = new ColorMatrix(); // a matrix with 20 entries
		cm.setSaturation(0); // all color values set to 0, so gray
		paint.setColorFilter(new ColorMatrixColorFilter(cm));
		c.drawBitmap(sourceImg, 0, 0, paint);
		return outputImg;
	}

	/**
	 * create hue filter image
	 * 
	 * @param src
	 * @param dcolor
	 * @return the filtered image
	 */
	public static Bitmap getHueFilterImage(Bitmap src, int dcolor) {

		int[] colors = new int[src.getWidth() * src.getHeight()];
		src.getPixels(colors, 0, src.getWidth(), 0, 0, src.getWidth(),
				src.getHeight());

		float[] hsv = new float[3];
		Color.colorToHSV(dcolor, hsv);
		// The window may reach past 0 or 360 degrees: for a dcolor hue of 350 it is 310..390, so a
		// pixel's hue is moved by a full turn to the window's side, and a hue of 10 counts as 370.
		float maxhue = hsv[0] + 40;
		float minhue = hsv[0] - 40;

		for (int i = 0; i < colors.length; ++i) {
			Color.colorToHSV(colors[i], hsv);
			float hue = hsv[0] < minhue ? hsv[0] + 360 : hsv[0] > maxhue ? hsv[0] - 360 : hsv[0];
			// Only fully transparent pixels (value 0) are skipped. Partly transparent pixels are
			// still tested.
			if (colors[i] != Color.TRANSPARENT) {
				if (hue >= minhue && hue <= maxhue) {
					// Do nothing
				} else {
					colors[i] = dcolor;
				}
			}
		}

		Bitmap outputImg = Bitmap.createBitmap(colors, src.getWidth(),
				src.getHeight(), Config.ARGB_8888);

		return outputImg;
	}

	/**
	 * remove bg to create object image
	 * 
	 * @param src
	 * @param dcolor
	 * @return the filtered image
	 */
	public static Bitmap filterObjects(Bitmap src, int dcolor) {

		int[] colors = new int[src.getWidth() * src.getHeight()];
		src.getPixels(colors, 0, src.getWidth(), 0, 0, src.getWidth(),
				src.getHeight());

		int r = Color.red(dcolor);
		int g = Color.green(dcolor);
		int b = Color.blue(dcolor);

		int rmin = r - 30;
		int gmin = g - 30;
		int bmin = b - 30;
		int rmax = r + 30;
		int gmax = g + 30;
		int bmax = b + 30;

		for (int i = 0; i < colors.length; ++i) {

			int ri = Color.red(colors[i]);
			int gi = Color.green(colors[i]);
			int bi = Color.blue(colors[i]);
			int ai = Color.alpha(colors[i]);

			if (colors[i] != Color.TRANSPARENT) {

				if (ri >= rmin && ri <= rmax) {
					if (gi >= gmin && gi <= gmax) {
						if (bi >= bmin && bi <= bmax) {
							// Do nothing
						} else {
							colors[i] = Color.argb(ai, r, g, b);
						}
					} else {
						colors[i] = Color.argb(ai, r, g, b);
					}
				} else {
					colors[i] = Color.argb(ai, r, g, b);
				}

			}
		}

		Bitmap outputImg = Bitmap.createBitmap(colors, src.getWidth(),
				src.getHeight(), Config.ARGB_8888);

		return outputImg;
	}
}
