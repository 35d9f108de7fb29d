/*
 * Stand-in for the vision library's frame, which no package registry serves: it holds the bitmap
 * to look for faces in.
 */
package com.google.android.gms.vision;

import android.graphics.Bitmap;

public class Frame {

	private Bitmap bitmap;

	public Bitmap getBitmap() {
		return bitmap;
	}

	public static class Builder {
		private Frame frame = new Frame();

		public Builder setBitmap(Bitmap bitmap) {
			frame.bitmap = bitmap;
			return this;
		}

		public Frame build() {
			return frame;
		}
	}
}
