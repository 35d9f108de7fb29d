/*
 * Checks adding text in the editor. Empty input is refused with a message. Typed text is added in
 * the picked red. A font choice replaces the text object with a restyled one at the same centre.
 * Done then hides the top tools.
 */
package com.km.baldhead;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.km.baldhead.view.StickerViewPath;
import com.km.baldhead.view.TextObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class TextTest extends AppTest {

	@Test
	public void typedTextIsAddedInThePickedColourAndRestyled() throws Exception {
		FaceTrackerActivity editor = editor(photo(new File(storage, "DCIM/face.png"), true));
		StickerViewPath view = editor.findViewById(R.id.imgOriginal);
		editor.findViewById(R.id.imageView_text).performClick();
		assertTrue(editor.findViewById(R.id.layout_add_text_main).isShown());

		// Next with an empty field must toast the empty-text message and add nothing.
		editor.findViewById(R.id.imageView_next).performClick();
		assertEquals(editor.getString(R.string.msg_empty_text), ShadowToast.getTextOfLatestToast());
		assertTrue(view.getImages().isEmpty());

		editor.findViewById(R.id.imageView_color).performClick();
		pickColour(255, 0, 0);
		((EditText) editor.findViewById(R.id.editText_add_text)).setText("Bald!");
		editor.findViewById(R.id.imageView_next).performClick();
		assertEquals("text added", ShadowToast.getTextOfLatestToast());
		TextObject text = (TextObject) view.getImages().get(0);
		assertEquals("Bald!", text.getCurrentText());
		assertEquals(Color.RED, text.getColor());
		assertTrue(text.containsPoint(text.getCenterX(), text.getCenterY()));
		// Adding text switches the panel to the font choices.
		assertTrue(editor.findViewById(R.id.layout_add_text_font).isShown());

		LinearLayout fonts = editor.findViewById(R.id.linearLayout_text_styles);
		assertEquals(5, fonts.getChildCount());
		fonts.getChildAt(2).performClick();
		// Choosing a font puts a new object in place of the first, so the count stays one while
		// the text and centre carry over.
		TextObject restyled = (TextObject) view.getImages().get(0);
		assertEquals(1, view.getImages().size());
		// Child 2 of the five-entry font strip maps to this font file.
		assertEquals("fonts/KaushanScript-Regular.otf", restyled.getFont());
		assertEquals("Bald!", restyled.getCurrentText());
		assertEquals(text.getCenterX(), restyled.getCenterX(), 0.01);
		assertEquals(text.getCenterY(), restyled.getCenterY(), 0.01);

		editor.findViewById(R.id.imageView_done_text).performClick();
		assertFalse(editor.findViewById(R.id.topbartools).isShown());
	}
}
