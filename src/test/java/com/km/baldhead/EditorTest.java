/*
 * Checks how the editor lays a bald head over a loaded photo. With a face, skin colour covers the
 * top of the head, and trim restores it after a drag uncovers the hair. Without a face, the editor
 * toasts that none was found. An unreadable file toasts both failures. A face at the side of a
 * wide photo still gets its skin sampled. Closing the editor during the background read ends it
 * without a toast.
 */
package com.km.baldhead;

import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.km.baldhead.bean.AppConstant;
import com.km.baldhead.view.StickerViewPath;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class EditorTest extends AppTest {

	@Test
	public void aFaceGetsASkinColouredBaldHeadThatTrimLaysAgain() throws Exception {
		FaceTrackerActivity editor = editor(photo(new File(storage, "DCIM/face.png"), true));
		View view = editor.findViewById(R.id.imgOriginal);
		assertNull(ShadowToast.getTextOfLatestToast());
		// Rows 85 and 150 of column 200 lie under the skin-coloured head, while row 470 below it
		// stays sky.
		assertEquals(SKIN, pixel(view, 200, 85));
		assertEquals(SKIN, pixel(view, 200, 150));
		assertEquals(SKY, pixel(view, 200, 470));

		float[] head = at(view, 200, 85);
		// Dragging down 150 from the top of the head uncovers the hair at row 85, and trim must
		// cover it again.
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
		// Without a face the head is centred, so the middle point (200, 250) carries the head's
		// colour.
		assertEquals(0xFFF1C27D, pixel(view, 200, 250));
		assertEquals(SKY, pixel(view, 200, 480));
	}

	@Test
	public void anUnreadableFileFailsToLoad() throws Exception {
		File broken = new File(storage, "DCIM/broken.jpg");
		broken.getParentFile().mkdirs();
		// The file holds text bytes, so decoding fails and the editor must toast both the loading
		// failure and the missing face.
		java.nio.file.Files.write(broken.toPath(), "not a picture".getBytes());
		editor(broken);
		assertTrue(ShadowToast.showedToast("image loading failed"));
		assertTrue(ShadowToast.showedToast("No face detected"));
	}

	@Test
	public void aFaceAtTheSideOfAWidePhotoIsSampledForItsSkin() throws Exception {
		File file = new File(storage, "DCIM/wide.png");
		// The face picture is pasted at x 1000 of a 1500-wide sky canvas, so its centre column 200
		// lands at 1200. The result is read at that same fraction of its width.
		Bitmap wide = Bitmap.createBitmap(1500, 500, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(wide);
		canvas.drawColor(SKY);
		canvas.drawBitmap(BitmapFactory.decodeFile(photo(file, true).getPath()), 1000, 0, null);
		wide.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
		Bitmap result = ((StickerViewPath) editor(file).findViewById(R.id.imgOriginal)).getResultBitmap();
		assertEquals(SKIN, result.getPixel(result.getWidth() * 1200 / 1500, result.getHeight() * 85 / 500));
	}

	@Test
	public void closingTheEditorWhileThePictureIsReadEndsTheReadQuietly() throws Exception {
		List<Runnable> reads = new ArrayList<>();
		// Queuing the read tasks lets the test run the read by hand before destroying the editor,
		// while the read's result still waits on the main looper.
		ShadowPausedAsyncTask.overrideExecutor(reads::add);
		Intent intent = new Intent().putExtra(AppConstant.EXTRA_ORIGINAL_IMAGE_PATH, photo(new File(storage, "DCIM/face.png"), true).getPath());
		ActivityController<FaceTrackerActivity> editor = Robolectric.buildActivity(FaceTrackerActivity.class, intent).setup();
		reads.get(0).run();
		editor.pause().stop().destroy();
		// Destroying the editor must dismiss its progress dialog, and the result delivered on idle
		// must show no toast.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowToast.getTextOfLatestToast());
	}
}
