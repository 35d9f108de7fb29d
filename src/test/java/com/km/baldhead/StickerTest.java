/*
 * Checks stickers on the editor view. Each sticker button fills the strip with six choices, and a
 * chosen mustache lands on the mouth. A one-finger drag moves it, and two fingers scale, turn and
 * move it. A double tap opens an option dialog whose items act on it. Without a face, a sticker
 * goes to a fixed point near the middle. Two fingers spread across the head stretch it along that
 * axis only.
 */
package com.km.baldhead;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.km.baldhead.view.ImageObjectPath;
import com.km.baldhead.view.StickerViewPath;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

public class StickerTest extends AppTest {

	/**
	 * Action code for a second finger going down, with pointer index 1 packed into the bits above
	 * the action as MotionEvent expects.
	 */
	static final int POINTER_1_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

	@Test
	public void aMustacheGoesOnTheMouthMovesScalesTurnsAndIsDeleted() throws Exception {
		FaceTrackerActivity editor = editor(photo(new File(storage, "DCIM/face.png"), true));
		StickerViewPath view = editor.findViewById(R.id.imgOriginal);
		LinearLayout strip = editor.findViewById(R.id.linearLayout_stickers);
		for (int button : new int[] { R.id.imageView_beard, R.id.imageView_goggle, R.id.imageView_mustache }) {
			editor.findViewById(button).performClick();
			assertEquals(6, strip.getChildCount());
		}
		strip.getChildAt(0).performClick();
		ImageObjectPath mustache = (ImageObjectPath) view.getImages().get(0);
		float[] mouth = at(view, 200, 355);
		// Row 355 of the centre column is in the mouth area of the face picture, so the new
		// mustache must cover it.
		assertTrue(mustache.containsPoint(mouth[0], mouth[1]));

		float x = mustache.getCenterX(), y = mustache.getCenterY(), scale = mustache.getScaleX();
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		touch(view, MotionEvent.ACTION_MOVE, x + 20, y + 10);
		touch(view, MotionEvent.ACTION_UP, x + 20, y + 10);
		assertEquals(x + 20, mustache.getCenterX(), 0.01);
		assertEquals(y + 10, mustache.getCenterY(), 0.01);

		x += 20;
		y += 10;
		// The fingers start 20 either side of the centre, then the second moves from (x + 20, y)
		// to (x - 20, y + 80). The gap grows from 40 to 80, doubling the scale. The line between
		// the fingers turns from horizontal to vertical, a quarter turn. The midpoint moves from
		// (x, y) to (x - 20, y + 40).
		touch(view, MotionEvent.ACTION_DOWN, x - 20, y);
		touch(view, POINTER_1_DOWN, x - 20, y, x + 20, y);
		touch(view, MotionEvent.ACTION_MOVE, x - 20, y, x - 20, y + 80);
		touch(view, MotionEvent.ACTION_UP, x - 20, y);
		assertEquals(2 * scale, mustache.getScaleX(), 0.01);
		assertEquals(2 * scale, mustache.getScaleY(), 0.01);
		assertEquals(Math.PI / 2, mustache.getAngle(), 0.01);
		assertEquals(x - 20, mustache.getCenterX(), 0.01);
		assertEquals(y + 40, mustache.getCenterY(), 0.01);

		x = mustache.getCenterX();
		y = mustache.getCenterY();
		// Two quick taps on the mustache open the option dialog.
		for (int tap = 0; tap < 2; tap++) {
			touch(view, MotionEvent.ACTION_DOWN, x, y);
			touch(view, MotionEvent.ACTION_UP, x, y);
		}
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Choose your option", shadowOf(dialog).getTitle());
		// Item 1 keeps the sticker on the view, while item 0, after another double tap, removes
		// it.
		shadowOf(dialog).clickOnItem(1);
		assertEquals(1, view.getImages().size());
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		touch(view, MotionEvent.ACTION_UP, x, y);
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		touch(view, MotionEvent.ACTION_UP, x, y);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertTrue(view.getImages().isEmpty());
	}

	@Test
	public void withoutAFaceAStickerGoesToTheMiddle() throws Exception {
		FaceTrackerActivity editor = editor(photo(new File(storage, "DCIM/sky.png"), false));
		StickerViewPath view = editor.findViewById(R.id.imgOriginal);
		editor.findViewById(R.id.imageView_goggle).performClick();
		((LinearLayout) editor.findViewById(R.id.linearLayout_stickers)).getChildAt(2).performClick();
		ImageObjectPath goggles = (ImageObjectPath) view.getImages().get(0);
		// With no face, the goggles centre sits 50 right of the view centre and 25 above it.
		assertEquals(view.getWidth() / 2 + 50, goggles.getCenterX(), 0.01);
		assertEquals(view.getHeight() / 2 - 25, goggles.getCenterY(), 0.01);
	}

	@Test
	public void twoFingersStretchTheBaldHeadPerAxis() throws Exception {
		FaceTrackerActivity editor = editor(photo(new File(storage, "DCIM/face.png"), true));
		StickerViewPath view = editor.findViewById(R.id.imgOriginal);
		float[] head = at(view, 200, 120);
		// Before the stretch, column 330 at row 120 is sky beside the head.
		assertEquals(SKIN, pixel(view, 200, 120));
		assertEquals(SKY, pixel(view, 330, 120));
		touch(view, MotionEvent.ACTION_DOWN, head[0] - 20, head[1]);
		touch(view, POINTER_1_DOWN, head[0] - 20, head[1], head[0] + 20, head[1]);
		// The fingers spread from 40 to 120 apart along x only. Afterwards skin reaches column 330
		// while row 10 above the head stays sky, so the head widened without growing taller.
		touch(view, MotionEvent.ACTION_MOVE, head[0] - 60, head[1], head[0] + 60, head[1]);
		touch(view, MotionEvent.ACTION_UP, head[0] - 60, head[1]);
		assertEquals(SKIN, pixel(view, 330, 120));
		assertEquals(SKY, pixel(view, 200, 10));
	}
}
