package com.km.baldhead;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.km.baldhead.bean.AppConstant;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the app's tests share: one external storage (AppConstant.IMAGES is fixed once), a photo, waiting, touches. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	static final int SKIN = Color.rgb(224, 172, 140), HAIR = Color.rgb(20, 20, 20), SKY = Color.rgb(30, 60, 200);
	File storage;

	@Before
	public void sharedStorage() {
		storage = Paths.get(AppConstant.IMAGES).getParent().getParent().toFile();
		delete(storage);
		ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
	}

	static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}

	/** A 400 x 500 photo: sky, dark hair from y 40 to 200 and, with a face, a skin oval from (110, 100) to (290, 420). */
	static File photo(File file, boolean face) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(400, 500, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(SKY);
		Paint paint = new Paint();
		paint.setColor(HAIR);
		canvas.drawOval(100, 40, 300, 200, paint);
		if (face) {
			paint.setColor(SKIN);
			canvas.drawOval(110, 100, 290, 420, paint);
		}
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}

	static void idleUntil(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			SystemClock.sleep(20);
		} while (System.currentTimeMillis() < end);
		assertTrue("timed out", done.getAsBoolean());
	}

	/** The editor on a photo, once the picture is read and the bald head laid. */
	FaceTrackerActivity editor(File photo) {
		Intent intent = new Intent().putExtra(AppConstant.EXTRA_ORIGINAL_IMAGE_PATH, photo.getPath());
		final FaceTrackerActivity activity = Robolectric.buildActivity(FaceTrackerActivity.class, intent).setup().get();
		idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
		return activity;
	}

	/** Where a point of the 400 x 500 photo lies in the editor's picture view. */
	static float[] at(View view, float x, float y) {
		float s = Math.min(view.getWidth() / 400f, view.getHeight() / 500f);
		return new float[] { (view.getWidth() - 400 * s) / 2 + x * s, (view.getHeight() - 500 * s) / 2 + y * s };
	}

	/** The colour the view shows at that point of the photo. */
	static int pixel(View view, float x, float y) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		float[] p = at(view, x, y);
		return bitmap.getPixel((int) p[0], (int) p[1]);
	}

	/** The seek bars under a view, in order. */
	static List<SeekBar> seekBars(View view, List<SeekBar> found) {
		if (view instanceof SeekBar) {
			found.add((SeekBar) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				seekBars(((ViewGroup) view).getChildAt(i), found);
			}
		}
		return found;
	}

	/** Picks a colour in the colour picker that is open, with OK. */
	static void pickColour(int red, int green, int blue) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		List<SeekBar> bars = seekBars(dialog.getWindow().getDecorView(), new ArrayList<>());
		bars.get(0).setProgress(red);
		bars.get(1).setProgress(green);
		bars.get(2).setProgress(blue);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Sends one touch event with one or two fingers (x0, y0, x1, y1 ...). */
	static void touch(View view, int action, float... xy) {
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
			coords[i].pressure = 1;
		}
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}
}
