package com.km.baldhead;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.dexati.adclient.AdMobManager;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.km.baldhead.bean.AppConstant;

import java.io.File;

/**
 * Here user can pick an image from gallery to edit photo. It lets user to make his bald head, given some stickers
 * and draw on it as per their wish.
 */

public class Start extends Activity {

	private static final int REQUEST_GALLERY_IMAGE = 1;

	/**
	 * Screen height in pixels, set each time this screen is created.
	 */
	public static int height;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start);
		height = getResources().getDisplayMetrics().heightPixels;
		Tracker t = ((ApplicationController) getApplication()).getTracker();
		t.setScreenName("Start");
		t.send(new HitBuilders.AppViewBuilder().build());

		// show ad
		if (AdMobManager.isReady(getApplication())) {
			AdMobManager.show();
		}

	}

	/**
	 * Back shows the ad and closes only when an ad is ready.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			if (AdMobManager.isReady(getApplication())) {
				AdMobManager.show();
				finish();
				return true;

			}
		}
		return super.onKeyDown(keyCode, event);
	}

	public void createBaldHead(View v) {

		Intent gallery = new Intent(this, GalleryActivity.class);
		startActivityForResult(gallery, REQUEST_GALLERY_IMAGE);
	}

	public void yourCreations(View v) {
		startActivity(new Intent(this, YourCreationActivity.class));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQUEST_GALLERY_IMAGE:

			// Needs RESULT_OK, a result intent and a non-empty path; otherwise nothing opens and
			// Start stays.
			if (resultCode == Activity.RESULT_OK && data != null) {
				String imagePath = data.getStringExtra(AppConstant.EXTRA_ORIGINAL_IMAGE_PATH);
				if (!TextUtils.isEmpty(imagePath)) {
					// The path is sent both as the data URI and as the EXTRA_ORIGINAL_IMAGE_PATH extra
					// that FaceTrackerActivity reads. Start then finishes, so it is not left under
					// the editor.
					Intent intent = new Intent(Start.this, FaceTrackerActivity.class);
					intent.setData(Uri.fromFile(new File(imagePath)));
					intent.putExtra(AppConstant.EXTRA_ORIGINAL_IMAGE_PATH, imagePath);
					intent.putExtra(AppConstant.EXTRA_FROM_GALLERY, true);
					startActivity(intent);
					finish();
				}
			}
			break;

		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
