package com.km.baldhead.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.km.baldhead.baldimageobject.MultiTouchController;

/**
 * A sticker bitmap on the picture: placed by its centre, scaled and turned (angle in radians)
 * about that centre, hit-tested the same way.
 */
public class ImageObjectPath {

	protected Bitmap mBitmap;
	private Path mClipPath;
	private RectF mOriginalRect;
	private boolean mBorder;
	private float centerX, centerY, scaleX = 1f, scaleY = 1f, angle;

	public ImageObjectPath(Bitmap bitmap, Resources res) {
		mBitmap = bitmap;
	}

	/** Loads it at its own size, in the middle of the screen. */
	public void load(Resources res) {
		setCenter(res.getDisplayMetrics().widthPixels / 2f, res.getDisplayMetrics().heightPixels / 2f);
	}

	/** Loads it as large as fits inside rect, centred there. */
	public void load(Resources res, RectF rect) {
		scaleX = scaleY = Math.min(rect.width() / mBitmap.getWidth(), rect.height() / mBitmap.getHeight());
		setCenter(rect.centerX(), rect.centerY());
	}

	/** As load(res, rect), drawn only inside path. */
	public void load(Resources res, RectF rect, Path path) {
		mClipPath = path;
		load(res, rect);
	}

	/** Loads it at its own size, centred on position (x, y). */
	public void load(Resources res, int[] position) {
		setCenter(position[0], position[1]);
	}

	private void setCenter(float x, float y) {
		centerX = x;
		centerY = y;
	}

	public void unload() {
		mBitmap = null;
	}

	public void draw(Canvas canvas) {
		if (mBitmap == null) {
			return;
		}
		canvas.save();
		if (mClipPath != null) {
			canvas.clipPath(mClipPath);
		}
		canvas.translate(centerX, centerY);
		canvas.rotate((float) Math.toDegrees(angle));
		canvas.scale(scaleX, scaleY);
		canvas.drawBitmap(mBitmap, -mBitmap.getWidth() / 2f, -mBitmap.getHeight() / 2f, null);
		if (mBorder) {
			Paint paint = new Paint();
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(Color.WHITE);
			canvas.drawRect(-mBitmap.getWidth() / 2f, -mBitmap.getHeight() / 2f, mBitmap.getWidth() / 2f,
					mBitmap.getHeight() / 2f, paint);
		}
		canvas.restore();
	}

	/** True when (x, y) lies on the placed, scaled and turned bitmap. */
	public boolean containsPoint(float x, float y) {
		if (mBitmap == null) {
			return false;
		}
		double cos = Math.cos(-angle), sin = Math.sin(-angle);
		double dx = (x - centerX) * cos - (y - centerY) * sin;
		double dy = (x - centerX) * sin + (y - centerY) * cos;
		return Math.abs(dx) <= mBitmap.getWidth() * Math.abs(scaleX) / 2
				&& Math.abs(dy) <= mBitmap.getHeight() * Math.abs(scaleY) / 2;
	}

	public boolean setPos(MultiTouchController.PositionAndScale pos) {
		setCenter(pos.getXOff(), pos.getYOff());
		scaleX = pos.getScaleX();
		scaleY = pos.getScaleY();
		angle = pos.getAngle();
		return true;
	}

	public void setAngle(float angle) {
		this.angle = angle;
	}

	public void setOriginalRect(RectF rect) {
		mOriginalRect = rect;
	}

	public void setBorder(boolean border) {
		mBorder = border;
	}

	/** Stickers are drawn and hit over the other pictures. */
	public boolean isSticker() {
		return true;
	}

	public float getCenterX() {
		return centerX;
	}

	public float getCenterY() {
		return centerY;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public float getAngle() {
		return angle;
	}

	public static class PositionAndScale extends MultiTouchController.PositionAndScale {
	}
}
