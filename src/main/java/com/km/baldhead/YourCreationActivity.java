/*
 * Shows the saved images as a grid, newest first, and opens a tapped one in ImageDisplayScreen.
 * Each onResume rescans the image folder through getData into imageItems, then either builds the
 * adapter and click listener once or hands the new list to the existing adapter. An empty folder
 * hides the grid and shows a warning text instead. An ad is shown on create and on back when the
 * ad manager reports ready.
 */
package com.km.baldhead;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.dexati.adclient.AdMobManager;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.km.baldhead.bean.AppConstant;
import com.km.baldhead.customgallery.GridViewAdapter;
import com.km.baldhead.customgallery.ImageItem;

import java.io.File;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;

public class YourCreationActivity extends Activity {
	private static final String TAG = "KM";
	/**
	 * Formats each file's modification time as month abbreviation, day, 12-hour time and AM/PM
	 * marker for the grid labels.
	 */
	@SuppressLint("SimpleDateFormat")
	private static final SimpleDateFormat sdf = new SimpleDateFormat(
			"MMM dd hh:mm aaa");
	private GridViewAdapter customGridAdapter;
	private ArrayList<ImageItem> imageItems = new ArrayList<ImageItem>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layoutgrid);
		Tracker t = ((ApplicationController) getApplication()).getTracker();
		t.setScreenName("YourCreationActivity");
		// Send a screen view.
		t.send(new HitBuilders.AppViewBuilder().build());
		if (AdMobManager.isReady(getApplication())) {
			AdMobManager.show();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When an ad is ready, back shows it, closes the screen and consumes the key; otherwise
		// default back handling runs.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& AdMobManager.isReady(getApplication())) {
			AdMobManager.show();
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Replaces imageItems with a fresh list on every call, so a missing folder or a failed listing
	 * leaves it empty.
	 */
	private void getData() {
		imageItems = new ArrayList<ImageItem>();
		final File imageFolder = new File(AppConstant.IMAGES);
		if (imageFolder.exists()) {
			File[] files = imageFolder.listFiles(new FilenameFilter() {
				public boolean accept(File dir, String name) {
					// The name is lowercased before the check, so upper-case extensions match only
					// if FILE_EXTENSION is lower case.
					return name.toLowerCase().endsWith(AppConstant.FILE_EXTENSION);
				}
			});
			if (files == null) {
				return;
			}
			// Sort the files, newest first
			Arrays.sort(files, new Comparator<File>() {
				// The parameters are named in swapped order, so comparing f1 to f2 puts larger
				// lastModified values, the newer files, first.
				public int compare(File f2, File f1) {
					return Long.valueOf(f1.lastModified()).compareTo(
							f2.lastModified());
				}
			});

			for (File file : files) {
				String datestr = sdf.format(new Date(file.lastModified()));
				imageItems.add(new ImageItem(datestr, file.getAbsolutePath()));
			}
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// Rescanning on every resume makes images saved elsewhere appear when the user returns
		// here.
		getData();
		final GridView gridView = findViewById(R.id.gridView);
		TextView warn = findViewById(R.id.textWarn);

		if (imageItems.size() > 0) {
			warn.setVisibility(View.GONE);
			gridView.setVisibility(View.VISIBLE);
			/**
			 * The adapter is created once and then only updated with new
			 * items
			 **/
			if (customGridAdapter == null) {
				Log.e(TAG, "new adapter:" + imageItems.size() + " items");
				customGridAdapter = new GridViewAdapter(this,
						R.layout.row_grid, imageItems);
				gridView.setAdapter(customGridAdapter);
				gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View v,
							int position, long id) {
						// The click reads the imageItems field at tap time, which holds the list
						// last passed to the adapter, so position lines up with the grid.
						Intent intent = new Intent(YourCreationActivity.this,
								ImageDisplayScreen.class);
						intent.putExtra("imgPath",
								imageItems.get(position).getImagePath());
						startActivity(intent);
					}
				});
			} else {
				Log.e(TAG, "update adapter:" + imageItems.size() + " items");
				customGridAdapter.updateItems(imageItems);
			}
		} else {
			gridView.setVisibility(View.GONE);
			warn.setVisibility(View.VISIBLE);
		}

	}

	@Override
	protected void onDestroy() {
		if (customGridAdapter != null)
			customGridAdapter.cleanMemory();
		super.onDestroy();
	}
}
