/*
 * Binds a list of ImageItem to grid cells. Cells are reused when the grid offers one, and
 * thumbnails come from the shared image loader through a file URI.
 */
package com.km.baldhead.customgallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.km.baldhead.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Grid of pictures: each cell shows the thumbnail of the file, loaded by the image loader, and
 * the item's title under it.
 */
public class GridViewAdapter extends ArrayAdapter<ImageItem> {
	private int layoutResourceId;

	public GridViewAdapter(Context context, int layoutResourceId, ArrayList<ImageItem> data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A cell is inflated only when there is none to reuse. attachToRoot is false because the
		// grid adds the cell itself.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
		}
		ImageItem item = getItem(position);
		((TextView) convertView.findViewById(R.id.text)).setText(item.getTitle());
		ImageLoader.getInstance().displayImage("file://" + item.getImagePath(),
				(ImageView) convertView.findViewById(R.id.image));
		return convertView;
	}

	public void updateItems(ArrayList<ImageItem> items) {
		// Turning notify off keeps clear and addAll from each refreshing the grid. The one
		// notifyDataSetChanged at the end refreshes once and turns notify back on.
		setNotifyOnChange(false);
		clear();
		addAll(items);
		notifyDataSetChanged();
	}

	/**
	 * Clears the singleton loader's memory cache, so every grid loses its cached thumbnails, not
	 * just this one.
	 */
	public void cleanMemory() {
		ImageLoader.getInstance().clearMemoryCache();
	}
}
