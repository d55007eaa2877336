/*
 * Draws a scan finder over the camera preview: a corner bitmap at each corner of a target
 * rectangle, a translucent shadow over everything outside it, and, when showCorners is set, a
 * one-time green outline and optional edge lines. The view starts invisible, with its rectangle
 * collapsed to the screen centre. setTargetRect supplies the rectangle, requests a redraw and
 * shows the view, and draw copies the target into the rect fields before painting. The view is
 * also its own touch listener and forwards zoom steps and double-tap reverts to an
 * OnZoomOperatedListener.
 */
package com.alipay.mobile.scansdk.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.alipay.android.phone.scancode.export.camera.ScanType;
import com.alipay.android.phone.scancode.export.tool.MPScanLog;
import com.alipay.android.phone.scancode.export.ui.UiResourceIds;
import com.alipay.mobile.scansdk.monitor.DensityUtil;

/**
 * This view is overlaid on top of the camera preview. It draws the corner marks of the finder
 * rectangle and the shadow outside it, and turns double taps and two-finger moves into zoom calls.
 */
public class ScaleFinderView extends View implements View.OnTouchListener {
    public static final String TAG = "ScaleFinderView";

    // Images for the 4 angles
    private Bitmap cornerLeftTopBitmap, cornerRightTopBitmap, cornerLeftBottomBitmap,
            cornerRightBottomBitmap;

    // Screen rectangle
    private int screenWidth, screenHeight;

    private Paint paint;
    /**
     * Holds 10 only until initLayout replaces it with a width scaled to the screen size.
     */
    private int strokeWidth = 10;
    private int halfStrokeWidth;

    // Selected rectangle
    private int rectLeft, rectRight, rectTop, rectBottom;

    // Target rectangle
    private int targetLeft, targetRight, targetTop, targetBottom;

    // Default rectangle for smallest display
    private int defaultLeft, defaultRight, defaultTop, defaultBottom;

    private boolean drawBottomEdge = false, drawTopEdge = false;
    private boolean drawRightEdge = false, drawLeftEdge = false;
    /**
     * Gates drawHighlight and drawEdges in draw; the corners and shadow are drawn either way.
     */
    private boolean showCorners = false;

    // Shadow color
    private int shadowColor = 0x96000000;
    // Edge line color
    private int angleColor = 0xFF00AAEF;

    /**
     * Time of the last ACTION_UP that was not part of a double tap; it is set to 0 after a double
     * tap.
     */
    private long lastClickTime;
    /**
     * Finger spacing recorded at the first two-finger move of a gesture; 0 means no baseline yet,
     * and it goes back to 0 on ACTION_UP and on every other action that is not a move.
     */
    private float lastFingerDistance;
    private OnZoomOperatedListener zoomListener;
    // Pixels of finger distance change per zoom step
    private int zoomStep = 30;

    public ScaleFinderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        loadCornerBitmaps(context); // Load corner bitmaps

        readScreenSize(context);

        initPaint();

