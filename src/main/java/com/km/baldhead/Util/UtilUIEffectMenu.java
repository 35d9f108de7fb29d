/*
 * Fills the given layout with one square, clickable thumbnail per drawable id in stickers, and
 * reports a tap to the listener with that drawable's id.
 */
package com.km.baldhead.Util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.km.baldhead.R;
import com.km.baldhead.listener.EffectSelectListener;

import java.util.ArrayList;

public class UtilUIEffectMenu {
	public static ArrayList<ImageView> shapeViews = new ArrayList<ImageView>();

	public static void loadEffects(Context context,
			LinearLayout linearLayout,final EffectSelectListener listener,
			int[] stickers) {
		// The dimension is read in pixels and truncated to an int; it sets both the width and
		// height of each thumbnail.
		int imageSize = (int) context.getResources().getDimension(
				R.dimen.texture_view_size);
		if (linearLayout != null) {
			// Clearing first lets repeated calls replace the thumbnails instead of appending more.
			linearLayout.removeAllViewsInLayout();
		}
		for (int i = 0; i < stickers.length; ++i) {
			// Set layout parameters
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					imageSize, imageSize);
			layoutParams.setMargins(5, 1, 5, 1);
			layoutParams.gravity = android.view.Gravity.CENTER;

			final ImageView imageView = new ImageView(context);
			imageView.setLayoutParams(layoutParams);
			imageView.setImageResource(stickers[i]);
			// The view id is the drawable resource id, which is what the click handler passes to
			// onStickerSelect.
			imageView.setId(stickers[i]);

			// Notify the listener which sticker was pressed
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onStickerSelect(imageView.getId());
				}
			});

			// Adding imageview in linear layout
			linearLayout.addView(imageView);
		}
	}

}
