/*
 * Drives a saved picture from the editor through the creations screens. Two saves fill the images
 * folder. The creations grid, the picture viewer's share and delete, and the empty-folder warning
 * are then checked in turn. These screens share only the files on disk, so each step reads what
 * the one before it wrote or removed, and the steps must run in this order.
 */
package com.km.baldhead;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;

import com.km.baldhead.bean.AppConstant;
import com.km.baldhead.customgallery.ImageItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

public class CreationsTest extends AppTest {

	@Test
	public void savedPicturesAreListedNewestFirstViewedSharedAndDeleted() throws Exception {
		FaceTrackerActivity editor = editor(photo(new File(storage, "DCIM/face.png"), true));
		File folder = new File(AppConstant.IMAGES);
		for (int save = 1; save <= 2; save++) {
			if (save == 2) {
				// The second save waits a little over a second, and the wait below then needs the
				// folder to reach two entries, one per save.
				Thread.sleep(1100);
			}
			editor.findViewById(R.id.imageView_save).performClick();
			assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
			final int saved = save;
			// folder.list() is null while the folder does not yet exist. The test therefore idles
			// until the folder holds one file per save and one toast has shown per save.
			idleUntil(() -> folder.list() != null && folder.list().length == saved && ShadowToast.shownToastCount() == saved);
			assertEquals("Saved Successfully", ShadowToast.getTextOfLatestToast());
		}
		File[] files = folder.listFiles();
		// listFiles gives no set order, so sorting by path gives files[0] and files[1] a stable
		// meaning for the rest of the test.
		Arrays.sort(files);
		Bitmap png = BitmapFactory.decodeFile(files[0].getPath());
		// The saved picture keeps the bald head. At half its width and 85 of every 500 rows down,
		// the same relative point EditorTest reads at (200, 85), it is skin-coloured.
		assertEquals(SKIN, png.getPixel(png.getWidth() / 2, png.getHeight() * 85 / 500));
		// These times make files[1] the newer file whatever its name, so a newest-first grid must
		// put it at position 0.
		files[0].setLastModified(1000000000000L);
		files[1].setLastModified(2000000000000L);

		ActivityController<YourCreationActivity> creations = Robolectric.buildActivity(YourCreationActivity.class).setup();
		GridView grid = (GridView) creations.get().findViewById(R.id.gridView);
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals(files[1].getPath(), ((ImageItem) grid.getAdapter().getItem(0)).getImagePath());
		// Tapping the first cell must start the viewer for that picture.
		grid.performItemClick(null, 0, 0);
		Intent view = shadowOf(creations.get()).getNextStartedActivity();
		assertEquals(ImageDisplayScreen.class.getName(), view.getComponent().getClassName());

		ImageDisplayScreen display = Robolectric.buildActivity(ImageDisplayScreen.class, view).setup().get();
		// Sharing wraps a send intent in a chooser, and the inner intent's stream must be the file
		// URI of the newest picture.
		display.findViewById(R.id.buttonShare).performClick();
		Intent chooser = shadowOf(display).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Uri.fromFile(files[1]), share.getParcelableExtra(Intent.EXTRA_STREAM));

		display.findViewById(R.id.buttonDelete).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// Confirms the delete. Idling the main looper lets the deletion and the finish run before
		// the checks.
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(files[1].exists());
		assertTrue(display.isFinishing());

		// Pausing and resuming must reload the grid from disk, which drops the deleted file.
		creations.pause().resume();
		assertEquals(1, grid.getAdapter().getCount());
		files[0].delete();
		// With the folder emptied, a fresh creations screen shows the warning text instead of the
		// grid.
		ActivityController<YourCreationActivity> empty = Robolectric.buildActivity(YourCreationActivity.class).setup();
		assertTrue(empty.get().findViewById(R.id.textWarn).isShown());
		// Writing a picture back under the old name and resuming must swap the warning for the
		// grid again.
		photo(files[0], true);
		empty.pause().resume();
		assertTrue(empty.get().findViewById(R.id.gridView).isShown());
		assertFalse(empty.get().findViewById(R.id.textWarn).isShown());
	}
}
