package com.km.baldhead;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import com.km.baldhead.bean.AppConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startOpensGallery() {
		Start start = Robolectric.buildActivity(Start.class).setup().get();
		start.findViewById(R.id.buttonCreate).performClick();
		Intent next = shadowOf(start).getNextStartedActivity();
		assertEquals(GalleryActivity.class.getName(), next.getComponent().getClassName());
		System.out.println("EXT " + Environment.getExternalStorageDirectory() + " IMAGES " + AppConstant.IMAGES);
	}

	@Test
	public void second() {
		System.out.println("EXT2 " + Environment.getExternalStorageDirectory() + " IMAGES " + AppConstant.IMAGES);
	}
}
