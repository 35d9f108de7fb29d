package com.km.baldhead.baldimageobject;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Turns touch events into moves of the object under the finger: one finger drags it, two fingers
 * also scale it by their distance (and per axis by their spans) and rotate it by their angle. A
 * second tap on an object soon after the first is a double tap.
 */
public class MultiTouchController<T> {

	/** Spans below this many pixels count as this many, so near-zero spans don't explode a scale. */
	private static final float MIN_SPAN = 30f;
	private static final float TAP_SLOP = 30f;

	private final MultiTouchObjectCanvas<T> objectCanvas;
	private final PointInfo mCurrPt;
	private final PointInfo mStartPt = new PointInfo();
	private final PositionAndScale mStartPos;
	private final PositionAndScale mCurrPos;
	private T selectedObject;
	private boolean moved;
	private long lastTapTime = -1;
	private float lastTapX, lastTapY;

	public MultiTouchController(MultiTouchObjectCanvas<T> objectCanvas) {
		this(objectCanvas, new PointInfo(), new PositionAndScale(), new PositionAndScale());
	}

	protected MultiTouchController(MultiTouchObjectCanvas<T> objectCanvas, PointInfo currPt,
			PositionAndScale startPos, PositionAndScale currPos) {
		this.objectCanvas = objectCanvas;
		mCurrPt = currPt;
		mStartPos = startPos;
		mCurrPos = currPos;
	}

