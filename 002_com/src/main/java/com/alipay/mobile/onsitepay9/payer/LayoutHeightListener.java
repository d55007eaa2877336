/*
 * Keeps the pay-success scroll content at least as tall as the visible window. On each global
 * layout it bumps the activity's counter and compares the inner layout's measured height with the
 * height of the window's visible display frame. It raises the inner layout's minimum height only
 * when the window is taller.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class LayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PaySuccessActivity activity;

    LayoutHeightListener(PaySuccessActivity paySuccessActivity) {
        this.activity = paySuccessActivity;
    }

    /**
     * Runs on every global layout pass, so getAndIncrementClickCount is called each time the layout
     * changes, not once.
     */
    public final void onGlobalLayout() {
        PaySuccessActivity.getAndIncrementClickCount(this.activity);
        LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "=====refreshCounter========" + this.activity.clickCount);
        int top = this.activity.scrollInnerLayout.getMeasuredHeight();
        Rect rect = new Rect();
        this.activity.contentLayout.getWindowVisibleDisplayFrame(rect);
        LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, String.format("window height: %d-%d=%d, inner layout height %d", Integer.valueOf(rect.bottom), Integer.valueOf(rect.top), Integer.valueOf(rect.bottom - rect.top), Integer.valueOf(top)));
        // Stretch the inner layout to at least fill the visible window
        if (rect.bottom - rect.top > top) {
            LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "layout is too small make it large");
            // Changing the minimum height requests a new layout, and on that pass the measured
            // height is no longer smaller, so the branch is skipped.
            this.activity.scrollInnerLayout.setMinimumHeight(rect.bottom - rect.top);
            LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, String.format("set min height %d", Integer.valueOf(rect.bottom - rect.top)));
            return;
        }
        LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "layout is big enough");
    }
}
