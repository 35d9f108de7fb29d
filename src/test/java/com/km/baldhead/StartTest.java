/*
 * Checks the start screen's routes. Its two buttons open the gallery and the creations list, and
 * back closes it. A photo picked in the gallery comes back as a result that opens the editor with
 * that path and finishes start. Backing out of an empty gallery leaves start open and starts
 * nothing.
 */
package com.km.baldhead;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.GridView;

import com.km.baldhead.bean.AppConstant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

public class StartTest extends AppTest {

	@Test
	public void startOpensTheGalleryAndYourCreations() {
		Start start = Robolectric.buildActivity(Start.class).setup().get();
		start.findViewById(R.id.buttonCreate).performClick();
		// Each click's intent is read straight away, because getNextStartedActivity removes the
		// intent it returns.
		assertEquals(GalleryActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
		start.findViewById(R.id.buttonCreations).performClick();
		assertEquals(YourCreationActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backWithoutAnAdClosesStart() {
		Start start = Robolectric.buildActivity(Start.class).setup().get();
		// Back goes in as a down and up key pair, and with no ad ready, start must finish.
		start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(start.isFinishing());
	}

	@Test
	public void aPickedPhotoOpensTheEditorAndStartCloses() throws Exception {
		File jpg = photo(new File(storage, "DCIM/Camera/a.jpg"), true);
		// Only pictures count: the gallery lists the jpg and the png but not notes.txt, as the
		// count of 2 below shows.
		photo(new File(storage, "Pictures/b.png"), false);
		new File(storage, "Pictures/notes.txt").createNewFile();
		Start start = Robolectric.buildActivity(Start.class).setup().get();
		start.findViewById(R.id.buttonCreate).performClick();
		// Start opens the gallery for a result. Its request intent is reused both to build the
		// gallery and to deliver the answer back.
		ShadowActivity.IntentForResult request = shadowOf(start).getNextStartedActivityForResult();

		ActivityController<GalleryActivity> gallery = Robolectric.buildActivity(GalleryActivity.class, request.intent).setup();
		GridView grid = (GridView) gallery.get().findViewById(R.id.gridView);
		assertEquals(2, grid.getAdapter().getCount());
		// The test does not fix the gallery's order, so it finds the cell holding a.jpg before
		// tapping it.
		int position = ((com.km.baldhead.customgallery.ImageItem) grid.getAdapter().getItem(0)).getImagePath().endsWith("a.jpg") ? 0 : 1;
		grid.performItemClick(null, position, 0);
		assertTrue(gallery.get().isFinishing());
		// Picking must finish the gallery with RESULT_OK and the picked file's path in the result
		// extra.
		assertEquals(Activity.RESULT_OK, shadowOf(gallery.get()).getResultCode());
		Intent result = shadowOf(gallery.get()).getResultIntent();
		assertEquals(jpg.getPath(), result.getStringExtra(AppConstant.EXTRA_ORIGINAL_IMAGE_PATH));

		// Feeding that result back must start the editor with the same path and finish start.
		shadowOf(start).receiveResult(request.intent, Activity.RESULT_OK, result);
		Intent editor = shadowOf(start).getNextStartedActivity();
		assertEquals(FaceTrackerActivity.class.getName(), editor.getComponent().getClassName());
		assertEquals(jpg.getPath(), editor.getStringExtra(AppConstant.EXTRA_ORIGINAL_IMAGE_PATH));
		assertTrue(start.isFinishing());
	}

	@Test
	public void backFromAnEmptyGalleryLeavesStart() {
		Start start = Robolectric.buildActivity(Start.class).setup().get();
		start.findViewById(R.id.buttonCreate).performClick();
		ShadowActivity.IntentForResult request = shadowOf(start).getNextStartedActivityForResult();
		GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, request.intent).setup().get();
		assertTrue(gallery.findViewById(R.id.textWarn).isShown());
		gallery.onBackPressed();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(gallery).getResultCode());
		// Clearing the earlier started intents means the null check below sees only what the
		// cancelled result would start.
		shadowOf(start).clearNextStartedActivities();
		shadowOf(start).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(start).getNextStartedActivity());
		assertFalse(start.isFinishing());
	}
}
