/*
 * Builds and drives the add-text panel, which puts text stickers on a StickerViewPath and restyles
 * them. The constructor finds the panel views, registers itself as the sticker view's tap listener
 * and fills the font-style strip, so it must be built after the parent layout is inflated. Typing
 * text and pressing next creates a centered TextObject in the color saved by the color picker,
 * then swaps the main panel for the font panel. Picking a font rebuilds the newest sticker with
 * that font, and double-tapping any sticker offers to delete it.
 */
package com.km.baldhead;

import afzkl.development.colorpickerview.dialog.ColorPickerDialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.km.baldhead.view.CustomTouchPath;
import com.km.baldhead.view.ImageObjectPath;
import com.km.baldhead.view.StickerViewPath;
import com.km.baldhead.view.TextObject;

import java.util.Random;

public class CustomAddText implements View.OnClickListener, StickerViewPath.TapListener {

    private StickerViewPath mStickerView;
    private Context mContext;
    private View mParentView;
    private Point mPoint;
    private View mLayoutFontStyle;
    private View mLayoutTextMain;
    private LinearLayout mContainerLayoutTextStyle;
    private EditText mEditTextAddText;
    /**
     * Parallel to text_style_path: entry i is the preview label and entry i of the other array is
     * the font asset it is drawn in, so both must keep the same length and order.
     */
    private String[] text_style = {"Abc","Abc", "Abc", "Abc", "Abc"};
    private String[] text_style_path = {"fonts/AlexBrush-Regular.ttf", "fonts/Chunkfive.otf",
            "fonts/KaushanScript-Regular.otf", "fonts/Nobile-Regular.ttf", "fonts/Quicksand-Regular.otf"};
    /**
     * Display density, used to turn the base font size into pixels.
     */
    private float scale;

    public CustomAddText(Context context, StickerViewPath stickerView, View parentView, Point point) {
        mContext = context;
        mStickerView = stickerView;
        mParentView = parentView;
        mPoint = point;
        initViews();
        addTextStyleCategory();
    }

    private void initViews() {
        mLayoutFontStyle = mParentView.findViewById(R.id.layout_add_text_font);
        mLayoutTextMain = mParentView.findViewById(R.id.layout_add_text_main);
        mContainerLayoutTextStyle = mParentView.findViewById(R.id.linearLayout_text_styles);
        // From here on, double taps on stickers reach onDoubleTapListener below.
        mStickerView.setOnTapListener(this);
        mEditTextAddText = mParentView.findViewById(R.id.editText_add_text);
        scale = mContext.getResources().getDisplayMetrics().density;
    }

    //Handle on click event for this panel
    @Override
    public void onClick(View v)
    {
        switch (v.getId()) {
            case R.id.imageView_color:
                // Turns off free-hand drawing before the picker opens.
                mStickerView.setFreeHandDrawMode(false);
                showColorPickerDialog();
                break;
            case R.id.imageView_next:
                addTextObject();
                break;
            case R.id.imageView_back:
                mLayoutFontStyle.setVisibility(View.GONE);
                mLayoutTextMain.setVisibility(View.VISIBLE);
                break;
            case R.id.imageView_done_text:
                mLayoutFontStyle.setVisibility(View.GONE);
                // Hides both panels before handing control back; the cast below requires the
                // context to be a FaceTrackerActivity, or it throws ClassCastException.
                mLayoutTextMain.setVisibility(View.GONE);
                ((FaceTrackerActivity)mContext).onClickAddTextNext();
                break;
        }
    }

