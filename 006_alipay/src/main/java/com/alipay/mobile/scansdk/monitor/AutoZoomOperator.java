package com.alipay.mobile.scansdk.monitor;

import android.os.Handler;
import android.os.Looper;

/**
 * Zooms the camera in steps instead of at once: from the start value to the target, a step every
 * 30 ms on the main thread, each one handed to the listener.
 */
public class AutoZoomOperator {

    public interface ZoomListener {
        void setZoom(int value);
    }

    private static final int STEPS = 5;
    private static final long STEP_DELAY_MS = 30L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ZoomListener zoomListener;

    public AutoZoomOperator(ZoomListener zoomListener) {
        this.zoomListener = zoomListener;
    }

    /**
     * A new run replaces one still going.
     */
    public void startAutoZoom(final int target, final int start) {
        handler.removeCallbacksAndMessages(null);
        for (int i = 1; i <= STEPS; i++) {
            final int value = start + (target - start) * i / STEPS;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (zoomListener != null) {
                        zoomListener.setZoom(value);
                    }
                }
            }, STEP_DELAY_MS * i);
        }
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        zoomListener = null;
    }
}
