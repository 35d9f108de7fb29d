/*
 * Feeds an adapter view one cell per drawable id from the constructor's array: getView inflates or
 * reuses a tools_item cell and shows that position's id in its hair_item image.
 */
package com.km.baldhead.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.km.baldhead.R;

public class ToolsAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater inflator;
	/**
	 * Must be non-null before the adapter is attached, since every count and lookup indexes it
	 * directly.
	 */
	private int[] baldArray = null;

	public ToolsAdapter(Context con, int[] stickers) {
		mContext = con;
		baldArray = stickers;
	}

	public int getCount() {
		return baldArray.length;
	}

	public Object getItem(int position) {
		return baldArray[position];
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ImageView stickerImgView;
		inflator = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflate only when no recycled cell is offered.
		if (convertView == null) {
			convertView = inflator.inflate(R.layout.tools_item, null);
		}
		stickerImgView = convertView.findViewById(R.id.hair_item);
		stickerImgView.setImageResource(baldArray[position]);
		return convertView;
	}
}
