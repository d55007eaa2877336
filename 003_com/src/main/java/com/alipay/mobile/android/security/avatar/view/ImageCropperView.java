/*
 * Shows a bitmap beneath a ClipWindowView, lets the user pan and zoom it through
 * CropperTouchListener, and renders the part inside the clip window into a square bitmap.
 * imageMatrix maps bitmap pixels to view coordinates, baseRect holds the bitmap bounds, and
 * imageRect holds their mapped position. Loading a bitmap resets the matrix and requests layout.
 * onLayout then fits and centers the image and sets the zoom limits, and the next draw caches the
 * clip region that touch handling needs.
 */
package com.alipay.mobile.android.security.avatar.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.security.ui.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.IOException;

public class ImageCropperView extends FrameLayout {

    private int minLoadSize = 640;
    private ClipWindowView cropWindow;
    Bitmap bitmap;
    Matrix imageMatrix;
    private DisplayMetrics displayMetrics;
    RectF imageRect;
    RectF baseRect;
    private Matrix initialMatrix;
    float maxScale = 1.0f;
    float minScale = 1.0f;
    /**
     * The short target side, set by computeSampleScale; it caps the cropped output size.
     */
    private int targetSize = -1;
    RectF clipRegionCache;
    float[] touchPoint = new float[2];

    final float[] lastTouchPoint = new float[2];

    final Matrix inverseMatrix = new Matrix();
    BounceAnimationHelper bounceHelper;
    final BounceAnimationHelper.BounceUpdateListener bounceListener = new CropperBounceListener(this);

    private int originalWidth = -1;

    private int originalHeight = -1;

    private final View.OnTouchListener touchListener = new CropperTouchListener(this);

    public ImageCropperView(Context context) {
        super(context);
        init(context);
    }

