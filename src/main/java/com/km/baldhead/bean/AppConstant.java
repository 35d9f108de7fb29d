/*
 * Gathers shared static constants: folder names, a storage path, string keys, and arrays of
 * drawable resource ids, one array per sticker category.
 */
package com.km.baldhead.bean;

import android.os.Environment;

import com.km.baldhead.R;

import java.io.File;

public class AppConstant {

    public static final String APP_FOLDER = "Bald Head";
    /**
     * Resolved once at class load from the external storage root, so a root of /storage/emulated/0
     * gives /storage/emulated/0/dcim/BaldHead; a later change of root is not reflected.
     */
    public static final String IMAGES = Environment.getExternalStorageDirectory() + File.separator + "dcim" + File.separator + "BaldHead";
    public static final String EXTRA_IMAGE_URI = "imguri";
    public static final String EXTRA_FROM_GALLERY = "isGallery";
    public static final String EXTRA_CROPPED_IMAGE_PATH = "image-path";
    public static final String EXTRA_ORIGINAL_IMAGE_PATH = "original_image_path";
    public static final String EXTRA_OUTPUT_IMAGE_PATH = "output_image_path";
    public static final String FOLDER_COMPLETE_IMAGE = "BaldHead";
    public static final String APP_TEMP_FOLDER = "dexati/temp";
    public static final String FILE_EXTENSION = ".png";

    /**
     * Each array lists drawable ids in display order; given to ToolsAdapter, its length sets the
     * number of cells, six here.
     */
    public static final int[] STICKER_BEARD = {R.drawable.beard_1,
            R.drawable.beard_2, R.drawable.beard_3, R.drawable.beard_4,
            R.drawable.beard_5, R.drawable.beard_6};

    public static final int[] STICKER_MUSTACHE = {R.drawable.mustaches_1,
            R.drawable.mustaches_2, R.drawable.mustaches_3,
            R.drawable.mustaches_4, R.drawable.mustaches_5,
            R.drawable.mustaches_6};

    /**
     * Three entries, so an adapter over it shows three cells, positions 0 to 2.
     */
    public static final int[] STICKER_TRIM = {R.drawable.sample_bald_1,
            R.drawable.sample_bald_2, R.drawable.sample_bald_3};

    public static final int[] STICKER_HORNS = {R.drawable.sticker_love_1,
            R.drawable.sticker_love_2, R.drawable.sticker_love_3};

    public static final int[] STICKER_GOGGLES = {R.drawable.glasses_normal_1,
            R.drawable.glasses_normal_2, R.drawable.glasses_normal_3,
            R.drawable.glasses_normal_4, R.drawable.glasses_normal_5,
            R.drawable.glasses_normal_6};
}
