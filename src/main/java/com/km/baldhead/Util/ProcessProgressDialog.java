/*
 * Shows a full-screen, non-cancelable translucent dialog that plays a frame animation as soon as
 * it is constructed, and dismissDialog stops the animation and closes the dialog.
 */
package com.km.baldhead.Util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.km.baldhead.R;

public class ProcessProgressDialog{
	private Activity mContext;
	private Dialog dialog;
	AnimationDrawable frameAnimation;

	public ProcessProgressDialog(Activity context) {
		mContext = context;
		initDialog();
	}

	private void initDialog() {
		dialog = new Dialog(mContext,
				android.R.style.Theme_Translucent);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View v = mContext.getLayoutInflater().inflate(R.layout.process_dialog,null);
		dialog.setContentView(v);
		dialog.setCancelable(false);

		// The image's drawable has to be an AnimationDrawable or the cast fails; the callback and
		// visibility calls let its frames redraw the ImageView once started.
		final ImageView imageViewProcess = dialog
				.findViewById(R.id.imageViewProcess);
		frameAnimation = (AnimationDrawable) imageViewProcess
				.getDrawable();
		frameAnimation.setCallback(imageViewProcess);
		frameAnimation.setVisible(true, true);
		frameAnimation.start();
		dialog.show();

	}
	public void dismissDialog() {
		if (frameAnimation != null)
			frameAnimation.stop();
		dialog.dismiss();
	}
}
