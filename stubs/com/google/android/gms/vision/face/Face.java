/*
 * Stand-in for the vision library's face, which no package registry serves: the box of a face
 * found in a picture and its landmarks, upright (no tilt).
 */
package com.google.android.gms.vision.face;

import android.graphics.PointF;

import java.util.List;

public class Face {

	private PointF position;
	private float width;
	private float height;
	private List<Landmark> landmarks;

	Face(PointF position, float width, float height, List<Landmark> landmarks) {
		this.position = position;
		this.width = width;
		this.height = height;
		this.landmarks = landmarks;
	}

	public PointF getPosition() {
		return position;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public float getEulerZ() {
		return 0f;
	}

	public List<Landmark> getLandmarks() {
		return landmarks;
	}
}
