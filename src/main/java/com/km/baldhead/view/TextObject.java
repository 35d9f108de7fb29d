package com.km.baldhead.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

/**
 * A text on the picture, drawn in a font from the assets at the given size and colour. It is
 * placed, moved, scaled and turned like a sticker, and keeps the last place it was moved to.
 */
public class TextObject {

	private String text;
	private String font;
	private int fontSize;
	private int color;
	private String hexColor;
	private boolean isText;
	private ImageObjectPath image;
	private ImageObjectPath.PositionAndScale pos;

	public TextObject(String text, String font, int fontSize, int color, String hexColor, Resources res,
			Context context) {
		this.text = text;
		this.font = font;
		this.fontSize = fontSize;
		this.color = color;
		this.hexColor = hexColor;
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(Typeface.createFromAsset(context.getAssets(), font));
		paint.setTextSize(fontSize);
		paint.setColor(color);
		Paint.FontMetrics metrics = paint.getFontMetrics();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) Math.ceil(paint.measureText(text))),
				Math.max(1, (int) Math.ceil(metrics.descent - metrics.ascent)), Bitmap.Config.ARGB_8888);
		new Canvas(bitmap).drawText(text, 0, -metrics.ascent, paint);
		image = new ImageObjectPath(bitmap, res);
	}

	/** Places the text at its own size, centred in rect. */
	public void load(RectF rect) {
		image.load(null, new int[] { (int) rect.centerX(), (int) rect.centerY() });
	}

	public void unload() {
		image.unload();
	}

	/** Draws the text; the canvas is already clipped to the picture (picRect). */
	public void draw(Canvas canvas, RectF picRect) {
		image.draw(canvas);
	}

	public boolean containsPoint(float x, float y) {
		return image.containsPoint(x, y);
	}

	public boolean setPos(ImageObjectPath.PositionAndScale newPos) {
		if (pos == null) {
			pos = new ImageObjectPath.PositionAndScale();
		}
		pos.set(newPos);
		return image.setPos(newPos);
	}

	public ImageObjectPath.PositionAndScale getPos() {
		return pos;
	}

	public void setText(boolean isText) {
		this.isText = isText;
	}

	public String getCurrentText() {
		return text;
	}

	public String getFont() {
		return font;
	}

	public int getFontSize() {
		return fontSize;
	}

	public int getColor() {
		return color;
	}

	public float getCenterX() {
		return image.getCenterX();
	}

	public float getCenterY() {
		return image.getCenterY();
	}

	public float getScaleX() {
		return image.getScaleX();
	}

	public float getScaleY() {
		return image.getScaleY();
	}

	public float getAngle() {
		return image.getAngle();
	}
}
