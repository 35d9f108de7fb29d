package com.km.baldhead;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.km.baldhead.view.StickerViewPath;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class EditorTest extends AppTest {

	@Test
	public void faceGetsASkinColouredBaldHead() throws Exception {
		FaceTrackerActivity editor = editor(photo(new File(storage, "DCIM/face.png"), true));
		StickerViewPath view = (StickerViewPath) editor.findViewById(R.id.imgOriginal);
		Bitmap result = view.getResultBitmap();
		float s = result.getWidth() / 400f;
		int hair = result.getPixel((int) (200 * s), (int) (85 * s));
		System.out.println("size " + view.getWidth() + "x" + view.getHeight() + " result " + result.getWidth() + "x" + result.getHeight() + " px " + Integer.toHexString(hair) + " toast " + ShadowToast.getTextOfLatestToast());
		assertTrue(Integer.toHexString(hair), Color.red(hair) > 150);
	}
}
