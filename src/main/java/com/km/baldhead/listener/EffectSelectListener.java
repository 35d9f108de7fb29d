/*
 * Callback carrying the drawable resource id of a chosen sticker.
 */
package com.km.baldhead.listener;

public interface EffectSelectListener {

    public void onStickerSelect(int resId);

}