    /**
     * Asset path of the most recently picked font; the click handler sets it before passing it on.
     */
    private String font;
    //Add text style items to the style container
    private void addTextStyleCategory() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Clears the earlier items so repeated calls don't stack them.
        mContainerLayoutTextStyle.removeAllViews();
        for (int i = 0; i < text_style.length; i++) {
            RelativeLayout icon = (RelativeLayout) inflater.inflate(
                    R.layout.layout_text_style_item, null);
            // The view id doubles as the index into text_style_path, which is how the click
            // handler below finds the font for the tapped item.
            icon.setId(i);
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    font = text_style_path[v.getId()];
                    // Passing 0 as the color means keep the sticker's current color.
                    updateTextObjectProperty(font, 0);
                }
            });
            TextView textViewStyle = icon
                    .findViewById(R.id.textView_text_style);
            textViewStyle.setText(text_style[i]);
            textViewStyle.setTextColor(mContext.getResources().getColor(
                    android.R.color.white));
            String font = text_style_path[i];
            Typeface tf = Typeface.createFromAsset(mContext.getAssets(), font);
            textViewStyle.setTypeface(tf);
            mContainerLayoutTextStyle.addView(icon);
        }
    }

    //Update text object property
    private void updateTextObjectProperty(String newFontStyle, int newColor) {
        // Picks a random spot between a quarter of the screen and 100 px short of its far edge,
        // e.g. mPoint.x = 1080 gives minX = 270 and nextInt(710), so x is 270 to 979. nextInt
        // throws IllegalArgumentException unless maxX - minX and maxY - minY are both above 100.
        Random gen = new Random();
        int minX = (int) (mPoint.x * .25);
        int minY = (int) (mPoint.y * .25);
        int maxX = mPoint.x;
        int maxY = mPoint.y;
        int x = minX + gen.nextInt(maxX - minX - 100);
        int y = minY + gen.nextInt(maxY - minY - 100);
        Resources res = mContext.getResources();
        // Only the most recently added sticker is restyled, and only when it is a TextObject; an
        // empty list or an image on top leaves everything unchanged.
        if (mStickerView.getImages().size() > 0) {
            //Get Last text object
            Object tempTextObject = mStickerView.getImages().get(
                    mStickerView.getImages().size() - 1);
            if (tempTextObject instanceof TextObject) {
                // 0 and null act as "keep current", so a caller can change just the font or just
                // the color.
                if (newColor == 0) {
                    newColor = ((TextObject) tempTextObject).getColor();
                }
                if (newFontStyle == null) {
                    newFontStyle = ((TextObject) tempTextObject).getFont();
                }
                String text = ((TextObject) tempTextObject).getCurrentText();
                String hex1 = colorToHexString(newColor);
                int size = (int) ((TextObject) tempTextObject).getFontSize();
                ImageObjectPath.PositionAndScale pos = ((TextObject) tempTextObject).getPos();
                if (pos == null) {
                    pos = mStickerView.getPositionAndScaleObj(tempTextObject);
                }
                // The old sticker is removed and a new one is built with the same text, size and
                // position, because the font and color are given to the TextObject constructor.
                mStickerView.getImages().remove(tempTextObject);
                TextObject img = new TextObject(text, newFontStyle, size, newColor, hex1, res, mContext);
                RectF rect = new RectF(x, y - 50, x + 100, y);
                mStickerView.init(img);
                mStickerView.loadImages(mContext, rect, null);
                //Set text object position
                if (pos != null) {
                    img.setPos(pos);
                }
                //Update sticker view
                mStickerView.invalidate();
            }
        }
    }

    private String colorToHexString(int color) {
        // %X prints a negative int as unsigned, so opaque colors keep their alpha byte, e.g.
        // Color.WHITE (-1) gives "#FFFFFFFF"; %06 pads colors with a zero alpha, e.g. 0x0000FF
        // gives "#0000FF".
        return String.format("#%06X", (0xFFFFFFFF & color));
    }

    public void showColorPickerDialog() {
        final SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(mContext);
        // The picker starts from the last saved color, or white on first use.
        int initialValue = prefs.getInt("color_2", Color.WHITE);
        final ColorPickerDialog colorDialog = new ColorPickerDialog(mContext, initialValue);
        colorDialog.setTitle("Pick a Color!");
        colorDialog.setButton(Dialog.BUTTON_POSITIVE,
                mContext.getString(android.R.string.ok),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        SharedPreferences.Editor editor = prefs.edit();
                        // Saving only updates the preference; addTextObject reads it for the next
                        // text added, and the current sticker keeps its color.
                        editor.putInt("color_2", colorDialog.getColor());
                        editor.commit();
                    }
                }
        );
        // Cancel does nothing beyond letting the dialog close.
        colorDialog.setButton(Dialog.BUTTON_NEGATIVE,
                mContext.getString(android.R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }
        );
        colorDialog.show();
    }

    //Add text object in sticker view
    private void addTextObject() {
        // Empty input adds nothing and only shows a message.
        if (mEditTextAddText.getText().toString().length() > 0) {
            //Hide virtual keyboard
            hideVirtualKeyBoard();
            // Centre of the sticker view, used as the corner of the initial rect.
            int x = mStickerView.getWidth() / 2;
            int y = mStickerView.getHeight() / 2;
            String text = mEditTextAddText.getText().toString();
            Resources res = mContext.getResources();
            //Get Default Text color
            int color = PreferenceManager.getDefaultSharedPreferences(mContext)
                    .getInt("color_2", Color.WHITE);
            String hex = colorToHexString(color);
            int fontSize = 40;
            //Scale font size by screen density
            fontSize = (int) (fontSize * scale);
            String font = "";
            // New text always starts in the first font in the list.
            if (text_style_path != null)
                font = text_style_path[0];
            //Create Text object
            TextObject img = new TextObject(text, font, fontSize, color, hex, res, mContext);
            img.setText(true); //Set this text object is text not image
            mStickerView.init(img);
            RectF rect = new RectF(x, y - 50, x + 100, y);
            mStickerView.loadImages(mContext, rect, null);
            mStickerView.invalidate(); //Update sticker view;
            // Clears the input so the next text starts empty.
            mEditTextAddText.setText("");

            //Show text style setting panel
            mLayoutFontStyle.setVisibility(View.VISIBLE); //Set text font
            mLayoutTextMain.setVisibility(View.GONE);
            // Rebuilds the style strip; the earlier removeAllViews keeps items from piling up.
            addTextStyleCategory(); //Add text font style in linear layout
            Toast.makeText(mContext, mContext.getString(R.string.msg_text_added), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, mContext.getString(R.string.msg_empty_text), Toast.LENGTH_SHORT).show();
        }
    }


    //Hide virtual keyboard when text added on sticker view
    private void hideVirtualKeyBoard() {
        if (mEditTextAddText != null) {
            InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses the edit text's window token to find the window whose keyboard to hide;
            // HIDE_NOT_ALWAYS leaves a keyboard the user opened explicitly.
            inputManager.hideSoftInputFromWindow(mEditTextAddText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onDoubleTapListener(final Object img, CustomTouchPath.PointInfo touchPoint, int position) {
        // A double tap on empty space gives null and opens no dialog.
        if (img != null) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
            alertDialogBuilder.setTitle("Choose your option");
            alertDialogBuilder.setItems(R.array.Options1, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only the first option in R.array.Options1 does anything: it removes the
                    // tapped sticker and redraws.
                    if (which == 0) {
                        mStickerView.delete(img);
                        mStickerView.invalidate();
                    }
                }
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }
}
