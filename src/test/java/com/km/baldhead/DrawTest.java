/*
 * Checks freehand drawing in the editor. A mustache is placed first. Then a green stroke of width
 * 30 is drawn across the sky, undone and redone. After drawing mode is left, the same kind of drag
 * moves the mustache instead of adding a stroke. Last, the navigation button hides and shows the
 * toolbar.
 */
package com.km.baldhead;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.km.baldhead.view.ImageObjectPath;
import com.km.baldhead.view.StickerViewPath;

import org.junit.Test;

import java.io.File;

public class DrawTest extends AppTest {

	@Test
	public void aStrokeIsDrawnUndoneAndRedone() throws Exception {
		FaceTrackerActivity editor = editor(photo(new File(storage, "DCIM/face.png"), true));
		StickerViewPath view = editor.findViewById(R.id.imgOriginal);
		editor.findViewById(R.id.imageView_mustache).performClick();
		((LinearLayout) editor.findViewById(R.id.linearLayout_stickers)).getChildAt(0).performClick();
		// The mustache is kept so the test can show later that touches move stickers once drawing
		// is done.
		ImageObjectPath mustache = (ImageObjectPath) view.getImages().get(0);

		editor.findViewById(R.id.imageView_draw).performClick();
		editor.findViewById(R.id.imageView_Brush).performClick();
		SeekBar brush = editor.findViewById(R.id.seekBarBrushSize);
		assertTrue(brush.isShown());
		brush.setProgress(30);
		editor.findViewById(R.id.imageView_colordraw).performClick();
		pickColour(0, 255, 0);

		// Both ends lie on row 460, which reads as sky once the stroke is undone, so the midpoint
		// (200, 460) turns green only through the stroke.
		float[] from = at(view, 20, 460), to = at(view, 380, 460);
		float x = mustache.getCenterX(), y = mustache.getCenterY();
		touch(view, MotionEvent.ACTION_DOWN, from[0], from[1]);
		// A middle move point gives the path more than one segment before the finger lifts.
		touch(view, MotionEvent.ACTION_MOVE, (from[0] + to[0]) / 2, to[1]);
		touch(view, MotionEvent.ACTION_MOVE, to[0], to[1]);
		touch(view, MotionEvent.ACTION_UP, to[0], to[1]);
		assertEquals(Color.GREEN, pixel(view, 200, 460));
		// The seek bar progress of 30 becomes the stroke width of the first drawn path.
		assertEquals(30, view.mDrawingList.get(0).getPaint().getStrokeWidth(), 0.01);

		editor.findViewById(R.id.imageView_Undo).performClick();
		assertEquals(SKY, pixel(view, 200, 460));
		editor.findViewById(R.id.imageView_Redo).performClick();
		assertEquals(Color.GREEN, pixel(view, 200, 460));

		editor.findViewById(R.id.imageView_draw_done).performClick();
		// After done, a 15-pixel drag moves the mustache centre by 15, and the drawing list still
		// holds its one stroke.
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		touch(view, MotionEvent.ACTION_MOVE, x + 15, y);
		touch(view, MotionEvent.ACTION_UP, x + 15, y);
		assertEquals(x + 15, mustache.getCenterX(), 0.01);
		assertEquals(1, view.mDrawingList.size());

		editor.findViewById(R.id.imageView_navigation).performClick();
		assertFalse(editor.findViewById(R.id.toolbar).isShown());
		editor.findViewById(R.id.imageView_navigation).performClick();
		assertTrue(editor.findViewById(R.id.toolbar).isShown());
	}
}
