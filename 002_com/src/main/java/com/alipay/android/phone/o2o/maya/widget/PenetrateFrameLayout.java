/*
 * A FrameLayout that decides per touch whether to keep an event or pass it to its children. It
 * samples the alpha of its own drawing cache at the touch point and compares it with a threshold
 * set by setPenetrateAlpha or setModalThreshold. dispatchDraw marks each finished draw, and on
 * ACTION_DOWN updateBitmapCacheIfNeed may rebuild the cache. Layout changes go to an optional
 * listener, and drawing, layout and touch errors are logged rather than thrown.
 */
package com.alipay.android.phone.o2o.maya.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.lorrezo.android.o2oadapter.api.log.O2OLog;

/**
 * 透传Layout
 *
 */
public class PenetrateFrameLayout extends FrameLayout {
    private static int DEFAULT_PENETRATE_ALPHA;

    /**
     * Threshold in 0..255: 0 never intercepts, 255 always intercepts, and values in between are
     * compared with pixel alpha.
     */
    private int mPenetrateAlpha = 0x0;
    private boolean mUseCacheMark = false;
    private boolean mBitmapCacheUpdated;
    private OnFrameChangeListener mFrameChangedListener;

    public PenetrateFrameLayout(Context context) {
        this(context, null, 0);
    }

    public PenetrateFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PenetrateFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setLayoutTransition(null);
    }

    /**
     * 按需更新Cache
     */
    private void updateBitmapCacheIfNeed() {
        // Skips the rebuild only when the cache mark is on and no draw has finished since the last
        // rebuild; otherwise it rebuilds and clears the flag until dispatchDraw sets it again.
        if (mUseCacheMark && !mBitmapCacheUpdated)
            return;

        destroyDrawingCache();
        buildDrawingCache();
        mBitmapCacheUpdated = false;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        try {
            super.dispatchDraw(canvas);
            mBitmapCacheUpdated = true;
        } catch (Throwable e) {
            O2OLog.getInstance().error("o2omaya", e);
        }
    }

    /**
     * 获取穿透alpha
     */
    public int getPenetrateAlpha() {
        return this.mPenetrateAlpha;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            if (255 == mPenetrateAlpha) {
                return true;
            } else if (mPenetrateAlpha == 0x0) {
                return false;
            }

            int x = (int) event.getX();
            int y = (int) event.getY();

            // Negative coordinates, a missing cache or a point beyond the cache size all keep the
            // touch in this layout.
            if (x < 0 || y < 0)
                return true;

            if (MotionEvent.ACTION_DOWN == event.getAction()) {
                updateBitmapCacheIfNeed();
            }
            Bitmap cache = getDrawingCache();
            if (null == cache)
                return true;

            if (x > cache.getWidth())
                return true;
            if (y > cache.getHeight())
                return true;

            // A pixel at least as opaque as the threshold lets the touch reach the children, and a
            // more transparent one keeps it here. With threshold 128, alpha 200 passes through and
            // alpha 40 is intercepted.
            return Color.alpha(cache.getPixel(x, y)) >= mPenetrateAlpha ? false : true;
        } catch (Throwable e) {
            O2OLog.getInstance().error("o2omaya", e);
        }
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        try {
            super.onLayout(changed, left, top, right, bottom);
            // Only layout passes that changed the bounds notify, passing left and top with the new
            // width and height.
            if (null != mFrameChangedListener && changed) {
                mFrameChangedListener.onFrameChanged(left, top, getWidth(), getHeight());
            }
        } catch (Throwable e) {
            O2OLog.getInstance().error("o2omaya", e);
        }
    }

    /**
     * 按比例设置穿透alpha
     */
    public void setModalThreshold(float proportion) {
        // Maps a 0..1 proportion to 0..255 with rounding, e.g. 0.5 gives (int) 128.0 = 128;
        // results outside 0..255 are clamped by setPenetrateAlpha.
        setPenetrateAlpha((int) (255.0f * proportion + 0.5f));
    }

    public void setOnFrameChangeListener(OnFrameChangeListener changeListener) {
        mFrameChangedListener = changeListener;
    }

    /**
     * 设置透传alpha
     */
    public void setPenetrateAlpha(int alpha) {
        mPenetrateAlpha = Math.max(0x0, Math.min(alpha, 255));
        O2OLog.getInstance().info("o2omaya", "PenetrateFrameLayout.setPenetrateAlpha: " + mPenetrateAlpha);
    }

    public void setUseCacheMark(boolean useCacheMark) {
        mUseCacheMark = useCacheMark;
    }

    /**
     * Frame变更监听器
     *
     */
    public interface OnFrameChangeListener {
        /**
         * 框架变更
         */
        void onFrameChanged(int x, int y, int w, int h);
    }
}
