/*
 * Draws a scan frame: when finderVisible, it dims the view with maskColor, erases the target
 * rectangle back to transparency, and draws four rotated corner bitmaps and a blue outline. Its
 * own touch listener turns gestures into callbacks: a double tap within 300 ms reverts zoom, and a
 * two-finger spread or pinch reports whole zoom steps. A single tap becomes a click delivered 300
 * ms later through a main-thread Handler, and a one-finger vertical drag reports move steps; both
 * need clickEnabled. hideFinder and showFinder toggle drawing in degraded common-camera mode and
 * the view's visibility otherwise.
 */
package com.alipay.mobile.scansdk.ui2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alipay.android.phone.scancode.export.ui.UiResourceIds;
import com.alipay.mobile.bqcscanservice.Logger;

public class NScaleFinderView extends View implements View.OnTouchListener {

    public static final String TAG = "NScaleFinderView";

    /**
     * Outline width in pixels used by drawFrameLines.
     */
    private int strokeWidth = 2;//扫描框线宽

    /**
     * Target rectangle in view coordinates; all zero until setTargetLocation is called.
     */
    private int targetLeft, targetRight, targetTop, targetBottom;
    private Bitmap cornerBitmap;
    private Matrix rotateMatrix;
    private int maskColor = Color.parseColor("#5b03112b");//遮罩颜色
    /**
     * Time of the last ACTION_UP treated as a first tap; reset to 0 after a double tap. A delayed
     * click message carries this value and runs only if it is unchanged.
     */
    private long lastClickTime;
    private Handler handler;
    /**
     * Finger spacing captured at the first two-finger move; below 0.1 means no baseline. It is
     * reset on ACTION_UP and on any action other than a move.
     */
    private float lastTwoFingerDistance;
    /**
     * Y of the first one-finger move, re-based after each reported step; 0.1 or less means unset.
     */
    private float singleFingerPositionY;
    private ZoomListener zoomListener;
    private FinderClickListener finderClickListener;
    private FinderMoveListener finderMoveListener;
    private boolean useCommonCamera;
    private boolean degraded;
    /**
     * Only set true when degraded (here or in showFinder), which guarantees cornerBitmap exists
     * whenever onDraw draws corners.
     */
    private boolean finderVisible;//是否绘制扫描框


    /**
     * 设置此值越大，则滑动的越慢
     */
    private int zoomStep = 30;//two fingers zoom step
    /**
     * Pixels of vertical drag per move step; zoomStep plays the same role for the change in finger
     * spacing.
     */
    private int moveStep = 30;//one finger up and down move step

    /**
     * Gates both the delayed single-tap click and the one-finger move handling; double-tap and
     * pinch work regardless.
     */
    private boolean clickEnabled = false;
    private static int CLICK_WHAT = 1;

    public NScaleFinderView(Context context) {
        this(context, false);
    }

    public NScaleFinderView(Context context, boolean isDegrade) {
        this(context, null, isDegrade);
    }

    public NScaleFinderView(Context context, AttributeSet attrs, boolean isDegrade) {
        this(context, attrs, 0, isDegrade);
    }

    /**
     * The corner bitmap is decoded only in degraded mode, which is also the only mode that starts
     * with the frame visible.
     */
    public NScaleFinderView(Context context, AttributeSet attrs, int defStyle, boolean isDegrade) {
        super(context, attrs, defStyle);
        initView();
        initPaints();
        degraded = isDegrade;
        if (degraded) {
            initCornerBitmap(context);
            finderVisible = true;//降级模式下默认要显示扫描框
        }
    }

    /**
     * In common-camera mode only a degraded view stops drawing its frame and stays attached;
     * otherwise the whole view is set GONE.
     */
    public void hideFinder() {
        if (useCommonCamera) {
            if (degraded) {
                finderVisible = false;
                invalidate();
            }
        } else {
            setVisibility(GONE);
        }
    }

    public void showFinder() {
        if (useCommonCamera) {
            if (degraded) {
                finderVisible = true;
                invalidate();
            }
        } else {
            setVisibility(VISIBLE);
        }
    }

