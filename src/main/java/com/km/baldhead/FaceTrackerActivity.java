/*
 * Runs the bald-head editor. After the sticker view's first layout, a background task loads the
 * picture named by the intent's original-image-path extra, sized to the view, and hands it to the
 * view. It then runs face detection, seeds the view with the first face found and applies the bald
 * image. Toolbar taps in onClick switch between trim, sticker, text and draw modes by swapping
 * button images and panel visibility, and the chosen mode tells onStickerSelect which slot a
 * picked sticker fills. The seek bar and a color picker give the view its brush size and color,
 * and the color is kept in default preferences under "color_1".
 */
package com.km.baldhead;

import afzkl.development.colorpickerview.dialog.ColorPickerDialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.dexati.adclient.AdMobManager;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;
import com.km.baldhead.Util.BitmapUtil;
import com.km.baldhead.Util.SaveTask;
import com.km.baldhead.Util.UtilBulge;
import com.km.baldhead.Util.UtilUIEffectMenu;
import com.km.baldhead.bean.AppConstant;
import com.km.baldhead.listener.EffectSelectListener;
import com.km.baldhead.view.CustomTouchPath;
import com.km.baldhead.view.StickerViewPath;

/**
 * This class is primary Screen When user can see the Empty bald head and can play with stickers and draw on image.
 * It also support the trim functionality where user cam make his bald head.
 */

public class FaceTrackerActivity extends Activity implements EffectSelectListener, StickerViewPath.TapListener {

    /**
     * Sticker modes written to mStickerType by onClick and read by onStickerSelect; any other
     * value, including the initial 0, makes a picked sticker be dropped.
     */
    private static final int CASE_MUSTACHE = 1;

    private static final int CASE_BEARD = 2;

    private static final int CASE_GOGGLE = 3;

    /**
     * Central editing view: it receives the loaded bitmap, face data, stickers, brush size and
     * color, draw mode and undo/redo requests, and its measured width and height set the size the
     * picture is decoded and scaled to.
     */
    private StickerViewPath mStickerView;

    private ImageView mImageviewTrim;

    private ImageView mImageviewMustache;

    private ImageView mImageviewBeard;

    private ImageView mImageviewGoggles;

    private ImageView mImageviewText;

    private ImageView mImageviewDraw;

    /**
     * Sticker row container, shown for the mustache, beard and goggle modes and hidden for the
     * text and draw modes.
     */
    private View mStickerScrollView;

    private LinearLayout mLayoutTopBar;

    private LinearLayout mLayoutTools;

    private SeekBar mSeekbar;

    /**
     * Slot the next picked sticker goes to; stays 0 until a mustache, beard or goggle button is
     * tapped.
     */
    private int mStickerType;

    /**
     * Path of the picture to edit, read from the launching intent; stays null if the intent lacks
     * the extra.
     */
    private String originalImagePath;

    /**
     * Detection result written on the background thread in doInBackground, then read on the main
     * thread in onPostExecute and cleared in onDestroy.
     */
    private SparseArray<Face> faces;

    /**
     * Scaled picture shared by the image task and the sticker view; freed by onDestroy if the task
     * has finished, or by the task's onCancelled if it was still running.
     */
    private Bitmap mBmpImage;

    /**
     * Text helper that receives every click onClick has no case for.
     */
    private CustomAddText mCustomText;

    private View mLayoutAddText;

    private View mLayoutDraw;

    private RelativeLayout mRootLayout;

    private View mLayoutStyles;

    /**
     * Built anew for each read in doInBackground and released there after its single detection.
     */
    private FaceDetector detector;

    /**
     * Wraps the bitmap for one detection and is set back to null right after it.
     */
    public Frame frame;

