package com.km.baldhead.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

public class UtilBulge {

	public enum ScalingLogic {
		/** The whole picture inside the given size, aspect kept. */
		FIT
	}

	/**
	 * Scales the bitmap to fit width x height and recycles the one passed in. Null stays null.
	 */
	public static Bitmap createScaledBitmapWithRecycledPassed(Bitmap bitmap, int width, int height,
			ScalingLogic scalingLogic) {
		if (bitmap == null) {
			return null;
		}
		float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
				Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
		if (scaled != bitmap) {
			bitmap.recycle();
		}
		return scaled;
	}

	/**
	 * Makes the bald head: the skin of the picture under areaToCopy (view coordinates, the picture
	 * drawn into a width x height view through mapMatrix), stretched over the shape of the bald
	 * drawable.
	 */
	public static Bitmap applyBald(Context context, Bitmap picture, RectF areaToCopy, int baldResId,
			Matrix mapMatrix, int width, int height) {
		Bitmap shape = BitmapFactory.decodeResource(context.getResources(), baldResId);
		Bitmap bald = Bitmap.createBitmap(shape.getWidth(), shape.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bald);
		canvas.drawBitmap(shape, 0, 0, null);
		RectF skin = new RectF(areaToCopy);
		skin.intersect(0, 0, width, height);
		Matrix matrix = new Matrix(mapMatrix);
		Matrix toShape = new Matrix();
		toShape.setRectToRect(skin, new RectF(0, 0, shape.getWidth(), shape.getHeight()), Matrix.ScaleToFit.FILL);
		matrix.postConcat(toShape);
		Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(picture, matrix, paint);
		return bald;
	}
}