	/** Always consumes the event, so the moves of a drag keep coming. */
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		mCurrPt.set(event);
		if (action == MotionEvent.ACTION_DOWN) {
			selectedObject = objectCanvas.getDraggableObjectAtPointbald(mCurrPt);
			objectCanvas.selectObject(selectedObject, mCurrPt);
			if (selectedObject != null && lastTapTime >= 0
					&& event.getEventTime() - lastTapTime <= ViewConfiguration.getDoubleTapTimeout()
					&& Math.abs(mCurrPt.x - lastTapX) < TAP_SLOP && Math.abs(mCurrPt.y - lastTapY) < TAP_SLOP) {
				lastTapTime = -1;
				onDoubleTap(selectedObject, mCurrPt);
			}
			moved = false;
			anchor();
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			lastTapTime = action == MotionEvent.ACTION_UP && !moved ? event.getEventTime() : -1;
			lastTapX = mCurrPt.x;
			lastTapY = mCurrPt.y;
			selectedObject = null;
		} else if (selectedObject != null) {
			if (mCurrPt.numPoints != mStartPt.numPoints) {
				anchor();
			} else {
				move();
			}
		}
		return true;
	}

	/** Called when an object is tapped twice in a row. */
	protected void onDoubleTap(T obj, PointInfo touchPoint) {
	}

	/** Starts a gesture from the current fingers and the selected object's current place. */
	private void anchor() {
		mStartPt.set(mCurrPt);
		if (selectedObject != null) {
			objectCanvas.getPositionAndScalebald(selectedObject, mStartPos);
		}
	}

	private void move() {
		float dx = mCurrPt.x - mStartPt.x;
		float dy = mCurrPt.y - mStartPt.y;
		if (Math.abs(dx) >= TAP_SLOP || Math.abs(dy) >= TAP_SLOP || mCurrPt.numPoints > 1) {
			moved = true;
		}
		float ratio = mStartPos.updateScale ? ratio(mCurrPt.diameter, mStartPt.diameter) : 1f;
		float ratioX = mStartPos.updateScaleXY ? ratio(mCurrPt.spanX, mStartPt.spanX) : ratio;
		float ratioY = mStartPos.updateScaleXY ? ratio(mCurrPt.spanY, mStartPt.spanY) : ratio;
		float angle = mStartPos.angle + (mStartPos.updateAngle ? mCurrPt.angle - mStartPt.angle : 0f);
		mCurrPos.set(mStartPos.xOff + dx, mStartPos.yOff + dy, mStartPos.updateScale, mStartPos.scale * ratio,
				mStartPos.updateScaleXY, mStartPos.scaleX * ratioX, mStartPos.scaleY * ratioY,
				mStartPos.updateAngle, angle);
		objectCanvas.setPositionAndScalebald(selectedObject, mCurrPos, mCurrPt);
	}

	private static float ratio(float span, float startSpan) {
		return Math.max(span, MIN_SPAN) / Math.max(startSpan, MIN_SPAN);
	}

	public interface MultiTouchObjectCanvas<T> {
		/** The object under the point, or null. */
		T getDraggableObjectAtPointbald(PointInfo touchPoint);

		/** Fills objPosAndScaleOut with the object's place and which changes it takes. */
		void getPositionAndScalebald(T obj, PositionAndScale objPosAndScaleOut);

		/** Moves the object; true when it took the new place. */
		boolean setPositionAndScalebald(T obj, PositionAndScale newObjPosAndScale, PointInfo touchPoint);

		/** The object touched (null when none). */
		void selectObject(T obj, PointInfo touchPoint);
	}

	/** The fingers on the screen (at most two are used): their mid-point, spans and angle. */
	public static class PointInfo {
		private int numPoints;
		private final float[] xs = new float[2], ys = new float[2], pressures = new float[2];
		private float x, y, spanX, spanY, diameter, angle;
		private boolean isDown;

		void set(MotionEvent event) {
			int action = event.getActionMasked();
			int lifted = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
			numPoints = 0;
			for (int i = 0; i < event.getPointerCount() && numPoints < 2; i++) {
				if (i != lifted) {
					xs[numPoints] = event.getX(i);
					ys[numPoints] = event.getY(i);
					pressures[numPoints] = event.getPressure(i);
					numPoints++;
				}
			}
			isDown = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
			boolean two = numPoints == 2;
			x = two ? (xs[0] + xs[1]) / 2 : xs[0];
			y = two ? (ys[0] + ys[1]) / 2 : ys[0];
			spanX = two ? Math.abs(xs[1] - xs[0]) : 0f;
			spanY = two ? Math.abs(ys[1] - ys[0]) : 0f;
			diameter = (float) Math.hypot(spanX, spanY);
			angle = two ? (float) Math.atan2(ys[1] - ys[0], xs[1] - xs[0]) : 0f;
		}

		public void set(PointInfo other) {
			numPoints = other.numPoints;
			System.arraycopy(other.xs, 0, xs, 0, 2);
			System.arraycopy(other.ys, 0, ys, 0, 2);
			System.arraycopy(other.pressures, 0, pressures, 0, 2);
			x = other.x;
			y = other.y;
			spanX = other.spanX;
			spanY = other.spanY;
			diameter = other.diameter;
			angle = other.angle;
			isDown = other.isDown;
		}

		public float getX() {
			return x;
		}

		public float getY() {
			return y;
		}

		public float[] getXs() {
			return xs;
		}

		public float[] getYs() {
			return ys;
		}

		public float[] getPressures() {
			return pressures;
		}

		public int getNumTouchPoints() {
			return numPoints;
		}

		public boolean isDown() {
			return isDown;
		}
	}

	/** An object's centre, scale (uniform and per axis) and angle in radians, with which of them may change. */
	public static class PositionAndScale {
		private float xOff, yOff, scale, scaleX, scaleY, angle;
		private boolean updateScale, updateScaleXY, updateAngle;

		public void set(float xOff, float yOff, boolean updateScale, float scale, boolean updateScaleXY,
				float scaleX, float scaleY, boolean updateAngle, float angle) {
			this.xOff = xOff;
			this.yOff = yOff;
			this.updateScale = updateScale;
			this.scale = scale;
			this.updateScaleXY = updateScaleXY;
			this.scaleX = scaleX;
			this.scaleY = scaleY;
			this.updateAngle = updateAngle;
			this.angle = angle;
		}

		public void set(PositionAndScale other) {
			set(other.xOff, other.yOff, other.updateScale, other.scale, other.updateScaleXY, other.scaleX,
					other.scaleY, other.updateAngle, other.angle);
		}

		public float getXOff() {
			return xOff;
		}

		public float getYOff() {
			return yOff;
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
	}
}