    public ImageCropperView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public ImageCropperView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init(context);
    }

    /**
     * Fits the image size to the screen (its short side raised to at least minLoadSize)
     * and returns the down-sampling ratio; also sets targetSize to the short target side.
     */
    private float computeSampleScale(int width, int height) {
        // Example: a 1080x1920 screen with minLoadSize 640 keeps a 1080x1920 target, and a
        // 4000x3000 picture then gives max(4000 / 1920, 3000 / 1080) = 2.78. When the screen's
        // short side is below minLoadSize, both target sides grow by minLoadSize divided by the
        // short side.
        int shortSide = this.displayMetrics.widthPixels;
        int longSide = this.displayMetrics.heightPixels;
        int minSide;
        if (this.displayMetrics.widthPixels < this.displayMetrics.heightPixels) {
            minSide = Math.max(this.displayMetrics.widthPixels, this.minLoadSize);
        } else {
            minSide = Math.max(this.displayMetrics.heightPixels, this.minLoadSize);
            longSide = this.displayMetrics.widthPixels;
            shortSide = this.displayMetrics.heightPixels;
        }
        int targetLong = longSide;
        int targetShort = shortSide;
        if (minSide > shortSide) {
            targetLong = (int) (((float) longSide) * ((((float) minSide) * 1.0f) / ((float) shortSide)));
            targetShort = (int) ((((float) minSide) * 1.0f) / ((float) shortSide) * ((float) shortSide));
        }
        this.targetSize = targetShort;
        // The long image side is compared against the long target side, so the returned ratio
        // makes both sides fit.
        if (width > height) {
            return Math.max((((float) width) * 1.0f) / ((float) targetLong), (((float) height) * 1.0f) / ((float) targetShort));
        }
        return Math.max((((float) width) * 1.0f) / ((float) targetShort), (((float) height) * 1.0f) / ((float) targetLong));
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.image_cropper_view, this, true);
        this.cropWindow = (ClipWindowView) findViewById(R.id.crop_window);
        setOnTouchListener(this.touchListener);
        this.bounceHelper = new BounceAnimationHelper();
        // Needed for a FrameLayout to receive the onDraw calls where the bitmap is painted.
        setWillNotDraw(false);
        this.displayMetrics = new DisplayMetrics();
        ((WindowManager) getContext().getSystemService("window")).getDefaultDisplay().getMetrics(this.displayMetrics);
    }

    private void applyBitmap(Bitmap newBitmap, boolean isResize) {
        this.bitmap = newBitmap;
        // A file load has already set the original size and target from the file bounds before
        // sampling, so only a bitmap passed in directly records them here.
        if (!isResize) {
            this.originalWidth = newBitmap.getWidth();
            this.originalHeight = newBitmap.getHeight();
            computeSampleScale(this.originalWidth, this.originalHeight);
        }
        // A fresh matrix and no saved start matrix, so the next centerImage fits this bitmap from
        // scratch.
        this.imageMatrix = new Matrix();
        this.initialMatrix = null;
        requestLayout();
    }

    static void checkNotNull(Object... objArr) {
        // Throws on the first null argument and logs its index; callers catch the exception and
        // bail out. A null array passes.
        if (objArr != null) {
            for (int i = 0; i < objArr.length; i++) {
                if (objArr[i] == null) {
                    RuntimeException runtimeException = new RuntimeException("param is null");
                    LoggerFactory.getTraceLogger().debug("CropperView", i + "th object is null " + runtimeException.getStackTrace());
                    throw runtimeException;
                }
            }
        }
    }

    /** Scales the bitmap to fill the clip window and centers it in the view. */
    private boolean centerImage() {
        try {
            checkNotNull(this.bitmap, this.cropWindow, this.imageMatrix);
        } catch (RuntimeException e) {
            return false;
        }
        if (this.bitmap.isRecycled()) {
            return false;
        }
        float scale;
        // Scales the shorter bitmap side to the clip size so the image covers the window. A
        // 2000x1500 bitmap with a 1000 px clip gets 1000 / 1500 = 0.667, becomes 1333x1000 and is
        // centered in the view.
        if (this.bitmap.getHeight() > this.bitmap.getWidth()) {
            scale = (((float) this.cropWindow.getClipSize()) * 1.0f) / ((float) this.bitmap.getWidth());
        } else {
            scale = (((float) this.cropWindow.getClipSize()) * 1.0f) / ((float) this.bitmap.getHeight());
        }
        float dx = (((float) getWidth()) - (((float) this.bitmap.getWidth()) * scale)) / 2.0f;
        float dy = (((float) getHeight()) - (((float) this.bitmap.getHeight()) * scale)) / 2.0f;
        this.imageRect = new RectF(0.0f, 0.0f, (float) this.bitmap.getWidth(), (float) this.bitmap.getHeight());
        this.baseRect = new RectF(this.imageRect);
        // Saved once per bitmap, so every later layout restarts from it and discards the user's
        // pan and zoom.
        if (this.initialMatrix == null) {
            this.initialMatrix = new Matrix(this.imageMatrix);
        }
        this.imageMatrix.set(this.initialMatrix);
        this.imageMatrix.postScale(scale, scale);
        this.imageMatrix.postTranslate(dx, dy);
        this.imageMatrix.mapRect(this.imageRect, this.baseRect);
        // The fitted scale is the lower zoom limit, and three times it is the upper.
        this.maxScale = getScale() * 3.0f;
        this.minScale = getScale() * 1.0f;
        return true;
    }

    private float getScale() {
        // Falls back to 1 when no bounceHelper exists.
        if (this.bounceHelper == null) {
            return 1.0f;
        }
        return this.bounceHelper.getMatrixScale(this.imageMatrix);
    }

    public static int readPictureDegree(String fileName) {
        try {
            // EXIF orientation codes 3, 6 and 8 map to 180, 90 and 270 degrees. Any other code, a
            // missing tag or a read error gives 0.
            switch (new ExifInterface(fileName).getAttributeInt("Orientation", 1)) {
                case 3:
                    return 180;
                case 6:
                    return 90;
                case 8:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            AliUserLog.w("CropperView", e);
            return 0;
        }
    }

    public static Bitmap rotateImage(int angle, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate((float) angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public Bitmap getCroppedImage() {
        try {
            checkNotNull(this.imageMatrix, this.imageRect, this.baseRect, this.cropWindow, this.bitmap);
        } catch (RuntimeException e) {
            return null;
        }
        if (this.bitmap.isRecycled()) {
            return null;
        }
        // Re-syncs imageRect, then maps its overlap with the clip window back into bitmap
        // coordinates.
        this.imageMatrix.mapRect(this.imageRect, this.baseRect);
        RectF rectF = new RectF(this.imageRect);
        Rect clipRegion = this.cropWindow.getClipRegion();
        RectF rectF2 = new RectF(clipRegion);
        rectF.intersect(rectF2);
        this.imageMatrix.invert(this.inverseMatrix);
        this.inverseMatrix.mapRect(rectF);
        // The output side is the clip width in bitmap pixels, capped by targetSize. At scale 0.667
        // a 1000 px clip covers 1500 pixels, so a 1080 target gives 1080.
        int min = Math.min(this.targetSize, (int) (rectF2.width() / getScale()));
        try {
            Bitmap createBitmap = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            // Fills the canvas first so any area the image does not cover gets this color.
            canvas.drawColor(-16777216);
            // Reuses inverseMatrix to shift the clip's top-left corner to the origin and scale the
            // clip width to the output side: 1080 / 1000 = 1.08 in the example.
            float width = ((float) min) / rectF2.width();
            this.inverseMatrix.set(this.imageMatrix);
            this.inverseMatrix.postTranslate(-((float) clipRegion.left), -((float) clipRegion.top));
            this.inverseMatrix.postScale(width, width);
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
            canvas.drawBitmap(this.bitmap, this.inverseMatrix, null);
            return createBitmap;
        } catch (Throwable th) {
            AliUserLog.e("CropperView", th);
            return null;
        }
    }

    public int getOriginalHeight() {
        return this.originalHeight;
    }

    public int getOriginalWidth() {
        return this.originalWidth;
    }

    public int getScreenHeight() {
        return this.displayMetrics.heightPixels;
    }

    public int getScreenWidth() {
        return this.displayMetrics.widthPixels;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a running bounce so the animator no longer updates a detached view.
        if (this.bounceHelper != null) {
            this.bounceHelper.reset();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            checkNotNull(this.bitmap, this.imageMatrix, this.cropWindow);
            // A recycled bitmap is skipped, and missing state is swallowed, so nothing is drawn
            // before a bitmap is set. Children, including the clip window, draw after onDraw and
            // so sit on top.
            if (!this.bitmap.isRecycled()) {
                canvas.drawBitmap(this.bitmap, this.imageMatrix, null);
            }
            // Cached on the first draw after layout, once the window has its final bounds.
            if (this.clipRegionCache == null) {
                this.clipRegionCache = new RectF(this.cropWindow.getClipRegion());
            }
        } catch (RuntimeException e) {
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Each layout re-fits the image and drops the cached clip region so the next draw reads
        // the new bounds.
        centerImage();
        this.clipRegionCache = null;
    }

    public void recycle() {
        if (this.bitmap == null) {
            return;
        }
        // The field keeps the recycled bitmap; drawing and cropping check isRecycled.
        this.bitmap.recycle();
    }

    public void setBitmap(Bitmap bitmap2) {
        applyBitmap(bitmap2, false);
    }

    public void setBitmap(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the file's dimensions, which become the original size and feed
        // the sample ratio.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        this.originalWidth = options.outWidth;
        this.originalHeight = options.outHeight;
        float scale = computeSampleScale(options.outWidth, options.outHeight);
        options = new BitmapFactory.Options();
        options.inScaled = true;
        options.inPurgeable = true;
        // The ratio is truncated, e.g. 2.78 becomes 2. Below 1 it becomes 0, which BitmapFactory
        // treats as 1.
        options.inSampleSize = (int) scale;
        Bitmap bitmap2 = null;
        try {
            bitmap2 = BitmapFactory.decodeFile(filePath, options);
            bitmap2 = rotateImage(readPictureDegree(filePath), bitmap2);
        } catch (Throwable th) {
            AliUserLog.e("CropperView", th);
        }
        // A failed decode is logged and a null bitmap is applied, which drawing, layout and touch
        // handling then skip.
        applyBitmap(bitmap2, true);
    }

    public void setDrawable(BitmapDrawable drawable) {
        setBitmap(drawable.getBitmap());
    }

    public void setMaxScale(float maxScale) {
        // Overwritten by the next layout, since centerImage resets the limits.
        this.maxScale = maxScale;
    }

    public void setMinLoadSize(int minSize) {
        this.minLoadSize = minSize;
    }
}
