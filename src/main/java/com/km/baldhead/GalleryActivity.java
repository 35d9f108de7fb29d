/*
 * Collects every .jpg, .jpeg and .png file found by walking the two folders depth first, then
 * shows them in a grid. The grid's adapter and its click listener both read the imageItems list,
 * so a clicked position maps straight to the path that is returned. The list is filled in full
 * before the adapter is made.
 */
package com.km.baldhead;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.km.baldhead.bean.AppConstant;
import com.km.baldhead.customgallery.GridViewAdapter;
import com.km.baldhead.customgallery.ImageItem;

import java.io.File;
import java.util.ArrayList;

/**
 * Lets the user pick a photo from DCIM and Pictures (subfolders too). The picked path goes back to
 * the caller under AppConstant.EXTRA_ORIGINAL_IMAGE_PATH; back returns RESULT_CANCELED.
 */
public class GalleryActivity extends Activity {

	/**
	 * Filled only in onCreate, before the grid gets its adapter. Grid positions index into it, so
	 * the two share one order.
	 */
	private ArrayList<ImageItem> imageItems = new ArrayList<ImageItem>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layoutgrid);
		// DCIM is scanned first, so its pictures come before those in Pictures.
		addImages(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM));
		addImages(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES));
		GridView gridView = findViewById(R.id.gridView);
		// This also covers folders that don't exist. No listener is set, so leaving this screen
		// sets no result.
		if (imageItems.isEmpty()) {
			gridView.setVisibility(View.GONE);
			findViewById(R.id.textWarn).setVisibility(View.VISIBLE);
			return;
		}
		gridView.setAdapter(new GridViewAdapter(this, R.layout.row_grid, imageItems));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Intent data = new Intent();
				data.putExtra(AppConstant.EXTRA_ORIGINAL_IMAGE_PATH, imageItems.get(position).getImagePath());
				setResult(RESULT_OK, data);
				finish();
			}
		});
	}

	/**
	 * listFiles gives null for a missing folder or a plain file, so nothing is added then.
	 */
	private void addImages(File dir) {
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			// Only the test is lowercased, so "IMG.JPG" matches while the item keeps its original
			// name.
			String name = file.getName().toLowerCase();
			if (file.isDirectory()) {
				addImages(file);
			} else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
				imageItems.add(new ImageItem(file.getName(), file.getAbsolutePath()));
			}
		}
	}
}
