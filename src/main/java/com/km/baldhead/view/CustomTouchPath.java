/*
 * Adapts the generic MultiTouchController to a CommonListener. Each canvas callback is forwarded,
 * with the controller's points and positions cast down to this package's PointInfo and
 * ImageObjectPath.PositionAndScale. The casts hold because the constructor gives the controller
 * instances of exactly those subclasses, and the controller passes only those objects back.
 */
package com.km.baldhead.view;

import com.km.baldhead.baldimageobject.MultiTouchController;

/**
 * The touch controller for stickers, text and the bald head in StickerViewPath: the gestures of
 * MultiTouchController, reported to a CommonListener, double taps included.
 */
public class CustomTouchPath extends MultiTouchController<Object> {

	private final CommonListener listener;

	public CustomTouchPath(final CommonListener listener) {
		// The callbacks use the captured constructor parameter, not the field, because the field
		// is still unset while super runs.
		super(new MultiTouchObjectCanvas<Object>() {
			public Object getDraggableObjectAtPointbald(MultiTouchController.PointInfo touchPoint) {
				return listener.getDraggableObjectAtPoint((PointInfo) touchPoint);
			}

			public void getPositionAndScalebald(Object obj, MultiTouchController.PositionAndScale out) {
				listener.getPositionAndScale(obj, (ImageObjectPath.PositionAndScale) out);
			}

			public boolean setPositionAndScalebald(Object obj, MultiTouchController.PositionAndScale pos,
					MultiTouchController.PointInfo touchPoint) {
				return listener.setPositionAndScale(obj, (ImageObjectPath.PositionAndScale) pos, (PointInfo) touchPoint);
			}

			public void selectObject(Object obj, MultiTouchController.PointInfo touchPoint) {
				listener.selectObject(obj, (PointInfo) touchPoint);
			}
		}, new PointInfo(), new ImageObjectPath.PositionAndScale(), new ImageObjectPath.PositionAndScale());
		this.listener = listener;
	}

	@Override
	protected void onDoubleTap(Object obj, MultiTouchController.PointInfo touchPoint) {
		// Without this override a double tap would do nothing, because the base method is empty.
		listener.onDoubleTap(obj, (PointInfo) touchPoint);
	}

	public interface CommonListener {
		Object getDraggableObjectAtPoint(PointInfo touchPoint);

		void selectObject(Object obj, PointInfo touchPoint);

		void getPositionAndScale(Object obj, ImageObjectPath.PositionAndScale objPosAndScaleOut);

		boolean setPositionAndScale(Object obj, ImageObjectPath.PositionAndScale newImgPosAndScale,
				PointInfo touchPoint);

		void onDoubleTap(Object imgObj, PointInfo touchPoints);
	}

	/**
	 * Adds nothing. It exists so the listener works with this package's type.
	 */
	public static class PointInfo extends MultiTouchController.PointInfo {
	}
}
