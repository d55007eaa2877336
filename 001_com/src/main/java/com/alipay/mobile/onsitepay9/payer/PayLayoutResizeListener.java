/*
 * On every global layout pass, stretches the activity's scrollable inner layout so that it and the
 * title bar together fill at least the visible window height. It only ever raises the inner
 * layout's minimum height and never lowers it. It also increments and logs the activity's
 * clickCount on each pass.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.graphics.Rect;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class PayLayoutResizeListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener {
	PayLayoutResizeListener(PaySuccessActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onGlobalLayout() {
        PaySuccessActivity.getAndIncrementClickCount(activity);
        LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, (new StringBuilder("=====refreshCounter========")).append(activity.clickCount).toString());
        int needHeight = activity.scrollInnerLayout.getMeasuredHeight();
        int current = activity.titleBar.getMeasuredHeight();
        Rect winRect = new Rect();
        // The visible display frame leaves out system-covered areas such as the status bar, so its
        // height can be smaller than the screen.
        activity.contentLayout.getWindowVisibleDisplayFrame(winRect);
        LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, String.format("window height: %d-%d=%d, titleBar Height %d, inner layout height %d", new Object[] {
            Integer.valueOf(winRect.bottom), Integer.valueOf(winRect.top), Integer.valueOf(winRect.bottom - winRect.top), Integer.valueOf(current), Integer.valueOf(needHeight)
        }));
        // Example: a frame from top 50 to bottom 1970 is 1920 high. With a 150 title bar and a
        // 1200 inner layout, 1920 > 1350, so the minimum height becomes 1920 - 150 = 1770. If the
        // two sides are equal, or the content is taller, nothing is set.
        if(winRect.bottom - winRect.top > needHeight + current) {
            LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "layout is too small make it large");
            activity.scrollInnerLayout.setMinimumHeight((winRect.bottom - winRect.top) - current);
            LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, String.format("set min height %d", new Object[] {
                Integer.valueOf((winRect.bottom - winRect.top) - current)
            }));
        } else {
            LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "layout is big enough");
        }
    }

    private final PaySuccessActivity activity;
}
