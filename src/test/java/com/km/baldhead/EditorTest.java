package com.km.baldhead;

import static org.junit.Assert.*;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class EditorTest extends AppTest {

	@Test
	public void aFaceGetsASkinColouredBaldHeadThatTrimLaysAgain() throws Exception {
		FaceTrackerActivity editor = editor(photo(new File(storage, "DCIM/face.png"), true));
		View view = editor.findViewById(R.id.imgOriginal);
		assertNull(ShadowToast.getTextOfLatestToast());
		assertEquals(SKIN, pixel(view, 200, 85));
		assertEquals(SKIN, pixel(view, 200, 150));
		assertEquals(SKY, pixel(view, 200, 470));

		float[] head = at(view, 200, 85);
		touch(view, MotionEvent.ACTION_DOWN, head[0], head[1]);
		touch(view, MotionEvent.ACTION_MOVE, head[0], head[1] + 150);
		touch(view, MotionEvent.ACTION_UP, head[0], head[1] + 150);
		assertEquals(HAIR, pixel(view, 200, 85));
		editor.findViewById(R.id.imageView_trim).performClick();
		assertEquals(SKIN, pixel(view, 200, 85));
	}

	@Test
	public void withoutAFaceTheHeadIsCentred() throws Exception {
		FaceTrackerActivity editor = editor(photo(new File(storage, "DCIM/sky.png"), false));
		assertEquals("No face detected", ShadowToast.getTextOfLatestToast());
		View view = editor.findViewById(R.id.imgOriginal);
		assertEquals(0xFFF1C27D, pixel(view, 200, 250));
		assertEquals(SKY, pixel(view, 200, 480));
	}

	@Test
	public void anUnreadableFileFailsToLoad() throws Exception {
		File broken = new File(storage, "DCIM/broken.jpg");
		broken.getParentFile().mkdirs();
		java.nio.file.Files.write(broken.toPath(), "not a picture".getBytes());
		editor(broken);
		assertTrue(ShadowToast.showedToast("image loading failed"));
		assertTrue(ShadowToast.showedToast("No face detected"));
	}
}