    private void initView() {
        // A hardware layer gives the view its own offscreen buffer, so the DST_OUT paint in
        // drawMask erases only the mask drawn by this view.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);

        setOnTouchListener(this);

        // One specific brand/model string lowers zoomStep to 10, so each zoom step needs a third
        // of the usual change in finger spacing.
        String model = Build.BRAND + "/" + Build.MODEL;
        if (TextUtils.equals(model, "GiONEE/GN5001S")) {//特殊适配机型，减小缩放步长
            zoomStep = 10;
        }

        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Logger.d(TAG, "handleMessage: msg(", msg.what, ", ", msg.arg1, ", ", msg.arg2, ", ", msg.obj, ")");
                if (msg.what == CLICK_WHAT) {
                    // A click runs only if no later ACTION_UP changed lastClickTime, so the first
                    // tap of a double tap never becomes a click.
                    if (msg.obj instanceof Long && ((Long)msg.obj).compareTo(lastClickTime) == 0) {
                        dispatchClick(msg);
                    }
                }
            }
        };
        rotateMatrix = new Matrix();
    }

    public void setUseCommonCamera(boolean useCommonCamera) {
        this.useCommonCamera = useCommonCamera;
    }

    private Paint paint;
    private Paint clearPaint;

    private void initPaints() {
        paint = new Paint();
        paint.setAntiAlias(true);
        clearPaint = new Paint();
        clearPaint.setAntiAlias(true);
        clearPaint.setColor(Color.WHITE);
        // DST_OUT with an opaque white paint removes destination alpha wherever it draws, leaving
        // a fully transparent hole.
        final PorterDuffXfermode CLEAR_MODE = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        clearPaint.setXfermode(CLEAR_MODE);
    }

    /**
     * The bounds tests are strict, so a tap exactly on an edge of the frame is ignored.
     */
    private void dispatchClick(Message msg) {
        Logger.d(TAG, "onClick(): x=", msg.arg1, ", y=", msg.arg2);
        int x = msg.arg1;
        int y = msg.arg2;
        //点击区域不在扫描框内则不触发点击
        if (finderClickListener != null && x > targetLeft && y > targetTop && x < targetRight && y < targetBottom) {
            finderClickListener.onClick(msg.arg1, msg.arg2);
        }
    }

    /**
     * Only stores the rectangle; nothing here invalidates, so the frame moves on the next redraw.
     */
    public void setTargetLocation(int targetLeft, int targetTop, int targetRight, int targetBottom) {
        Logger.d(TAG, "setTargetLocation left:", targetLeft, ",top: ", targetTop, ", right:", targetRight, ", bottom:", targetBottom);

        if (targetLeft != this.targetLeft || this.targetRight != targetRight ||
                this.targetTop != targetTop || this.targetBottom != targetBottom) {
            this.targetLeft = targetLeft;
            this.targetRight = targetRight;
            this.targetTop = targetTop;
            this.targetBottom = targetBottom;
        }
    }

    private void initCornerBitmap(Context context) {
        Resources res = context.getResources();
        // Crops a square of the resource width from the top-left of the corner image, clamped to
        // the image's size: e.g. a 60 px dimension on a 48 x 40 image gives a 48 x 40 crop.
        Bitmap concernBitmap = BitmapFactory.decodeResource(res, UiResourceIds.drawable.scan_window_corner);
        int width = getResources().getDimensionPixelSize(UiResourceIds.dimen.scan_window_corner_width);
        int height = width;
        if (height > concernBitmap.getHeight()) {
            height = concernBitmap.getHeight();
        }
        Logger.d(TAG, "initAngleBitmap width=", width, ",height=", height, ",bitmapHeight=", concernBitmap.getHeight(), ",bitmapWidth=", concernBitmap.getWidth());
        if (width > concernBitmap.getWidth()) {
            width = concernBitmap.getWidth();
        }
        cornerBitmap = Bitmap.createBitmap(concernBitmap, 0, 0, width, height);
    }


    private void drawCorners(Canvas canvas) {
        paint.setAlpha(255);
        //因为以左下角为轴反向旋转，所以要减去一个角的宽度，以下原理类似
        canvas.drawBitmap(cornerBitmap, targetLeft, targetTop, paint);
        rotateMatrix.reset();
        canvas.save();
        // Each rotation turns the bitmap about its own center. The translations add up: top-right
        // first, then down to bottom-right, then left to bottom-left. E.g. with target 100..500 by
        // 200..600 and a 40 px corner, the origin moves to (460,200), then (460,560), then
        // (100,560).
        rotateMatrix.setRotate(90, cornerBitmap.getWidth() / 2, cornerBitmap.getHeight() / 2);
        canvas.translate(targetRight - cornerBitmap.getWidth(), targetTop);
        canvas.drawBitmap(cornerBitmap, rotateMatrix, paint);
        canvas.translate(0, targetBottom - targetTop - cornerBitmap.getHeight());
        rotateMatrix.setRotate(180, cornerBitmap.getWidth() / 2, cornerBitmap.getHeight() / 2);
        canvas.drawBitmap(cornerBitmap, rotateMatrix, paint);
        canvas.translate(-(targetRight - targetLeft - cornerBitmap.getWidth()), 0);
        rotateMatrix.setRotate(270, cornerBitmap.getWidth() / 2, cornerBitmap.getHeight() / 2);
        canvas.drawBitmap(cornerBitmap, rotateMatrix, paint);
        canvas.restore();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order matters: the dim fill comes first, the hole is erased from it, then the corners
        // and lines are drawn on top so the hole doesn't remove them.
        if (finderVisible) {
            canvas.drawColor(maskColor);

            //扫描框区域透明
            drawMask(canvas);

            //四个角
            drawCorners(canvas);

            //框线
            drawFrameLines(canvas);
        }

    }

    private void drawFrameLines(Canvas canvas) {
        // The paint is shared with drawCorners, which resets alpha to 255 before drawing.
        paint.setColor(Color.parseColor("#FF1677FF"));
        paint.setStrokeWidth(strokeWidth);
        canvas.drawLine(targetLeft, targetTop, targetRight, targetTop, paint);
        canvas.drawLine(targetLeft, targetBottom, targetRight, targetBottom, paint);
        canvas.drawLine(targetLeft, targetTop, targetLeft, targetBottom, paint);
        canvas.drawLine(targetRight, targetTop, targetRight, targetBottom, paint);
    }

    private void drawMask(Canvas canvas) {
        // Uses clearPaint, whose DST_OUT mode erases the mask inside the target rectangle.
        canvas.drawRect(new Rect(targetLeft, targetTop, targetRight, targetBottom), clearPaint);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Logger.d(TAG, event.toString());
        // Touches from any other view are left unhandled.
        if (v != this) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            lastTwoFingerDistance = 0;
            long current = System.currentTimeMillis();
            // E.g. UP at 1000 ms, then UP at 1200 ms: 200 < 300, so zoom reverts and lastClickTime
            // becomes 0. A third tap then starts fresh, and the click pending from the first tap
            // carries 1000, so it is dropped.
            if (current - lastClickTime < 300) {//300ms内的两次onTouch处理为double click
                //帧窗口表现为还原
                Logger.d(TAG, "double click");
                if (zoomListener != null) {
                    zoomListener.onZoomReverted();
                }
                lastClickTime = 0;
            } else {
                lastClickTime = current;
                if (clickEnabled) {
                    Logger.d(TAG, "click");
                    if (handler != null) {
                        Message message = Message.obtain();
                        message.what = CLICK_WHAT;
                        message.arg1 = (int) event.getX();
                        message.arg2 = (int) event.getY();
                        // The tap's time rides in obj so the handler can compare it with
                        // lastClickTime when the message arrives.
                        message.obj = new Long(lastClickTime);
                        handler.sendMessageDelayed(message, 300);
                    }
                }
            }
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (event.getPointerCount() == 2) {
                if (lastTwoFingerDistance < 0.1f) {
                    float x1 = event.getX(0);
                    float y1 = event.getY(0);
                    float x2 = event.getX(1);
                    float y2 = event.getY(1);
                    // The first two-finger move only records the baseline spacing; no zoom is
                    // reported for it.
                    lastTwoFingerDistance = (float) Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
                } else {
                    float x1 = event.getX(0);
                    float y1 = event.getY(0);
                    float x2 = event.getX(1);
                    float y2 = event.getY(1);
                    float distance = (float) Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
                    Logger.d(TAG, "lastTwoFingerDistance is ", lastTwoFingerDistance, ", distance is ", distance);
                    // The spacing change is truncated to int before dividing by zoomStep. With
                    // zoomStep 30, spreading 70 px gives 2 and calls setZoom(2), while a 50 px
                    // pinch gives -1 and is ignored. The baseline stays fixed until it is reset,
                    // so the steps keep growing as the fingers spread further.
                    int rate = (int) (distance - lastTwoFingerDistance) / zoomStep;
                    if (Math.abs(rate) > 1) {//防抖
                        if (zoomListener != null) {
                            zoomListener.setZoom(rate);
                        }
                    }
                }
                return true;
            } else if (event.getPointerCount() == 1) {
                if (this.clickEnabled) {
                    if (singleFingerPositionY <= 0.1f) {
                        singleFingerPositionY = event.getY(0);
                    } else {
                        float curPositionY = event.getY(0);
                        Logger.d(TAG, "move: singleFingerPositionY is ", singleFingerPositionY, ", curPositionY is ", curPositionY);
                        // Positive when the finger moves up. E.g. from 500 to 430 with moveStep 30
                        // gives 70/30 = 2, so onMove(2) is called and the baseline moves to 430.
                        int rate = (int) (singleFingerPositionY - curPositionY) / moveStep;
                        Logger.d(TAG, "move: rate = ", rate);
                        if (Math.abs(rate) > 1) {//防抖
                            if (finderMoveListener != null) {
                                finderMoveListener.onMove(rate);
                            }
                            singleFingerPositionY = curPositionY;
                        }
                    }
                }
                return true;
            }
            // Three or more pointers are left unhandled.
            return false;
        } else {
            // Any other action (down, cancel, pointer down or up) clears both gesture baselines so
            // the next move starts a new measurement.
            lastTwoFingerDistance = 0;
            singleFingerPositionY = 0;
        }

        return true;
    }

    public void setOnZoomOperatedListener(ZoomListener onZoomOperatedListener) {
        this.zoomListener = onZoomOperatedListener;
    }



    public void setOnFinderClickListener(FinderClickListener onFinderClickListener) {
        this.finderClickListener = onFinderClickListener;
    }

    public void setOnFinderMoveListener(FinderMoveListener onFinderMoveListener) {
        this.finderMoveListener = onFinderMoveListener;
    }

    public interface ZoomListener {
        /**
         * Receives the whole-step count computed in onTouch, widened to float.
         */
        void setZoom(float rate);

        void onZoomReverted();
    }

    public interface FinderClickListener {
        void onClick(int x, int y);
    }

    public interface FinderMoveListener {
        /**
         * Receives the signed number of moveStep units dragged, positive for upward movement.
         */
        void onMove(int rate);
    }

}
