package com.km.baldhead.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

public class BitmapUtil {

	/**
	 * Decodes the picture at path (or, without a path, at the uri's path). When sampled, it is
	 * downsampled by powers of two while it stays at least width x height. A file that can't be
	 * decoded gives null.
	 */
	public static Bitmap getBitmapFromUri(Context context, int width, int height, boolean sampled, Uri uri,
			String path) {
		String file = path != null ? path : uri.getPath();
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		options.inSampleSize = 1;
		BitmapFactory.decodeFile(file, options);
		while (sampled && options.outWidth / (options.inSampleSize * 2) >= width
				&& options.outHeight / (options.inSampleSize * 2) >= height) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(file, options);
	}
}
