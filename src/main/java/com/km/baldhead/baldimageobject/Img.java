package com.km.baldhead.baldimageobject;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.RectF;

import com.km.baldhead.view.ImageObjectPath;

/**
 * The bald head laid over the picture: an image object that the bald head's own controller moves,
 * scales and turns.
 */
public class Img extends ImageObjectPath {

	public Img(Bitmap bitmap, Resources res) {
		super(bitmap, res);
	}

	/**
	 * Loads bitmap as the bald head into rect, with the given resources or, when they are null,
	 * the context's.
	 */
	public void load(Resources res, Bitmap bitmap, Context context, RectF rect) {
		mBitmap = bitmap;
		load(res != null ? res : context.getResources(), rect);
	}
}
