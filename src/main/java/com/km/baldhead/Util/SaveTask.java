/*
 * Writes a bitmap as a PNG file to external storage on a background thread while a progress dialog
 * is up, then reports success or failure with a toast. onPreExecute shows the dialog,
 * doInBackground runs saveImage and keeps its result in isSaved, and onPostExecute dismisses the
 * dialog and reads that flag. The file name comes from the current time to the second, so saves in
 * different seconds get different names.
 */
package com.km.baldhead.Util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.km.baldhead.R;
import com.km.baldhead.bean.AppConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SaveTask extends AsyncTask<Void, Void, Void> {

	private static Context mContext;
	private Bitmap mViewBitmap;
	private ProcessProgressDialog dialog;
    private boolean isSaved;
	public SaveTask(Context context, Bitmap bitmap) {
		mContext = context;
		mViewBitmap = bitmap;
	}

	/**
	 * The context is cast to Activity here because the dialog inflates its layout through it, so
	 * passing any other Context fails.
	 */
	@Override
	protected void onPreExecute() {
		// Display process dialog
		dialog = new ProcessProgressDialog((Activity) mContext);
		 
		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(Void... params) {		 
		isSaved = saveImage();		 
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// Dismiss dialog
		if (dialog != null) {
			dialog.dismissDialog();
		}
		if(isSaved) Toast.makeText(mContext, "Saved Successfully", Toast.LENGTH_SHORT).show();
		else
			Toast.makeText(mContext, "Saving Failed.", Toast.LENGTH_SHORT).show();
		super.onPostExecute(result);
	}
	public static String getCurrentImageName() {
		DateFormat fmt = new SimpleDateFormat("yyyyMMddHHmmss");
		return fmt.format(new Date()) + AppConstant.FILE_EXTENSION;
	}
	private boolean saveImage() {
		
		
		// The storage root, the image_path string and the timestamped name are joined with no
		// separator, so image_path has to supply the slashes.
		String stringPath = Environment.getExternalStorageDirectory()
				.toString() + mContext.getString(R.string.image_path) + getCurrentImageName();
		boolean isSaved = false;
		File file = new File(stringPath);
		// Creates any missing folders on the path so the stream can open the file.
		file.getParentFile().mkdirs();
		try {
			FileOutputStream fos = new FileOutputStream(file);
			// PNG is lossless, so the quality value of 90 does not change the output.
			mViewBitmap.compress(CompressFormat.PNG, 90, fos);

			fos.flush();
			fos.close();
			isSaved = true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Recycle bitmap
		if (mViewBitmap != null) {
			// The bitmap is recycled whether or not the write succeeded, so the task owns it and
			// the caller should not draw it after execute.
			mViewBitmap.recycle();
			mViewBitmap = null;
		}
		return isSaved;
	}

	// Crop transparent pixel from image
	private Bitmap cropTransparentArea(Bitmap bitmap) {
		// Bounds start inverted so the first non-transparent pixel sets them; on a fully
		// transparent image maxx stays 0 and minx stays the width, the computed width is negative,
		// and the original bitmap is returned.
		int minx = bitmap.getWidth();
		int miny = bitmap.getHeight();
		int maxx = 0;
		int maxy = 0;
		for (int x = 0; x < bitmap.getWidth(); x++) {
			for (int y = 0; y < bitmap.getHeight(); y++) {
				int a = bitmap.getPixel(x, y);
				if (a != Color.TRANSPARENT) {
					if (miny > y)
						miny = y;
					if (maxy < y)
						maxy = y;
					if (minx > x)
						minx = x;
					if (maxx < x)
						maxx = x;
				}
			}
		}
		int width = maxx - minx;
		int height = maxy - miny;
		if (width > 0 && height > 0) {
			return Bitmap.createBitmap(bitmap, minx, miny, width, height);
		}
		return bitmap;
	}
}
