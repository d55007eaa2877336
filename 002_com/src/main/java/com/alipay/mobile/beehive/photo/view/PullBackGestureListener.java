/*
 * Gesture listener for PullBackLayout whose onScroll result tells whether a downward pull should
 * be intercepted.
 */
package com.alipay.mobile.beehive.photo.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class PullBackGestureListener extends GestureDetector.SimpleOnGestureListener {
    final PullBackLayout layout;

    PullBackGestureListener(PullBackLayout pullBackLayout) {
        this.layout = pullBackLayout;
    }

    @Override
    public final boolean onDown(MotionEvent ev) {
        // Returning true reports every down event as handled.
        return true;
    }

    // 向下拉时由callback决定是否拦截，其他方向不拦截
    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        boolean shouldIntercept = false;
        // distanceY is the previous position minus the current one, so it is negative when the
        // finger moves down; e.g. y going from 100 to 130 gives -30. With no callback, such pulls
        // are always intercepted.
        if (distanceY < 0f) {
            shouldIntercept = true;
            if (layout.callback != null) {
                shouldIntercept = layout.callback.tryCaptureViewWhenPullDown();
            }
        }
        return shouldIntercept;
    }
}
