/*
 * Composites an edited photo in a custom Android view: the picked bitmap, a face-fitted bald
 * overlay, movable images and text, and freehand strokes. Face detection output is mapped through
 * the matrix that fits the photo into the view and stored in a FaceObject. setBaldImage,
 * setMustache, setBeard and setGoggles then use it to size and place overlays. Touches either
 * build freehand paths or go to two multi-touch controllers, one for mImages and one for the Img
 * list in mImagesBald; both call back into this view to hit-test, raise and move objects.
 * setPickedBitmap must run, after layout, before face data, bald placement or getResultBitmap are
 * used.
 */
package com.km.baldhead.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.Landmark;
import com.km.baldhead.R;
import com.km.baldhead.Util.Drawing;
import com.km.baldhead.Util.EffectUtils;
import com.km.baldhead.Util.UtilBulge;
import com.km.baldhead.baldimageobject.Img;
import com.km.baldhead.baldimageobject.MultiTouchController;
import com.km.baldhead.bean.FaceObject;

import java.util.ArrayList;

/**
 * The CustomTouchPath callbacks take Object and serve mImages, which mixes ImageObjectPath and
 * TextObject entries. The MultiTouchController callbacks are typed to Img and serve mImagesBald.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class StickerViewPath extends View implements
        CustomTouchPath.CommonListener, MultiTouchController.MultiTouchObjectCanvas<Img> {

    /**
     * Bit flags tested with & against mUIMode. With the default value of 1 the anisotropic bit (2)
     * is clear, so text and images get uniform scaling plus rotation; a value of 3 would allow
     * per-axis scaling and rotation.
     */
    public static final int UI_MODE_ANISOTROPIC_SCALE = 2;
    public static final int UI_MODE_ROTATE = 1;
    /**
     * Previous freehand touch position; onTouchMove uses it as the quadratic control point and
     * onTouchUp ends the stroke on it.
     */
    private float mOldX;
    private float mOldY;
    /**
     * Face roll in radians, sign inverted, set by populateFaceData and given to each overlay
     * placed after it; stays 0 until a face is processed.
     */
    private float angle;
    /**
     * Static, so every instance of this view shares one mode.
     */
    public static int mUIMode = UI_MODE_ROTATE;
    private boolean isBald;
    private boolean isFreeHandDrawMode;
    private boolean isButtonSet = false;
    private Rect dest = null;
    private int drawColor = Color.WHITE;
    private int strokeWidth = 10;
    private Bitmap mFrameBitmap;
    private Bitmap bg_btn;
    private Point point;
    ArrayList<Point> mCenterPoint;
    /**
     * Maps picked-bitmap pixel coordinates to view coordinates; populateFaceData maps landmarks
     * forward with it and setBaldImage inverts it to read cheek pixels.
     */
    private Matrix mapMatrix;
    private Bitmap mbitmap;
    private Bitmap mPickedBitmap;
    private Bitmap mBitmapBald;
    /**
     * Margins used only by mapPoints, applied equally on both sides of each axis.
     */
    public RectF gapRect = new RectF();
    /**
     * View-space bounds of the fitted photo; onDraw clips to it and getResultBitmap crops to it.
     */
    private RectF picRect;
    private ClickListener mClickListener;
    private RectF faceRect;
    private RectF areaToCopy;
    private RectF areaToPaste;
    private RectF mRectForehead;
    private Paint paint;
    private RectF mRectMustache;
    private RectF mRectGoggles;
    private RectF mRectBeard;
    /**
     * Landmark positions in view coordinates. The placement methods treat a coordinate that is not
     * positive as a missing landmark.
     */
    private FaceObject faceobj = new FaceObject();
    Context mContext;
    /**
     * Order is stacking order: later entries draw later, within the pass that draws their kind.
     */
    private ArrayList<Object> mImages = new ArrayList<Object>();// all the loadable images/texts (assets)
    /**
     * addBaldBitmap swaps in a fresh one-element list, so placing a bald image drops the earlier
     * one.
     */
    private ArrayList<Img> mImagesBald = new ArrayList<>();
    private TapListener mListener;
    /**
     * Both controllers receive each non-freehand touch event; this one drives mImages.
     */
    private CustomTouchPath multiTouchController = new CustomTouchPath(this);
    private MultiTouchController<Img> multiTouchControllerbald = new MultiTouchController<>(this);
    //last touch point pos
    private CustomTouchPath.PointInfo currTouchPoint = new CustomTouchPath.PointInfo();

    private boolean mShowDebugInfo = false;
    private Paint mPaint = new Paint();
    /**
     * Paint for the stroke in progress; onTouchUp stores a copy of it with each finished stroke.
     */
    public Paint drawPaint;
    public Path path;
    /**
     * Finished strokes, drawn oldest first; undonePaths holds the strokes removed by undo, most
     * recent last.
     */
    public ArrayList<Drawing> mDrawingList;
    public boolean isSaveClicked = false;
    private ArrayList<Drawing> undonePaths;

    /**
     * Only this constructor sets up the stroke paint and path lists; the other two chain into it,
     * so every instance gets them.
     */
    public StickerViewPath(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;


        drawPaint = new Paint();
        drawPaint.setStrokeWidth(strokeWidth);
        drawPaint.setAntiAlias(true);
        drawPaint.setDither(true);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
        drawPaint.setColor(drawColor);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        path = new Path();
        mDrawingList = new ArrayList<>();
        undonePaths = new ArrayList<>();
    }

    public StickerViewPath(Context context) {
        this(context, null);
        this.mContext = context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    public StickerViewPath(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.mContext = context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

    }

    /**
     * Adds an object to this view. Call loadImages afterwards to load it.
     *
     * @param obj assumes this is and ImageObject or TextObject
     */
    public void init(Object obj) {
        // Only appends; both loadImages overloads then act on list entries, the rect-based one
        // always on the last.
        mImages.add(obj);
    }


    /**
     * Load the resources of the last added object.
     *
     * @param context The activity context.
     */


    public void loadImages(Context context, RectF rect, android.graphics.Path path)
    {
        // Loads only the most recently added object and needs at least one object in mImages. When
        // rect is given, any entry that is not an ImageObjectPath is cast to TextObject.
        Resources r = context.getResources();
        int n = mImages.size();

        if (rect == null) {
            // With no rect, a trailing TextObject is left unloaded.
            if (mImages.get(n - 1) instanceof ImageObjectPath) {
                ((ImageObjectPath) mImages.get(n - 1)).load(r);
            }
        } else {

            // A non-null path picks the path-aware image load; text objects load the same way with
            // or without it.
            if(path != null){
                if (mImages.get(n - 1) instanceof ImageObjectPath) {
                    ((ImageObjectPath) mImages.get(n - 1)).load(r, rect, path);
                } else {
                    ((TextObject) mImages.get(n - 1)).load(rect);
                }
            } else {
                if (mImages.get(n - 1) instanceof ImageObjectPath) {
                    ((ImageObjectPath) mImages.get(n - 1)).load(r, rect);
                } else {
                    ((TextObject) mImages.get(n - 1)).load(rect);
                }
            }
        }
    }


    /**
     * Load the image resource for drawing the bitmap object. (Text objects don't need to do this)
     *
     * @param context The activity context.
     */
    public void loadImages(Context context, boolean isSticker, int[] position) {
        // For stickers the last object loads. Otherwise the scan stops at the first image that is
        // a sticker or is the last entry, and loads the object before it, or index 0. For [A, B,
        // sticker C], C stops the scan at index 2, so B loads. For [A] alone, index 0 is last, so
        // A loads.
        Resources r = context.getResources();
        int n = mImages.size();

        if (!isSticker) {
            for (int i = 0; i < mImages.size(); i++) {
                if (mImages.get(i) instanceof ImageObjectPath) {
                    if (((ImageObjectPath) mImages.get(i)).isSticker() || (mImages.size() == i + 1)) {
                        ((ImageObjectPath) mImages.get(i == 0 ? i : (i - 1))).load(r, position);
                        break;
                    }
                }
            }
        } else {
            if (mImages.get(n - 1) instanceof ImageObjectPath) {
                ((ImageObjectPath) mImages.get(n - 1)).load(r, position);
            }
        }
    }

    /**
     * Sets callback for listening taps on this view
     */

    public void setOnTapListener(TapListener l) {
        mListener = l;
    }

    /**
     * Remove all the images loaded for this view.
     */
    public void removeAllImages() {
        // Drops the references only; unloadImages is the method that calls unload on each object.
        mImages.clear();
    }

    /**
     * Unload all the images for this view.
     */
    public void unloadImages() {
        // Every entry that is not an ImageObjectPath is treated as a TextObject.
        int n = mImages.size();
        for (int i = 0; i < n; i++) {
            if (mImages.get(i) instanceof ImageObjectPath) {
                ((ImageObjectPath) mImages.get(i)).unload();
            } else {
                ((TextObject) mImages.get(i)).unload();
            }
        }
    }

    /**
     * Unload last image for this view.
     */
    public void unloadImage() {
        // Removes the most recently added object from the list without calling unload. Does
        // nothing on an empty list.
        int n = mImages.size();
        if (n > 0) {
            mImages.remove((n - 1));
        }
    }


    /**
     * Draw for custom drawing meta objects.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Paints back to front: photo, bald overlays, non-sticker images, text and stickers,
        // finished strokes, the live stroke, then the optional debug layer. Each layer covers the
        // ones before it.
        super.onDraw(canvas);

        int n = mImages.size();


        if (mPickedBitmap != null) {
            canvas.drawBitmap(mPickedBitmap, mapMatrix, null);

        }

        // Clipping comes after the photo is drawn, so everything later, strokes included, stays
        // inside the photo area. There is no save/restore, so the clip lasts for the rest of this
        // draw.
        if (picRect != null) {
            canvas.clipRect(picRect);
        }

        int t = mImagesBald.size();
        for (int i = 0; i < t; i++) {
            mImagesBald.get(i).draw(canvas);
        }


        // Non-sticker images get their own earlier pass, so stickers and text always cover them
        // whatever their list position.
        for (int i = 0; i < n; i++) {
            if (mImages.get(i) instanceof ImageObjectPath && !((ImageObjectPath) mImages.get(i)).isSticker()) {
                ((ImageObjectPath) mImages.get(i)).draw(canvas);
            }
        }

        // Text and stickers share one pass, so list order alone decides which of them is on top.
        for (int i = 0; i < n; i++) {
            if (mImages.get(i) instanceof TextObject) {
                ((TextObject) mImages.get(i)).draw(canvas, picRect);
            } else {
                if (mImages.get(i) instanceof ImageObjectPath && ((ImageObjectPath) mImages.get(i)).isSticker())
                    ((ImageObjectPath) mImages.get(i)).draw(canvas);
            }
        }

        for (Drawing d : mDrawingList) {
            canvas.drawPath(d.getPath(), d.getPaint());
        }
        // The stroke in progress uses the current drawPaint, so brush changes show on it at once.
        canvas.drawPath(path, drawPaint);
        // Only when mShowDebugInfo is set. Draws touch points, landmark circles of radius 10 and
        // the computed placement rectangles in green.
        if (mShowDebugInfo) {
            printOnScreen(canvas);
            paint = new Paint();
            paint.setColor(Color.GREEN);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3);
            if (faceobj != null) {
                canvas.drawCircle(faceobj.getLeftEyeX(), faceobj.getLeftEyeY(), 10, paint);
                canvas.drawCircle(faceobj.getRightEyeX(), faceobj.getRightEyeY(), 10, paint);
                canvas.drawCircle(faceobj.getLeftCheekX(), faceobj.getLeftCheekY(), 10, paint);
                canvas.drawCircle(faceobj.getRightCheekX(), faceobj.getRightCheekY(), 10, paint);
                canvas.drawCircle(faceobj.getBottomMouthX(), faceobj.getBottomMouthY(), 10, paint);
                canvas.drawCircle(faceobj.getLeftMouthX(), faceobj.getLeftMouthY(), 10, paint);
                canvas.drawCircle(faceobj.getRightMouthX(), faceobj.getRightMouthY(), 10, paint);
                canvas.drawCircle(faceobj.getNoseBaseX(), faceobj.getNoseBaseY(), 10, paint);
                canvas.drawCircle(faceobj.getLeftearX(), faceobj.getLeftearY(), 10, paint);
                canvas.drawCircle(faceobj.getRightearX(), faceobj.getRightearY(), 10, paint);
            }

            if (areaToPaste != null) {
                canvas.drawRect(areaToPaste, paint);
            }

            if (areaToCopy != null) {
                canvas.drawRect(areaToCopy, paint);
            }

            if (faceRect != null)
                canvas.drawRect(faceRect, paint);

            if (mRectMustache != null) {
                canvas.drawRect(mRectMustache, paint);
                Log.e("left", mRectMustache.left + "");
                Log.e("top", mRectMustache.top + "");
                Log.e("right", mRectMustache.right + "");
                Log.e("bottom", mRectMustache.bottom + "");
            }
            if (mRectGoggles != null)
                canvas.drawRect(mRectGoggles, paint);

            if (mRectBeard != null)
                canvas.drawRect(mRectBeard, paint);


        }
    }

    /**
     * Draws at most two touch points with radius 40 × pressure, so a pressure of 0.5 gives a
     * 20-pixel circle. A line joins the points when there are two.
     */
    private void printOnScreen(Canvas canvas) {
        //draw the current touch points
        if (currTouchPoint.isDown()) {
            mPaint.setColor(Color.GREEN);
            mPaint.setStrokeWidth(1);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setAntiAlias(true);
            float[] xs = currTouchPoint.getXs();
            float[] ys = currTouchPoint.getYs();
            float[] pressures = currTouchPoint.getPressures();
            int numPoints = Math.min(currTouchPoint.getNumTouchPoints(), 2);
            for (int i = 0; i < numPoints; i++) {
                canvas.drawCircle(xs[i], ys[i], 20 * pressures[i] * 2f, mPaint);
            }
            if (numPoints == 2) {
                mPaint.setStrokeWidth(2);
                canvas.drawLine(xs[0], ys[0], xs[1], ys[1], mPaint);
            }
        }
    }

    /**
     * In freehand mode only down, move and up build the path, but every event is consumed and
     * triggers a redraw. Otherwise both controllers see the event and only the bald controller's
     * result is returned.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        boolean handled;
        if (isFreeHandDrawMode) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    onTouchDown(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    onTouchMove(event);
                    break;
                case MotionEvent.ACTION_UP:
                    onTouchUp(event);
                    break;
            }
            invalidate();
            handled = true;
        } else {
            multiTouchController.onTouchEvent(event);
            handled = multiTouchControllerbald.onTouchEvent(event);
        }


        return handled;
    }

    /**
     * Ends the stroke at the last touch and stores it with its own Paint copy, so later color or
     * size changes leave it as drawn. A new Path is then created so the next ACTION_DOWN reset
     * cannot wipe the stored one.
     */
    private void onTouchUp(MotionEvent event) {
        path.lineTo(mOldX, mOldY);
        mDrawingList.add(new Drawing(path, strokeWidth, drawColor, new Paint(drawPaint)));
        path = new Path();
    }

    private void onTouchMove(MotionEvent event) {
        // Smooths the line: the previous point is the control point and the curve ends halfway to
        // the new one. From (100,100) to (120,110) it curves to (110,105).
        path.quadTo(mOldX, mOldY, (event.getX() + mOldX) / 2, (event.getY() + mOldY) / 2);
        mOldX = event.getX();
        mOldY = event.getY();
    }

    /**
     * Reset clears what is left in path so each stroke starts fresh at the finger.
     */
    private void onTouchDown(MotionEvent event) {
        path.reset();
        path.moveTo(event.getX(), event.getY());
        mOldX = event.getX();
        mOldY = event.getY();
    }

    public void setOnButtonClickListener(ClickListener l) {
        mClickListener = l;
    }

    /**
     * position is always -1 when called from onDoubleTap.
     */
    public interface TapListener {
        public void onDoubleTapListener(Object anImage,
                                        CustomTouchPath.PointInfo currTouchPoint, int position);
    }

    public interface ClickListener {
        public void onClickListener(int position);
    }

    /**
     * Hit-test priority is text, then stickers, then non-sticker images, then bald images. Each
     * list is scanned from its end so the topmost match wins, and null means nothing was hit.
     */
    @Override
    public Object getDraggableObjectAtPoint(CustomTouchPath.PointInfo touchPoint) {
        float x = touchPoint.getX();
        float y = touchPoint.getY();

        //first determine if you touched a text object
        {
            int n = mImages.size();
            for (int i = n - 1; i >= 0; i--) {
                Object im = mImages.get(i);
                if (im instanceof TextObject) {
                    if (((TextObject) im).containsPoint(x, y)) {
                        return im;
                    }
                }
            }
        }

        {
            int n = mImages.size();
            for (int i = n - 1; i >= 0; i--) {
                Object im = mImages.get(i);
                if (im instanceof ImageObjectPath && ((ImageObjectPath) im).isSticker()) {
                    if (((ImageObjectPath) im).containsPoint(x, y)) {
                        return im;
                    }
                }
            }
        }

        {
            int n = mImages.size();
            for (int i = n - 1; i >= 0; i--) {
                Object im = mImages.get(i);
                if (im instanceof ImageObjectPath && !((ImageObjectPath) im).isSticker()) {
                    if (((ImageObjectPath) im).containsPoint(x, y)) {
                        return im;
                    }
                }
            }
        }

        //then return a potential bald image you touched.
        int n = mImagesBald.size();
        for (int i = n - 1; i >= 0; i--) {
            Img im = mImagesBald.get(i);
            if (im.containsPoint(x, y)) {
                return im;
            }
        }
        return null;
    }

    /**
     * Moving the object to the end of its list puts it on top, because onDraw and the hit tests
     * follow list order. A redraw is requested even when obj is null.
     */
    @Override
    public void selectObject(Object obj, CustomTouchPath.PointInfo touchPoint) {
        currTouchPoint.set(touchPoint);
        //bring to the front object
        if (obj != null) {
            if (obj instanceof Img) {
                mImagesBald.remove(obj);
                mImagesBald.add((Img) obj);//bring to front
            } else {
                mImages.remove(obj);
                mImages.add(obj);
            }
        }
        invalidate();//redraw
    }

    /**
     * Gives the controller the object's center, scales and angle, plus which changes it may make.
     * Uniform scaling is allowed when the anisotropic bit is clear, per-axis scaling when it is
     * set, and rotation when the rotate bit is set. The uniform scale is the mean of the axes, so
     * 1.0 and 2.0 give 1.5.
     */
    @Override
    public void getPositionAndScale(Object obj,
                                    ImageObjectPath.PositionAndScale objPosAndScaleOut) {
        //use selected object to determine scale and position
        if (obj instanceof TextObject) {
            TextObject iObj = (TextObject) obj;
            objPosAndScaleOut.set(iObj.getCenterX(), iObj.getCenterY(),
                    (mUIMode & UI_MODE_ANISOTROPIC_SCALE) == 0, (iObj.getScaleX() + iObj.getScaleY()) / 2,
                    (mUIMode & UI_MODE_ANISOTROPIC_SCALE) != 0,
                    iObj.getScaleX(), iObj.getScaleY(),
                    (mUIMode & UI_MODE_ROTATE) != 0, iObj.getAngle()
            );
        } else if (obj instanceof ImageObjectPath) {
            ImageObjectPath iObj = (ImageObjectPath) obj;
            objPosAndScaleOut.set(iObj.getCenterX(), iObj.getCenterY(),
                    (mUIMode & UI_MODE_ANISOTROPIC_SCALE) == 0, (iObj.getScaleX() + iObj.getScaleY()) / 2,
                    (mUIMode & UI_MODE_ANISOTROPIC_SCALE) != 0,
                    iObj.getScaleX(), iObj.getScaleY(),
                    (mUIMode & UI_MODE_ROTATE) != 0, iObj.getAngle()
            );
        } else {
            ImageObjectPath iObj = (ImageObjectPath) obj;
            objPosAndScaleOut.set(iObj.getCenterX(), iObj.getCenterY(),
                    (mUIMode & UI_MODE_ANISOTROPIC_SCALE) == 0, (iObj.getScaleX() + iObj.getScaleY()) / 2,
                    (mUIMode & UI_MODE_ANISOTROPIC_SCALE) != 0,
                    iObj.getScaleX(), iObj.getScaleY(),
                    (mUIMode & UI_MODE_ROTATE) != 0, iObj.getAngle()
            );
        }


    }

    /**
     * Redraws only when setPos accepted the values; any object that is not an ImageObjectPath is
     * handled as a TextObject.
     */
    @Override
    public boolean setPositionAndScale(Object obj,
                                       ImageObjectPath.PositionAndScale newImgPosAndScale, CustomTouchPath.PointInfo touchPoint) {

        currTouchPoint.set(touchPoint);
        boolean ok = false;
        if (obj instanceof ImageObjectPath) {
            ok = ((ImageObjectPath) obj).setPos(newImgPosAndScale);
        } else {
            ok = ((TextObject) obj).setPos(newImgPosAndScale);
        }

        if (ok) {
            invalidate();
        }
        return ok;
    }

    /**
     * mbitmap is what mapPoints reads for its size; onDraw does not paint it.
     */
    public Bitmap getBitmap() {
        return mbitmap;
    }

    public int setBitmap(Bitmap bitmap) {
        mbitmap = bitmap;
        invalidate();
        // Always returns 0.
        return 0;
    }

    /**
     * Fits the bitmap into the view, keeping its aspect ratio and centering it. A 1000×500 bitmap
     * in a 500×500 view scales by 0.5 to 500×250 with a 125 offset, giving picRect
     * (0,125,500,375). The view must already have its size, and the bitmap must not be null.
     */
    public void setPickedBitmap(Bitmap bitmap) {

        mPickedBitmap = bitmap;

        RectF rectFSrc = new RectF(0, 0, mPickedBitmap.getWidth(), mPickedBitmap.getHeight());
        RectF rectFDts = new RectF(0, 0, getWidth(), getHeight());
        mapMatrix = new Matrix();
        mapMatrix.setRectToRect(rectFSrc, rectFDts, Matrix.ScaleToFit.CENTER);

        picRect = new RectF(rectFSrc);
        mapMatrix.mapRect(picRect);


        invalidate();
    }

    /**
     * Treats the face's bounds and landmarks as picked-bitmap pixels and maps them into view space
     * with mapMatrix. faceobj is reused, so a landmark missing from this face keeps its earlier
     * value. A null face only shows a toast and leaves the previous data in place.
     */
    public void populateFaceData(Face face) {

        if (face != null) {
            float left = face.getPosition().x;
            float top = face.getPosition().y;
            float right = face.getPosition().x + face.getWidth();
            float bottom = face.getPosition().y + face.getHeight();

            faceRect = new RectF(left, top, right, bottom);
            mapMatrix.mapRect(faceRect);

            angle = face.getEulerZ();
            // degrees to radians, inverted
            angle = -angle * 0.017453292f;
            Log.e("a", angle + "");
            for (int i = 0; i < face.getLandmarks().size(); i++) {

                Landmark landmark = face.getLandmarks().get(i);

                // Landmark positions are truncated to whole pixels before mapping and again when
                // stored.
                int cx = (int) (landmark.getPosition().x);
                int cy = (int) (landmark.getPosition().y);
                float[] f = {cx, cy};
                mapMatrix.mapPoints(f);
                // Landmark types without a case here are ignored.
                switch (landmark.getType()) {
                    case Landmark.BOTTOM_MOUTH:
                        faceobj.setBottomMouthX((int) f[0]);
                        faceobj.setBottomMouthY((int) f[1]);
                        break;
                    case Landmark.LEFT_CHEEK:
                        faceobj.setLeftCheekX((int) f[0]);
                        faceobj.setLeftCheekY((int) f[1]);
                        break;
                    case Landmark.LEFT_EAR_TIP:
                        faceobj.setLeftearX((int) f[0]);
                        faceobj.setLeftearY((int) f[1]);
                        break;
                    case Landmark.LEFT_EYE:
                        faceobj.setLeftEyeX((int) f[0]);
                        faceobj.setLeftEyeY((int) f[1]);
                        break;
                    case Landmark.LEFT_MOUTH:
                        faceobj.setLeftMouthX((int) f[0]);
                        faceobj.setLeftMouthY((int) f[1]);
                        break;
                    case Landmark.NOSE_BASE:
                        faceobj.setNoseBaseX((int) f[0]);
                        faceobj.setNoseBaseY((int) f[1]);
                        break;
                    case Landmark.RIGHT_CHEEK:
                        faceobj.setRightCheekX((int) f[0]);
                        faceobj.setRightCheekY((int) f[1]);
                        break;
                    case Landmark.RIGHT_EAR_TIP:
                        faceobj.setRightearX((int) f[0]);
                        faceobj.setRightearY((int) f[1]);
                        break;
                    case Landmark.RIGHT_EYE:
                        faceobj.setRightEyeX((int) f[0]);
                        faceobj.setRightEyeY((int) f[1]);
                        break;
                    case Landmark.RIGHT_MOUTH:
                        faceobj.setRightMouthX((int) f[0]);
                        faceobj.setRightMouthY((int) f[1]);
                        break;
                }
            }


            invalidate();

        } else {
            getToast("No face detected").show();
        }
    }

    /**
     * With a face, fits the bald image to the forehead and tints it with a sampled cheek color;
     * without one, centers the plain drawable. Both paths finish in addBaldBitmap, which replaces
     * any earlier bald overlay.
     */
    public void setBaldImage() {

        if (faceRect != null) {

            float foreheadleft = faceRect.left;
            // The forehead spans the face width from halfway between face top and left eye down to
            // the eye line. A face top of 100 with the eye at 200 gives 150 to 200.
            float foreheadtop = (faceRect.top + faceobj.getLeftEyeY()) / 2;
            float foreheadright = faceRect.right;
            float foreheadbottom = faceobj.getLeftEyeY();

            mRectForehead = new RectF();
            mRectForehead.set(foreheadleft, foreheadtop, foreheadright, foreheadbottom);

            Matrix reversemapMatrix = new Matrix();
            mapMatrix.invert(reversemapMatrix);


            // Half-side of the square sampled around the cheek: a third of the mouth-to-eye
            // vertical gap. A mouth at y 300 and eye at 210 give 30, so a cheek at (150,260)
            // yields (120,230,180,290).
            int range = (faceobj.getRightMouthY() - faceobj.getRightEyeY()) / 3;

            areaToCopy = new RectF();
            int al = faceobj.getRightCheekX() - range;
            int at = faceobj.getRightCheekY() - range;
            int ar = faceobj.getRightCheekX() + range;
            int ab = faceobj.getRightCheekY() + range;
            areaToCopy.set(al, at, ar, ab);
            float[] cheekxy = {faceobj.getRightCheekX(), faceobj.getRightCheekY()};
            reversemapMatrix.mapPoints(cheekxy);
            // The cheek is mapped back into bitmap pixels before sampling. Bitmap.getPixel throws
            // if that point falls outside the bitmap.
            int cheekcolor = mPickedBitmap.getPixel((int) cheekxy[0], (int) cheekxy[1]);

            // Switches to the left cheek unless the right-side square starts at positive
            // coordinates and has positive size; a zero or negative range fails this check.
            if (!(areaToCopy.left > 0 && areaToCopy.top > 0 && areaToCopy.width() > 0 && areaToCopy.height() > 0)) {
                range = (faceobj.getLeftMouthY() - faceobj.getLeftEyeY()) / 3;
                al = faceobj.getLeftCheekX() - range;
                at = faceobj.getLeftCheekY() - range;
                ar = faceobj.getLeftCheekX() + range;
                ab = faceobj.getLeftCheekY() + range;
                areaToCopy.set(al, at, ar, ab);
                cheekxy[0] = faceobj.getLeftCheekX();
                cheekxy[1] = faceobj.getLeftCheekY();
                reversemapMatrix.mapPoints(cheekxy);
                cheekcolor = mPickedBitmap.getPixel((int) cheekxy[0], (int) cheekxy[1]);
            }

            areaToPaste = new RectF();
            int pl = (int) faceRect.left;
            int pt = (int) faceRect.top;
            int pr = (int) faceRect.right;
            int pb = (int) mRectForehead.bottom;
            areaToPaste.set(pl, pt, pr, pb);
            // The paste area covers face top to eye line, then moves up half the forehead height.
            // With face top 100, eye 200 and a 50-pixel forehead it spans 75 to 175.
            areaToPaste.offset(0, -mRectForehead.height() / 2);

            mBitmapBald = UtilBulge.applyBald(mContext, mPickedBitmap, areaToCopy, R.drawable.sample_bald, mapMatrix, getWidth(), getHeight());

            mBitmapBald = EffectUtils.filterObjects(mBitmapBald, cheekcolor);
            addBaldBitmap(mBitmapBald, areaToPaste);
        } else {
            // No face: the drawable is shown at its native pixel size, centered using integer
            // division.
            mBitmapBald = BitmapFactory.decodeResource(getResources(), R.drawable.sample_bald);
            areaToPaste = new RectF();
            areaToPaste.left = getWidth() / 2 - mBitmapBald.getWidth() / 2;
            areaToPaste.top = getHeight() / 2 - mBitmapBald.getHeight() / 2;
            areaToPaste.right = areaToPaste.left + mBitmapBald.getWidth();
            areaToPaste.bottom = areaToPaste.top + mBitmapBald.getHeight();
            addBaldBitmap(mBitmapBald, areaToPaste);
        }

    }

    /**
     * The lint warning is suppressed because callers call show() themselves.
     */
    @SuppressLint("ShowToast")
    private Toast getToast(String msg) {
        Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);

        return toast;
    }

    /**
     * The face angle is set before load so the overlay starts rotated to match the head.
     */
    private void addBaldBitmap(Bitmap mBitmapBald, RectF areaToPaste) {
        Img iObjbald = new Img(mBitmapBald,getResources());
        iObjbald.setAngle(angle);
        iObjbald.load(null, mBitmapBald, mContext, areaToPaste);
        mImagesBald = new ArrayList<>();
        mImagesBald.add(iObjbald);
        invalidate();
    }


    /**
     * Only stores the values.
     */
    public void addButtons(Bitmap mBmpRemove, Point point, ArrayList<Point> centerPoint) {
        mCenterPoint = centerPoint;
        bg_btn = mBmpRemove;
        this.point = point;
    }

    /**
     * Converts a point in mbitmap pixels to view coordinates, for a view of size point and equal
     * margins gapRect.left and gapRect.top. With width 1080, left gap 40 and a 500-pixel-wide
     * bitmap, hScale is 1000/500 = 2, so x 100 maps to 240. Needs setBitmap to have been called.
     */
    public PointF mapPoints(Point point, float x, float y) {

        PointF pointf = new PointF();
        Bitmap bitmap = getBitmap();
        float w, h;
        w = point.x;
        h = point.y;

        int intrinsicHeight = bitmap.getHeight();
        int intrinsicWidth = bitmap.getWidth();
        int scaledHeight = (int) (h - 2 * gapRect.top);
        int scaledWidth = (int) (w - 2 * gapRect.left);
        float vScale = scaledHeight * 1.0f / intrinsicHeight * 1.0f;
        float hScale = scaledWidth * 1.0f / intrinsicWidth * 1.0f;


        //获取到缩放后图片的Center
        float scaledBitmapCenterX = x * hScale;
        float scaledBitmapCenterY = y * vScale;
        float originalImageOffsetXMin = scaledBitmapCenterX + gapRect.left;
        float originalImageOffsetYMin = scaledBitmapCenterY + gapRect.top;

        pointf.x = originalImageOffsetXMin;
        pointf.y = originalImageOffsetYMin;


        return pointf;


    }

    public void setFrame(Bitmap mbitmap) {

        // Stored only; onDraw does not paint the frame.
        mFrameBitmap = mbitmap;
    }


    public Bitmap getFrame() {

        return mFrameBitmap;
    }

    /**
     * Returns the live list, so any change the caller makes shows up in hit tests and drawing.
     */
    public ArrayList<Object> getImages() {
        return mImages;
    }


    /**
     * Works like getPositionAndScale but returns a new object. For any other type it is returned
     * without set having been called.
     */
    public ImageObjectPath.PositionAndScale getPositionAndScaleObj(Object obj){
        ImageObjectPath.PositionAndScale objPosAndScaleOut = new ImageObjectPath.PositionAndScale();
        if (obj instanceof TextObject) {
            TextObject iObj = (TextObject) obj;
            objPosAndScaleOut.set(iObj.getCenterX(), iObj.getCenterY(),
                    (mUIMode & UI_MODE_ANISOTROPIC_SCALE) == 0, (iObj.getScaleX() + iObj.getScaleY()) / 2,
                    (mUIMode & UI_MODE_ANISOTROPIC_SCALE) != 0,
                    iObj.getScaleX(), iObj.getScaleY(),
                    (mUIMode & UI_MODE_ROTATE) != 0, iObj.getAngle()
            );
        } else if (obj instanceof ImageObjectPath) {
            ImageObjectPath iObj = (ImageObjectPath) obj;
            objPosAndScaleOut.set(iObj.getCenterX(), iObj.getCenterY(),
                    (mUIMode & UI_MODE_ANISOTROPIC_SCALE) == 0, (iObj.getScaleX() + iObj.getScaleY()) / 2,
                    (mUIMode & UI_MODE_ANISOTROPIC_SCALE) != 0,
                    iObj.getScaleX(), iObj.getScaleY(),
                    (mUIMode & UI_MODE_ROTATE) != 0, iObj.getAngle()
            );
        }

        return objPosAndScaleOut;
    }

    /**
     * Requires setOnTapListener to have been called before a double tap reaches this view.
     */
    @Override
    public void onDoubleTap(Object imgObj, CustomTouchPath.PointInfo touchPoints) {
        int position = -1;
        mListener.onDoubleTapListener(imgObj, touchPoints, position);
    }

    /**
     * Removes the object from the list that holds its kind and redraws.
     */
    public void delete(Object imgObj) {
        if (imgObj instanceof Img) {
            mImagesBald.remove(imgObj);

        } else {
            mImages.remove(imgObj);
        }
        invalidate();
    }

    /**
     * Decides whether onTouchEvent builds strokes or hands events to the controllers.
     */
    public void setFreeHandDrawMode(boolean b) {
        this.isFreeHandDrawMode = b;
    }

    /**
     * Affects the live stroke and later ones; finished strokes keep the Paint copy they were
     * stored with.
     */
    public void setBrushSize(int size) {
        strokeWidth = size;
        drawPaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    public void setDrawColor(int color) {
        drawColor = color;
        drawPaint.setColor(drawColor);
        invalidate();
    }

    /**
     * Moves the newest stroke onto the redo stack. From [A,B,C], two undos leave [A] with [C,B] to
     * redo, and a redo then restores B.
     */
    public void onClickUndo() {
        if (mDrawingList.size() > 0) {
            undonePaths.add(mDrawingList.remove(mDrawingList.size() - 1));
            invalidate();
        }
    }

    public void onClickRedo() {
        if (undonePaths.size() > 0) {
            mDrawingList.add(undonePaths.remove(undonePaths.size() - 1));
            invalidate();
        }
    }

    /**
     * Draws the whole view, background and debug layer included, into a view-sized ARGB_8888
     * bitmap, then crops it to the photo bounds truncated to ints. Needs picRect, so
     * setPickedBitmap must have run.
     */
    public Bitmap getResultBitmap() {
        Bitmap b = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        draw(c);
        return Bitmap.createBitmap(b, (int) picRect.left, (int) picRect.top, (int) picRect.width(), (int) picRect.height());
    }


    public void setMustache(Bitmap selectedMustache) {
        // A positive left-mouth x counts as a detected face.
        if (faceobj.getLeftMouthX() > 0) {
            Log.e("Face", "FaceDetected");
            int left = faceobj.getLeftMouthX();
            int top = faceobj.getLeftMouthY();
            int right = faceobj.getRightMouthX();
            int bottom = faceobj.getBottomMouthY();
            int dist, nosex;
            nosex = faceobj.getNoseBaseX();

            // With both corners known, the box is the corners' width wide and spans from
            // mouth-corner height to lower lip, widened by half that width on each side and a
            // third of it vertically. Corners at x 200 and 300, top 400 and bottom 430 give
            // (150,367,350,463).
            if (right > 0 && left > 0) {
                if (right < left) {
                    right = faceobj.getLeftMouthX();
                    left = faceobj.getRightMouthX();
                }
                dist = right - left;
                mRectMustache = new RectF(left - dist / 2, top - dist / 3, right + dist / 2, bottom + dist / 3);

            } else {
                // A missing corner is estimated by mirroring the eye-to-nose horizontal distance
                // about the nose.
                int distr = 0, distl = 0;
                if (right == 0) {
                    distr = Math.abs(faceobj.getRightEyeX() - nosex);
                    right = nosex + distr;
                }
                if (left == 0) {
                    distl = Math.abs(nosex - faceobj.getLeftEyeX());
                    left = nosex - distl;
                }

                dist = right - left;

                // An estimate narrower than the eye distance gives a fixed 100×50 box whose
                // bottom-left corner is the view center.
                if (dist < Math.abs(faceobj.getLeftEyeX() - faceobj.getRightEyeX())) {
                    mRectMustache = new RectF(getWidth() / 2, getHeight() / 2 - 50, getWidth() / 2 + 100, getHeight() / 2);
                } else {

                    mRectMustache = new RectF(left - dist, top - dist, right + dist, bottom + dist);
                }

            }


            // Placed with the face angle, original rect set and no border, then appended and
            // loaded into the computed box; performClick lets any attached click listener react.
            ImageObjectPath iObj = new ImageObjectPath(selectedMustache, getResources());
            iObj.setAngle(angle);
            iObj.setOriginalRect(mRectMustache);
            iObj.setBorder(false);
            init(iObj);
            loadImages(mContext, mRectMustache, null);
            invalidate();
            this.performClick();
        } else {
            // No face: the same fixed 100×50 box at the view center, with no angle applied.
            ImageObjectPath iObj = new ImageObjectPath(selectedMustache, getResources());
            init(iObj);
            int pl = getWidth() / 2;
            int pt = getHeight() / 2;

            RectF rect = new RectF(pl, pt - 50, pl + 100, pt);
            loadImages(mContext, rect, null);
            invalidate();
        }


    }

    public void setBeard(Bitmap selectedBeard) {
        // A positive lower-lip x counts as a detected face.
        if (faceobj.getBottomMouthX() > 0) {
            Log.e("Face", "FaceDetected");
            int left = faceobj.getLeftMouthX();
            int top = faceobj.getBottomMouthY();
            int right = faceobj.getRightMouthX();
            int bottom = faceobj.getBottomMouthY();
            int dist, nosey;
            nosey = faceobj.getNoseBaseY();

            if (right > 0 && left > 0) {
                if (right < left) {
                    right = faceobj.getLeftMouthX();
                    left = faceobj.getRightMouthX();
                }
                dist = right - left;
                // Top and bottom both start at the lower lip, so the box begins flat. It widens by
                // half the mouth width each side and extends down by the full width: corners at
                // 200 and 300 with the lip at 430 give (150,430,350,530).
                mRectBeard = new RectF(left, top, right, bottom);
                mRectBeard.set(mRectBeard.left - dist / 2, mRectBeard.top, mRectBeard.right + dist / 2, mRectBeard.bottom + dist);

            } else {
                int distr, distl;
                // A missing corner is set half the lip-to-nose vertical gap away from the lower
                // lip's x.
                if (right == 0) {
                    distr = Math.abs(faceobj.getBottomMouthY() - nosey);
                    right = faceobj.getBottomMouthX() + distr / 2;
                }
                if (left == 0) {
                    distl = Math.abs(faceobj.getBottomMouthY() - nosey);
                    left = faceobj.getBottomMouthX() - distl / 2;
                }

                dist = right - left;

                if (dist < Math.abs(faceobj.getLeftEyeX() - faceobj.getRightEyeX())) {
                    mRectBeard = new RectF(getWidth() / 2, getHeight() / 2 - 50, getWidth() / 2 + 100, getHeight() / 2);
                } else {

                    mRectBeard = new RectF(left - dist, top - dist, right + dist, bottom + dist);
                }

            }


            // Unlike the mustache, no original rect, border setting or performClick is applied
            // here.
            ImageObjectPath iObj = new ImageObjectPath(selectedBeard, getResources());
            iObj.setAngle(angle);
            init(iObj);
            loadImages(mContext, mRectBeard, null);
            invalidate();
        } else {
            ImageObjectPath iObj = new ImageObjectPath(selectedBeard, getResources());
            init(iObj);
            int pl = getWidth() / 2;
            int pt = getHeight() / 2;

            RectF rect = new RectF(pl, pt - 50, pl + 100, pt);
            loadImages(mContext, rect, null);
            invalidate();
        }


    }

    public void setGoggles(Bitmap selectedSunGlass) {
        // A positive left-eye x counts as a detected face.
        if (faceobj.getLeftEyeX() > 0) {
            Log.e("Face", "FaceDetected");
            int left = faceobj.getLeftEyeX();
            int top = faceobj.getLeftEyeY();
            int right = faceobj.getRightEyeX();
            int bottom = faceobj.getRightEyeY();
            int dist;

            if (right < left) {
                right = faceobj.getLeftEyeX();
                left = faceobj.getRightEyeX();
            }

            dist = right - left;

            // Expands the eye span by half its width on every side. Eyes at (200,300) and
            // (300,310) give (150,250,350,360).
            mRectGoggles = new RectF(left - dist / 2, top - dist / 2, right + dist / 2, bottom + dist / 2);


            ImageObjectPath iObj = new ImageObjectPath(selectedSunGlass, getResources());
            iObj.setAngle(angle);
            init(iObj);
            loadImages(mContext, mRectGoggles, null);
            invalidate();
        } else {
            ImageObjectPath iObj = new ImageObjectPath(selectedSunGlass, getResources());
            init(iObj);
            int pl = getWidth() / 2;
            int pt = getHeight() / 2;

            RectF rect = new RectF(pl, pt - 50, pl + 100, pt);
            loadImages(mContext, rect, null);
            invalidate();
        }


    }

    /**
     * Returns the topmost bald image under the point, scanning from the end, or null.
     */
    @Override
    public Img getDraggableObjectAtPointbald(MultiTouchController.PointInfo touchPoint) {
        float x = touchPoint.getX();
        float y = touchPoint.getY();

        Img im = null;

        int n = mImagesBald.size();
        for (int i = n - 1; i >= 0; i--) {
            im = mImagesBald.get(i);
            if (im.containsPoint(x, y)) {
                return im;
            }
        }


        return null;
    }

    @Override
    public void getPositionAndScalebald(Img obj, MultiTouchController.PositionAndScale objPosAndScaleOut) {
        //use selected object to determine scale and position
        // The bald overlay always allows both uniform and per-axis scaling, whatever mUIMode
        // is. Only rotation follows the mode bits.
        objPosAndScaleOut.set(obj.getCenterX(), obj.getCenterY(),
                true, (obj.getScaleX() + obj.getScaleY()) / 2,
                true,
                obj.getScaleX(), obj.getScaleY(),
                (mUIMode & UI_MODE_ROTATE) != 0, obj.getAngle()
        );
    }

    @Override
    public boolean setPositionAndScalebald(Img obj, MultiTouchController.PositionAndScale newObjPosAndScale, MultiTouchController.PointInfo touchPoint) {
        touchPoint.set(touchPoint);
        // The overlay keeps the values only if setPos accepts them, and only then is a redraw
        // requested.
        boolean ok = obj.setPos(newObjPosAndScale);


        if (ok) {
            invalidate();
        }
        return ok;    }

    /**
     * Moving the object to the end of mImagesBald draws it last among the bald overlays and makes
     * it the first one hit-tested.
     */
    @Override
    public void selectObject(Img obj, MultiTouchController.PointInfo touchPoint) {

        touchPoint.set(touchPoint);
        //bring to the front object
        if (obj != null) {
            mImagesBald.remove(obj);
            mImagesBald.add(obj);

        }
        invalidate();//redraw
    }




}