        // initLayout reads screenWidth and screenHeight, so it must run after readScreenSize; all
        // three constructors keep this order.
        initLayout(context);
    }

    public ScaleFinderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        loadCornerBitmaps(context); // Load corner bitmaps

        readScreenSize(context);

        initPaint();

        initLayout(context);
    }

    public ScaleFinderView(Context context) {
        super(context);

        loadCornerBitmaps(context); // Load corner bitmaps

        readScreenSize(context);

        initPaint();

        initLayout(context);
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    /**
     * Replaces each corner bitmap with a recoloured copy, and drawEdges keeps using the angleColor
     * field. No redraw is requested, so the new colour appears on the next draw.
     */
    public void setAngleColor(int angleColor) {
        this.cornerLeftTopBitmap = tintBitmap(this.cornerLeftTopBitmap, angleColor);
        this.cornerRightTopBitmap = tintBitmap(this.cornerRightTopBitmap, angleColor);
        this.cornerLeftBottomBitmap = tintBitmap(this.cornerLeftBottomBitmap, angleColor);
        this.cornerRightBottomBitmap = tintBitmap(this.cornerRightBottomBitmap, angleColor);
    }

    /**
     * Only SCAN_MA changes anything: it turns off the extra outlines and points the target at the
     * default centred square. It neither redraws nor shows the view, so the square appears on the
     * next draw.
     */
    public void setScanType(ScanType type) {
        switch (type) {
        case SCAN_MA:
            this.showCorners = false;
            this.targetLeft = defaultLeft;
            this.targetRight = defaultRight;
            this.targetTop = defaultTop;
            this.targetBottom = defaultBottom;
            break;
        default:
            break;
        }
    }

    /**
     * Both start as dp values and are overwritten with pixel values in initLayout; after that,
     * regionDp is half the side of the default square.
     */
    private int regionDp = 118;
    private int cornerDp = 20;

    private void initLayout(Context c) {
        // Stays hidden until setTargetRect makes it visible.
        this.setVisibility(View.INVISIBLE);

        // Collapses the drawn rectangle to the screen centre until the first draw copies a target
        // in.
        rectLeft = rectRight = this.screenWidth / 2;
        rectTop = rectBottom = this.screenHeight / 2;

        this.regionDp = DensityUtil.dipToPx(c, regionDp);
        this.cornerDp = DensityUtil.dipToPx(c, cornerDp);

        // Default square centred on the screen, reaching regionDp pixels each way. For example, on
        // 1080x1920 with regionDp converted to 354 px, it spans 186..894 across and 606..1314
        // down.
        this.defaultLeft = this.screenWidth / 2 - this.regionDp;
        this.defaultTop = this.screenHeight / 2 - this.regionDp;
        this.defaultRight = this.screenWidth / 2 + this.regionDp;
        this.defaultBottom = this.screenHeight / 2 + this.regionDp;

        float nFitWidth = this.screenWidth;
        float nFitHeight = this.screenHeight;
        float nUseHeight = 0.0f;
        // Stroke width follows a 4:3 frame fitted to the width. For 1080x1920 the ratio is 0.5625
        // < 0.75, so nUseHeight = 1440, dRealRegionHeight = 1440 / 480 * 420 = 1260, strokeWidth =
        // 12 and halfStrokeWidth = 6.
        if ((nFitWidth / nFitHeight) >= 0.75) {
            nUseHeight = ((nFitWidth * 3) / 4);
        }
        else {
            nUseHeight = ((nFitWidth * 4) / 3);
        }
        float dRealRegionHeight = (nUseHeight / (float) 480) * 420;

        this.strokeWidth = ((int) dRealRegionHeight) / 100;
        this.halfStrokeWidth = strokeWidth / 2;

        setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Touches on this view go to onTouch below.
        this.setOnTouchListener(this);
        String deviceInfo = Build.BRAND + "/" + Build.MODEL;
        // Smaller zoom step for this device model
        if (TextUtils.equals(deviceInfo, "GiONEE/GN5001S")) {
            // With a step of 10 instead of 30, a 25 px change in finger spacing gives rate 2 and
            // already zooms.
            zoomStep = 10;
        }
    }

    // store screen size
    private void readScreenSize(Context c) {
        WindowManager manager = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        // The size is read once, in the constructor, and is not updated if the display later
        // rotates or resizes.
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
    }

    private void loadCornerBitmaps(Context c) {
        Resources res = c.getResources();
        this.cornerLeftTopBitmap = BitmapFactory.decodeResource(res,
                UiResourceIds.drawable.scan_aimingbox_lu);
        this.cornerRightTopBitmap = BitmapFactory.decodeResource(res,
                UiResourceIds.drawable.scan_aimingbox_ru);
        this.cornerLeftBottomBitmap = BitmapFactory.decodeResource(res,
                UiResourceIds.drawable.scan_aimingbox_ld);
        this.cornerRightBottomBitmap = BitmapFactory.decodeResource(res,
                UiResourceIds.drawable.scan_aimingbox_rd);
    }

    /**
     * Builds a new ARGB_8888 bitmap of the same size. Every pixel that is not exactly
     * Color.TRANSPARENT becomes color, alpha included, so semi-transparent edge pixels turn fully
     * into color. Pixels are read one at a time with getPixel in row-major order, which matches
     * the array layout createBitmap expects. The input bitmap is left as it is.
     */
    private Bitmap tintBitmap(Bitmap bitmap, int color) {
        int bitmap_w, bitmap_h;
        bitmap_w = bitmap.getWidth();
        bitmap_h = bitmap.getHeight();
        int[] arrayColor = new int[bitmap_w * bitmap_h];

        int count = 0;
        for (int i = 0; i < bitmap_h; ++i) {
            for (int j = 0; j < bitmap_w; ++j) {
                int originColor = bitmap.getPixel(j, i);
                if (originColor != Color.TRANSPARENT) {
                    originColor = color;
                }
                arrayColor[count] = originColor;
                count++;
            }
        }

        bitmap = Bitmap.createBitmap(arrayColor, bitmap_w, bitmap_h, Bitmap.Config.ARGB_8888);
        return bitmap;
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * Only the target is stored here; the rect fields take these values in draw.
     */
    public void setTargetRect(int left, int top, int right, int bottom) {
        this.targetLeft = left;
        this.targetRight = right;
        this.targetTop = top;
        this.targetBottom = bottom;

        this.invalidate();

        setVisibility(View.VISIBLE);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Copying the target on every draw keeps the rect fields equal to what was painted last.
        rectLeft = this.targetLeft;
        rectRight = this.targetRight;
        rectTop = this.targetTop;
        rectBottom = this.targetBottom;

        // The corner bitmaps are placed inside the rectangle's edges and the shadow covers only
        // the area outside it, so drawing the shadow second does not hide them.
        drawCorners(canvas);
        drawShadow(canvas);
        // drawHighlight runs before drawEdges, so on the frame where it fires it clears the edge
        // flags and no edge lines follow.
        if (this.showCorners) {
            drawHighlight(canvas);
            drawEdges(canvas);
        }
    }

    /**
     * Draw the 4 corners of the rectangle
     */
    private void drawCorners(Canvas canvas) {
        // Resets alpha because drawShadow leaves the shared paint at shadowColor's alpha, which
        // would otherwise fade the bitmaps on the next frame.
        paint.setAlpha(255);
        // Draw cornerLeftTopBitmap at the upper left corner
        canvas.drawBitmap(cornerLeftTopBitmap, (float) rectLeft, (float) rectTop, paint);
        // Draw cornerRightTopBitmap at the upper right corner
        canvas.drawBitmap(cornerRightTopBitmap,
                (float) (rectRight - cornerRightTopBitmap.getWidth()), (float) rectTop, paint);
        // Draw cornerLeftBottomBitmap at the bottom left corner
        canvas.drawBitmap(cornerLeftBottomBitmap, (float) rectLeft,
                (float) (rectBottom - cornerLeftBottomBitmap.getHeight()), paint);
        // Draw cornerRightBottomBitmap at the bottom right corner
        canvas.drawBitmap(cornerRightBottomBitmap,
                (float) (rectRight - cornerRightBottomBitmap.getWidth()),
                (float) (rectBottom - cornerRightBottomBitmap.getHeight()), paint);
    }

    /**
     * Draw the shadow area
     */
    private void drawShadow(Canvas canvas) {
        paint.setColor(shadowColor);
        // The four bands tile the area outside the rectangle without overlapping, so the
        // translucent colour is applied exactly once everywhere; they use the view's size, not the
        // screen size.
        canvas.drawRect(0, 0, this.getWidth(), rectTop, paint); // top
        canvas.drawRect(0, rectTop, rectLeft, rectBottom, paint); // left
        canvas.drawRect(rectRight, rectTop, this.getWidth(), rectBottom, paint); // right
        canvas.drawRect(0, rectBottom, this.getWidth(), this.getHeight(), paint); // bottom
    }

    /**
     * Draw the sides
     */
    private void drawEdges(Canvas canvas) {
        paint.setColor(angleColor);
        paint.setStrokeWidth(strokeWidth);
        // Each line is moved inward by half the stroke so the whole stroke lies inside the
        // rectangle: with strokeWidth 12, the right line at rectRight - 6 covers rectRight - 12 to
        // rectRight.
        if (drawRightEdge)
            canvas.drawLine(rectRight - halfStrokeWidth, rectTop, rectRight - halfStrokeWidth,
                    rectBottom, paint); // right
        if (drawLeftEdge)
            canvas.drawLine(rectLeft + halfStrokeWidth, rectTop, rectLeft + halfStrokeWidth,
                    rectBottom, paint); // left
        if (drawBottomEdge)
            canvas.drawLine(rectLeft, rectBottom - halfStrokeWidth, rectRight, rectBottom
                    - halfStrokeWidth, paint); // bottom
        if (drawTopEdge)
            canvas.drawLine(rectLeft, rectTop + halfStrokeWidth, rectRight,
                    rectTop + halfStrokeWidth, paint); // top
    }

    /**
     * Whether the outline of the selected rectangle is drawn once on the next draw
     */
    private boolean highlightPending = false;

    /**
     * Paints the green outline only when highlightPending is set, centred on the rectangle's edges
     * so half the stroke falls outside. It then clears the flag, so the outline lasts only until
     * the next redraw.
     */
    private void drawHighlight(Canvas canvas) {
        if (highlightPending) {

            // Turning off all four edge flags keeps drawEdges from drawing after the outline.
            drawLeftEdge = drawTopEdge = drawBottomEdge = drawRightEdge = false;

            paint.setColor(Color.GREEN);
            paint.setStrokeWidth(strokeWidth);
            // Draw the horizontal lines of the rectangle, i.e. top and bottom edges
            canvas.drawLine(rectLeft, rectTop, rectRight, rectTop, paint); // top
            canvas.drawLine(rectLeft, rectBottom, rectRight, rectBottom, paint); // bottom
            // Draw the vertical lines of the rectangle, i.e. left and right edges
            canvas.drawLine(rectLeft, rectTop, rectLeft, rectBottom, paint); // left
            canvas.drawLine(rectRight, rectTop, rectRight, rectBottom, paint); // right

            highlightPending = false;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        MPScanLog.d(TAG, event.toString());
        if (v != this) {
            return false;
        }

        // Each finger lift drops any pinch baseline; two lifts less than 300 ms apart count as a
        // double tap.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.lastFingerDistance = 0;

            long nowTime = System.currentTimeMillis();
            if ((nowTime - lastClickTime) < 300) {
                MPScanLog.d(TAG, "double click");

                // this is double click
                if (this.zoomListener != null) {
                    this.zoomListener.onZoomReverted();
                }

                // Zeroing the time makes the next tap a first tap again, so three quick taps give
                // one revert, not two.
                this.lastClickTime = 0;
            }
            else {
                this.lastClickTime = nowTime;
            }

            return true;
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // A move with any other pointer count returns false and is not consumed.
            if (event.getPointerCount() == 2) {
                // A value below 0.1 counts as no baseline, so the first two-finger move only
                // records the spacing.
                if (this.lastFingerDistance < 0.1f) {
                    float x1 = event.getX(0);
                    float y1 = event.getY(0);
                    float x2 = event.getX(1);
                    float y2 = event.getY(1);
                    this.lastFingerDistance = (float) Math.sqrt(Math.pow(x1 - x2, 2)
                            + Math.pow(y1 - y2, 2));
                }
                else {
                    float x1 = event.getX(0);
                    float y1 = event.getY(0);
                    float x2 = event.getX(1);
                    float y2 = event.getY(1);
                    float distance = (float) Math.sqrt(Math.pow(x1 - x2, 2)
                            + Math.pow(y1 - y2, 2));

                    MPScanLog.d(TAG, "lastTwoFingerDistance is " + lastFingerDistance
                            + ", distance is " + distance);
                    // Change of finger distance in pixels, counted in steps of zoomStep
                    int rate = (int) (distance - lastFingerDistance) / zoomStep;
                    if (Math.abs(rate) > 1) {
                        if (this.zoomListener != null) {
                            this.zoomListener.setZoom(rate);
                        }
                    }
                }
            }
            else {
                return false;
            }

            return true;
        }

        // Down, pointer down or up, cancel and other actions reset the baseline and are consumed,
        // so the view keeps receiving the rest of the gesture.
        this.lastFingerDistance = 0;
        return true;
    }

    public void setOnZoomOperatedListener(OnZoomOperatedListener onZoomOperatedListener) {
        this.zoomListener = onZoomOperatedListener;
    }

    /**
     * onTouch calls setZoom with the integer step count and calls onZoomReverted on a double tap,
     * each only when a listener is set.
     */
    public interface OnZoomOperatedListener {
        /**
         * 开始连续调焦
         * 
         * @param rate
         */
        public void startContinuousZoom(float rate);

        /**
         * 设置Zoom
         * 
         * @param rate
         */
        public void setZoom(float rate);

        /**
         * 双击时通知还原缩放
         */
        public void onZoomReverted();
    }
}
