/*
 * Shows a saved picture named by the intent's "imgPath" extra, loaded by the shared image loader
 * as a file URI, and lets the user delete or share that file. Deleting asks first, removes the
 * file and always closes the screen. Sharing sends the file as a PNG stream through a chooser, and
 * the loader's memory cache is cleared on destroy.
 */
package com.km.baldhead;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.dexati.adclient.AdMobManager;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

/**
 * It loads a created image from its file and user can delete or share the image
 */

public class ImageDisplayScreen extends Activity {
	/**
	 * Path from the launching intent, used by the display, delete and share steps.
	 */
	String imagePath;
	private final static String TAG = "KM";
	private ImageView imageView;
	private ImageLoader imgLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_image_display_screen);

		imgLoader = ImageLoader.getInstance();
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.loader)
				.showImageOnFail(android.R.drawable.ic_menu_gallery).showImageForEmptyUri(android.R.drawable.ic_menu_gallery);
		DisplayImageOptions options = builder.build();
		imageView = findViewById(R.id.imageview_showimage);
		imagePath = getIntent().getStringExtra("imgPath");
		imgLoader.displayImage("file://" + imagePath, imageView, options);

		Tracker t = ((ApplicationController) getApplication()).getTracker();
		t.setScreenName("ImageDisplayScreen");
		t.send(new HitBuilders.AppViewBuilder().build());

		// show ad
		if (AdMobManager.isReady(getApplication())) {
			AdMobManager.show();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is taken over only when an ad is ready: the ad shows and the screen finishes.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			if (AdMobManager.isReady(getApplication())) {
				AdMobManager.show();
				finish();
				return true;

			}
		}
		return super.onKeyDown(keyCode, event);
	}

	public void onDelete(View v) {
		new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setTitle("Delete File ?")
				.setMessage("Are you sure you want to delete Your Creation?. You will lose it permanently.")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The screen finishes whether or not the delete succeeds; only a success
						// shows a toast.
						File f = new File(imagePath);
						boolean deleted = f.delete();
						if (deleted) {
							Toast.makeText(ImageDisplayScreen.this, "Creation deleted.", Toast.LENGTH_SHORT).show();
						}
						finish();
					}

				}).setNegativeButton("No", null).show();

	}

	public void onShare(View v) {
		try {
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("image/png");
			// The file is passed to the receiving app as a file: URI built from the path.
			share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
			startActivity(Intent.createChooser(share, "My Photo"));
		} catch (Exception e) {
			Log.v(TAG, "Error sharing photo");
		}
	}

	@Override
	protected void onDestroy() {
		if (imgLoader != null) {
			// Drops the loader's in-memory images when the screen closes.
			imgLoader.clearMemoryCache();
		}
		super.onDestroy();
	}

}
