/*
 * Stand-in for the vision library's face detector, which no package registry serves. It takes the
 * box of the skin-coloured pixels of the picture as the one face and puts the landmarks at fixed
 * fractions of that box; the subject's left (LEFT_*) is on the picture's right. A picture with too
 * little skin has no face.
 */
package com.google.android.gms.vision.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

import java.util.ArrayList;
import java.util.List;

public class FaceDetector {

	public static final int ALL_LANDMARKS = 1;

	/** Landmark type, then its x and y as fractions of the face box. */
	private static final float[][] LANDMARKS = {
			{ Landmark.LEFT_EYE, 0.70f, 0.40f }, { Landmark.RIGHT_EYE, 0.30f, 0.40f },
			{ Landmark.NOSE_BASE, 0.50f, 0.62f }, { Landmark.LEFT_CHEEK, 0.75f, 0.62f },
			{ Landmark.RIGHT_CHEEK, 0.25f, 0.62f }, { Landmark.LEFT_MOUTH, 0.65f, 0.78f },
			{ Landmark.RIGHT_MOUTH, 0.35f, 0.78f }, { Landmark.BOTTOM_MOUTH, 0.50f, 0.85f },
			{ Landmark.LEFT_EAR_TIP, 1.00f, 0.35f }, { Landmark.RIGHT_EAR_TIP, 0.00f, 0.35f } };

	/** At least this share of the pixels must be skin. */
	private static final float MIN_SKIN_SHARE = 0.01f;

	public SparseArray<Face> detect(Frame frame) {
		Bitmap bitmap = frame.getBitmap();
		int w = bitmap.getWidth(), h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		int left = w, top = h, right = -1, bottom = -1, skin = 0;
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				if (isSkin(pixels[y * w + x])) {
					skin++;
					left = Math.min(left, x);
					right = Math.max(right, x);
					top = Math.min(top, y);
					bottom = Math.max(bottom, y);
				}
			}
		}
		SparseArray<Face> faces = new SparseArray<Face>();
		if (skin < MIN_SKIN_SHARE * w * h) {
			return faces;
		}
		float width = right - left + 1, height = bottom - top + 1;
		List<Landmark> landmarks = new ArrayList<Landmark>();
		for (float[] l : LANDMARKS) {
			landmarks.add(new Landmark(new PointF(left + l[1] * width, top + l[2] * height), (int) l[0]));
		}
		faces.append(0, new Face(new PointF(left, top), width, height, landmarks));
		return faces;
	}

	/** A common RGB skin rule: reddish, not grey, not too dark. */
	static boolean isSkin(int color) {
		int r = Color.red(color), g = Color.green(color), b = Color.blue(color);
		return Color.alpha(color) > 0 && r > 95 && g > 40 && b > 20 && r > g && r > b
				&& r - Math.min(g, b) > 15 && r - g > 15;
	}

	public void release() {
	}

	public static class Builder {
		public Builder(Context context) {
		}

		public Builder setTrackingEnabled(boolean trackingEnabled) {
			return this;
		}

		public Builder setLandmarkType(int landmarkType) {
			return this;
		}

		public FaceDetector build() {
			return new FaceDetector();
		}
	}
}