    /**
     * Last image read started; onDestroy checks its status to decide whether the task or the
     * activity frees the bitmap.
     */
    private ImageReadTask mImageTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_tracker);
        // Views are bound before the intent is read. This is fine because the image read only
        // starts on the first layout pass, which comes after onCreate returns, so
        // originalImagePath is set by then.
        initViews();
        Intent imageIntent = getIntent();
        if (imageIntent != null) {
            originalImagePath = imageIntent.getStringExtra(AppConstant.EXTRA_ORIGINAL_IMAGE_PATH);
        }
        // Logs a screen view through the tracker held by the application object.
        Tracker t = ((ApplicationController) getApplication()).getTracker();
        t.setScreenName("FaceTrackerActivity");
        t.send(new HitBuilders.AppViewBuilder().build());

        // show ad
        if (AdMobManager.isReady(getApplication())) {
            AdMobManager.show();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is intercepted only when an ad is ready: the ad is shown, the screen finishes and
        // returning true skips the default handling. Otherwise back works as usual.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (AdMobManager.isReady(getApplication())) {
                AdMobManager.show();
                finish();
                return true;

            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initViews() {

        mSeekbar = findViewById(R.id.seekBarBrushSize);
        mStickerScrollView = findViewById(R.id.stickerMenuLayout);
        mStickerView = findViewById(R.id.imgOriginal);
        mLayoutTopBar = findViewById(R.id.topbartools);
        mLayoutTools = findViewById(R.id.toolbar);
        mImageviewTrim = findViewById(R.id.imageView_trim);
        mImageviewMustache = findViewById(R.id.imageView_mustache);
        mImageviewBeard = findViewById(R.id.imageView_beard);
        mImageviewGoggles = findViewById(R.id.imageView_goggle);
        mImageviewText = findViewById(R.id.imageView_text);
        mImageviewDraw = findViewById(R.id.imageView_draw);
        mLayoutAddText = findViewById(R.id.layout_add_text_main);
        mLayoutStyles = findViewById(R.id.layout_add_text_font);
        mLayoutDraw = findViewById(R.id.layout_draw);
        mRootLayout = findViewById(R.id.root);
        /**
         * 
         * here first we need to get face and then we add draw and other stickers.
         */

        mStickerView.setOnTapListener(this);
        // The image task needs the view's measured width and height to size the bitmap, so it
        // waits for the first global layout. The listener removes itself first so that later
        // layouts do not start another read.
        mStickerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                mStickerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mImageTask = (ImageReadTask) new ImageReadTask().execute();
            }
        });
        // Brush range 0 to 100 with the bar starting at 10; every later change is passed straight
        // to the view as the brush size.
        mSeekbar.setMax(100);
        mSeekbar.setProgress(10);
        mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mStickerView.setBrushSize(progress);
            }
        });
        // Reuses the color last confirmed in the color picker, falling back to -1 when none was
        // saved.
        int initialValue = PreferenceManager.getDefaultSharedPreferences(this).getInt("color_1", -1);
        mStickerView.setDrawColor(initialValue);
        // Created last because it is handed the already bound sticker view and root layout
        // together with the screen size.
        loadCustomTextToView();
    }

    private void loadCustomTextToView() {
        mCustomText = new CustomAddText(this, mStickerView, mRootLayout, getDisplaySize());
    }

    /**
     * Full display size in pixels from the resource display metrics, as given to the text helper.
     */
    private Point getDisplaySize() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * The sticker view unloads its images before the bitmap it was given is recycled, and the
     * detector is released if it is still held. While the image task still runs, it keeps the
     * bitmap and detector and frees them itself when it ends, and its dialog closes here.
     */
    @Override
    protected void onDestroy() {
        // Any status other than FINISHED counts as still reading, including PENDING.
        boolean reading = mImageTask != null && mImageTask.getStatus() != AsyncTask.Status.FINISHED;
        if (reading) {
            // cancel(false) lets doInBackground run to its end without interruption. The task then
            // gets onCancelled instead of onPostExecute, and that is where the bitmap is freed.
            mImageTask.cancel(false);
            mImageTask.pd.dismiss();
        }
        if (faces != null) {
            faces.clear();
        }
        if (detector != null && !reading) {
            detector.release();
        }
        if (mStickerView != null) {
            mStickerView.unloadImages();
        }
        if (mBmpImage != null && !reading) {
            mBmpImage.recycle();
            mBmpImage = null;
            System.gc();
        }

        super.onDestroy();
    }

    /**
     * 
     * Once user get the face we need to populate on the image at the same place for When user start playing with effects.
     */

    private class ImageReadTask extends AsyncTask<Void, Void, Void> {
        /**
         * Progress dialog for the whole read. It cannot be dismissed by the user and closes only
         * in onPostExecute or from onDestroy.
         */
        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            pd = new ProgressDialog(FaceTrackerActivity.this);
            pd.setMessage("reading picture");
            pd.setCancelable(false);
            pd.show();
            // Runs on the main thread before the read starts; a bitmap from an earlier read is
            // recycled before a new one is decoded.
            if (mBmpImage != null) {
                mBmpImage.recycle();
            }
            super.onPreExecute();
        }

        /**
         * Runs off the main thread. It decodes the file bounded by the view's size, scales it,
         * publishes it to the view, then detects faces on the same bitmap.
         */
        protected Void doInBackground(Void... params) {
            // here need to fetch the image from memory which is saved in file
            // form
            mBmpImage = BitmapUtil.getBitmapFromUri(getBaseContext(), mStickerView.getWidth(), mStickerView.getHeight(), true, null,
                    originalImagePath);
            // here scales the image to fit the view
            mBmpImage = UtilBulge.createScaledBitmapWithRecycledPassed(mBmpImage, mStickerView.getWidth(), mStickerView.getHeight(),
                    UtilBulge.ScalingLogic.FIT);
            // Triggers onProgressUpdate on the main thread before detection begins, so the picture
            // shows while faces are still being found.
            publishProgress();
            if (mBmpImage != null) {
                // Tracking is off because one still image is examined, all landmarks are
                // requested, and detection runs only when a bitmap was obtained.
                detector = new FaceDetector.Builder(getApplicationContext()).setTrackingEnabled(false).setLandmarkType(FaceDetector.ALL_LANDMARKS)
                        .build();
                frame = new Frame.Builder().setBitmap(mBmpImage).build();
                if (faces != null) {
                    faces.clear();
                }
                // The detector serves just this one call and is released straight after it.
                faces = detector.detect(frame);
                Log.e("Faces", "" + faces.size());
                detector.release();
                frame = null;

            }
            return null;
        }

        /**
         * Runs on the main thread between decoding and detection: it shows the bitmap or a failure
         * toast, then changes the dialog text for the detection step.
         */
        protected void onProgressUpdate(Void... values) {

            if (mBmpImage != null) {
                mStickerView.setPickedBitmap(mBmpImage);
            } else {
                getToast("image loading failed").show();
            }
            System.gc();
            pd.setMessage("detecting faces");
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Void result) {
            // The editor starts with free-hand drawing off.
            mStickerView.setFreeHandDrawMode(false);

            // Only the face at index 0 of the sparse array is used. When no face is found the user
            // is told, and the bald image is still applied below.
            if (faces != null && faces.size() > 0) {
                mStickerView.populateFaceData(faces.valueAt(0));
            } else {
                getToast("No face detected").show();
            }
            mStickerView.setBaldImage();
            pd.dismiss();
            super.onPostExecute(result);
        }

        @Override
        protected void onCancelled() {
            // The screen was destroyed while the picture was read, so the bitmap is freed here.
            if (mBmpImage != null) {
                mBmpImage.recycle();
                mBmpImage = null;
            }
        }
    }

    /**
     * Decodes the chosen drawable at resource size and hands it to the slot named by mStickerType.
     * For example, after the beard button, mStickerType is 2 and the bitmap goes to setBeard. If
     * no sticker mode was chosen yet, the decoded bitmap is simply dropped.
     */
    @Override
    public void onStickerSelect(int effectDrawableId) {

        Bitmap stickerBitmap = BitmapFactory.decodeResource(getResources(), effectDrawableId);
        switch (mStickerType) {
        case CASE_MUSTACHE:
            mStickerView.setMustache(stickerBitmap);
            break;

        case CASE_BEARD:
            mStickerView.setBeard(stickerBitmap);
            break;

        case CASE_GOGGLE:
            mStickerView.setGoggles(stickerBitmap);
            break;

        default:
            break;
        }
    }

    /**
     * Handles every toolbar tap. Each mode button marks itself selected and the others normal,
     * shows the panels its mode needs and hides the rest. Only the draw button turns free-hand
     * drawing on.
     */
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.imageView_save:
            // Saves the view's current composed result in the background.
            new SaveTask(this, mStickerView.getResultBitmap()).execute();
            break;

        case R.id.imageView_trim:
            // Trim hides the brush bar, top bar and the draw and text panels, then reapplies the
            // bald image to the view.
            mStickerView.setFreeHandDrawMode(false);
            mImageviewTrim.setImageResource(R.drawable.btn_trimmer_selected);
            mImageviewMustache.setImageResource(R.drawable.btn_mustache_normal);
            mImageviewBeard.setImageResource(R.drawable.btn_beard_normal);
            mImageviewGoggles.setImageResource(R.drawable.btn_goggle_normal);
            mImageviewText.setImageResource(R.drawable.btn_text_normal);
            mImageviewDraw.setImageResource(R.drawable.btn_draw_normal);
            mSeekbar.setVisibility(View.INVISIBLE);
            mLayoutTopBar.setVisibility(View.INVISIBLE);
            mLayoutDraw.setVisibility(View.GONE);
            mLayoutAddText.setVisibility(View.GONE);
            mStickerView.setBaldImage();
            break;

        case R.id.imageView_mustache:
            // The type is set before the sticker row is filled, so a tap in the new row goes to
            // the mustache slot.
            mStickerType = CASE_MUSTACHE;
            mStickerView.setFreeHandDrawMode(false);
            mImageviewTrim.setImageResource(R.drawable.btn_trimmer_normal);
            mImageviewMustache.setImageResource(R.drawable.btn_mustache_selected);
            mImageviewBeard.setImageResource(R.drawable.btn_beard_normal);
            mImageviewGoggles.setImageResource(R.drawable.btn_goggle_normal);
            mImageviewText.setImageResource(R.drawable.btn_text_normal);
            mImageviewDraw.setImageResource(R.drawable.btn_draw_normal);
            mLayoutTopBar.setVisibility(View.VISIBLE);
            mStickerScrollView.setVisibility(View.VISIBLE);
            mLayoutDraw.setVisibility(View.GONE);
            mLayoutAddText.setVisibility(View.GONE);
            mSeekbar.setVisibility(View.INVISIBLE);
            // The row built by showLayout calls back onStickerSelect when a sticker is tapped.
            showLayout(AppConstant.STICKER_MUSTACHE);
            break;

        case R.id.imageView_beard:
            mStickerType = CASE_BEARD;
            mStickerView.setFreeHandDrawMode(false);
            mImageviewTrim.setImageResource(R.drawable.btn_trimmer_normal);
            mImageviewMustache.setImageResource(R.drawable.btn_mustache_normal);
            mImageviewBeard.setImageResource(R.drawable.btn_beard_selected);
            mImageviewGoggles.setImageResource(R.drawable.btn_goggle_normal);
            mImageviewText.setImageResource(R.drawable.btn_text_normal);
            mImageviewDraw.setImageResource(R.drawable.btn_draw_normal);
            mLayoutTopBar.setVisibility(View.VISIBLE);
            mLayoutDraw.setVisibility(View.GONE);
            mLayoutAddText.setVisibility(View.GONE);
            mStickerScrollView.setVisibility(View.VISIBLE);
            mSeekbar.setVisibility(View.INVISIBLE);
            showLayout(AppConstant.STICKER_BEARD);
            break;

        case R.id.imageView_goggle:
            mStickerType = CASE_GOGGLE;
            mStickerView.setFreeHandDrawMode(false);
            mImageviewTrim.setImageResource(R.drawable.btn_trimmer_normal);
            mImageviewMustache.setImageResource(R.drawable.btn_mustache_normal);
            mImageviewBeard.setImageResource(R.drawable.btn_beard_normal);
            mImageviewGoggles.setImageResource(R.drawable.btn_goggle_selected);
            mImageviewText.setImageResource(R.drawable.btn_text_normal);
            mImageviewDraw.setImageResource(R.drawable.btn_draw_normal);
            mLayoutTopBar.setVisibility(View.VISIBLE);
            mLayoutDraw.setVisibility(View.GONE);
            mLayoutAddText.setVisibility(View.GONE);
            mStickerScrollView.setVisibility(View.VISIBLE);
            mSeekbar.setVisibility(View.INVISIBLE);
            showLayout(AppConstant.STICKER_GOGGLES);
            break;

        case R.id.imageView_text:
            mStickerView.setFreeHandDrawMode(false);
            mImageviewTrim.setImageResource(R.drawable.btn_trimmer_normal);
            mImageviewMustache.setImageResource(R.drawable.btn_mustache_normal);
            mImageviewBeard.setImageResource(R.drawable.btn_beard_normal);
            mImageviewGoggles.setImageResource(R.drawable.btn_goggle_normal);
            mImageviewText.setImageResource(R.drawable.btn_text_selected);
            mImageviewDraw.setImageResource(R.drawable.btn_draw_normal);
            mLayoutTopBar.setVisibility(View.VISIBLE);
            mLayoutDraw.setVisibility(View.GONE);
            mLayoutAddText.setVisibility(View.VISIBLE);
            mStickerScrollView.setVisibility(View.GONE);
            mSeekbar.setVisibility(View.INVISIBLE);
            break;

        case R.id.imageView_draw:
            // The only case that turns free-hand drawing on; it also hides the text style panel,
            // which no other mode button touches.
            mStickerView.setFreeHandDrawMode(true);
            mImageviewTrim.setImageResource(R.drawable.btn_trimmer_normal);
            mImageviewMustache.setImageResource(R.drawable.btn_mustache_normal);
            mImageviewBeard.setImageResource(R.drawable.btn_beard_normal);
            mImageviewGoggles.setImageResource(R.drawable.btn_goggle_normal);
            mImageviewText.setImageResource(R.drawable.btn_text_normal);
            mImageviewDraw.setImageResource(R.drawable.btn_draw_selected);
            mSeekbar.setVisibility(View.INVISIBLE);
            mLayoutTopBar.setVisibility(View.VISIBLE);
            mLayoutAddText.setVisibility(View.GONE);
            mLayoutStyles.setVisibility(View.GONE);
            mLayoutDraw.setVisibility(View.VISIBLE);
            mStickerScrollView.setVisibility(View.GONE);
            break;

        case R.id.imageView_navigation:

            // isShown is true only when the toolbar and all its ancestors are visible, so this
            // toggles by what is actually on screen.
            if (mLayoutTools.isShown()) {
                mLayoutTools.setVisibility(View.GONE);
            } else {
                mLayoutTools.setVisibility(View.VISIBLE);
            }

            break;

        case R.id.imageView_Brush:
            // INVISIBLE hides the brush bar but keeps its space in the layout.
            if (mSeekbar.isShown()) {
                mSeekbar.setVisibility(View.INVISIBLE);
            } else {
                mSeekbar.setVisibility(View.VISIBLE);
            }
            break;

        case R.id.imageView_colordraw:
            showColorPickerDialog();
            break;

        case R.id.imageView_Undo:
            // Undo and redo act on the view's drawing history.
            mStickerView.onClickUndo();
            break;
        case R.id.imageView_Redo:
            mStickerView.onClickRedo();
            break;

        case R.id.imageView_draw_done:
        	// Leaves draw mode by hiding the brush bar, top bar and draw panel and turning
        	// free-hand drawing off.
        	mSeekbar.setVisibility(View.INVISIBLE);
            mLayoutTopBar.setVisibility(View.INVISIBLE);
            mLayoutDraw.setVisibility(View.GONE);
            mStickerView.setFreeHandDrawMode(false);
            break;

        default: // handle here for add text view other views
            // Any id without a case lands here, so a new button needs its own case or it is passed
            // to the text helper.
            mCustomText.onClick(v);
            break;
        }
    }

    /**
     * Fills the sticker row with the given drawables and passes this activity as the listener, so
     * a tap comes back to onStickerSelect.
     */
    public void showLayout(int[] stickers) {
        LinearLayout linearLayout = findViewById(R.id.linearLayout_stickers);
        UtilUIEffectMenu.loadEffects(FaceTrackerActivity.this, linearLayout, FaceTrackerActivity.this, stickers);
    }

    /**
     * 
     * Show Color Picker Dialog for Custom Drawing.
     */
    public void showColorPickerDialog() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        int initialValue = prefs.getInt("color_1", -1);
        // The saved color is reapplied to the view and used as the picker's starting color.
        mStickerView.setDrawColor(initialValue);
        final ColorPickerDialog colorDialog = new ColorPickerDialog(this, initialValue);
        colorDialog.setTitle("Pick a Color!");
        colorDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // OK saves the chosen color under "color_1" for later starts and applies it to the
                // view. commit writes synchronously, and cancel changes nothing.
                final SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("color_1", colorDialog.getColor());
                mStickerView.setDrawColor(colorDialog.getColor());
                editor.commit();
            }
        });
        colorDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        colorDialog.show();
    }

    public void onClickAddTextNext() {
        // Hides the top bar but keeps its space.
        mLayoutTopBar.setVisibility(View.INVISIBLE);
    }

    /**
     * The lint check for a toast that is never shown is suppressed because the toast is returned
     * unshown and each caller calls show itself.
     */
    @SuppressLint("ShowToast")
    private Toast getToast(String msg) {
        final Toast toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }

    @Override
    public void onDoubleTapListener(final Object img, CustomTouchPath.PointInfo touchPoint, int position) {
        if (img != null) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("Choose your option");
            alertDialogBuilder.setItems(R.array.Options1, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Would remove view from place
                    if (which == 0) {
                        mStickerView.delete(img);
                        mStickerView.invalidate();

                    }

                }
            });

            AlertDialog alertDialog = alertDialogBuilder.create();

            // show alert
            alertDialog.show();

        }
    }

}
