/*
 * Checks the bitmap rules against worked numbers: decoding with and without sampling, fitting with
 * recycling, the skin and hue filters, and hit-testing a turned sticker. Each test builds its own
 * input, and only the first writes a photo into the shared storage.
 */
package com.km.baldhead;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;

import com.km.baldhead.Util.BitmapUtil;
import com.km.baldhead.Util.EffectUtils;
import com.km.baldhead.Util.UtilBulge;
import com.km.baldhead.view.ImageObjectPath;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

public class BitmapRulesTest extends AppTest {

	@Test
	public void aPictureIsDownsampledToAboutTheViewAndFitted() throws Exception {
		File file = photo(new File(storage, "DCIM/p.png"), true);
		// Unsampled, the 400 x 500 photo keeps its full size.
		Bitmap full = BitmapUtil.getBitmapFromUri(RuntimeEnvironment.getApplication(), 100, 100, false, null, file.getPath());
		assertEquals(400, full.getWidth());
		Bitmap sampled = BitmapUtil.getBitmapFromUri(RuntimeEnvironment.getApplication(), 100, 100, true, null, file.getPath());
		// Sampling for 100 x 100 halves while both halves stay large enough: 200 x 250 passes, 100
		// x 125 passes, and 50 x 62 fails, so inSampleSize is 4.
		assertEquals(100, sampled.getWidth());
		assertEquals(125, sampled.getHeight());

		// The fit scale is min(300/100, 300/125) = 2.4, giving 240 x 300. The scaled bitmap is a
		// new one, so the input is recycled.
		Bitmap fitted = UtilBulge.createScaledBitmapWithRecycledPassed(sampled, 300, 300, UtilBulge.ScalingLogic.FIT);
		assertEquals(240, fitted.getWidth());
		assertEquals(300, fitted.getHeight());
		assertTrue(sampled.isRecycled());
		assertNull(UtilBulge.createScaledBitmapWithRecycledPassed(null, 300, 300, UtilBulge.ScalingLogic.FIT));
	}

	@Test
	public void onlyColoursNearTheSkinStayAndTransparencyIsKept() {
		// The test expects a colour close to the skin to stay, farther ones to become the skin
		// colour, and transparency to be kept.
		int skin = Color.rgb(200, 150, 120);
		Bitmap src = Bitmap.createBitmap(new int[] { Color.rgb(225, 175, 145), Color.rgb(231, 150, 120), Color.BLUE,
				Color.TRANSPARENT }, 4, 1, Bitmap.Config.ARGB_8888);
		Bitmap out = EffectUtils.filterObjects(src, skin);
		assertEquals(Color.rgb(225, 175, 145), out.getPixel(0, 0));
		assertEquals(skin, out.getPixel(1, 0));
		assertEquals(skin, out.getPixel(2, 0));
		assertEquals(Color.TRANSPARENT, out.getPixel(3, 0));
	}

	@Test
	public void huesJustAcrossZeroDegreesStayNearARed() {
		Bitmap src = Bitmap.createBitmap(new int[] { Color.rgb(255, 0, 20), Color.rgb(255, 20, 0), Color.GREEN }, 3, 1,
				Bitmap.Config.ARGB_8888);
		// The test expects a red just below zero degrees to stay when the reference is just above
		// it, and green to turn into the reference.
		Bitmap out = EffectUtils.getHueFilterImage(src, Color.rgb(255, 20, 0));
		assertEquals(Color.rgb(255, 0, 20), out.getPixel(0, 0));
		assertEquals(Color.rgb(255, 20, 0), out.getPixel(2, 0));
	}

	@Test
	public void aTurnedStickerIsHitWhereItIsDrawn() {
		ImageObjectPath sticker = new ImageObjectPath(Bitmap.createBitmap(100, 20, Bitmap.Config.ARGB_8888), null);
		// Fitting 100 x 20 into 200 x 40 gives scale 2 about the centre (100, 20), covering x 0 to
		// 200 and y 0 to 40.
		sticker.load(null, new RectF(0, 0, 200, 40));
		assertTrue(sticker.containsPoint(190, 20));
		// Turned a quarter, it spans x 80 to 120 and y -80 to 120. So (190, 20) is now outside and
		// (100, 110) is inside.
		sticker.setAngle((float) (Math.PI / 2));
		assertFalse(sticker.containsPoint(190, 20));
		assertTrue(sticker.containsPoint(100, 110));
	}
}
