/*
 * Global layout listener that keeps the Lorrezo page's scroll inner layout at least as tall as the
 * visible window area. On each layout pass it increments the activity's sequence counter and
 * compares the visible frame height with the inner layout's measured height. When the window is
 * taller, it raises the layout's minimum height.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class LayoutHeightAdjuster implements ViewTreeObserver.OnGlobalLayoutListener {
    final LorrezoPaySuccessActivity activity;

    LayoutHeightAdjuster(LorrezoPaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // The counter is shared on the activity and is used here only for the debug log.
        activity.sequence++;

        LoggerFactory.getTraceLogger().debug(LorrezoPaySuccessActivity.TAG, "=====refreshCounter========" + activity.sequence);
        int innerHeight = activity.scrollInnerLayout.getMeasuredHeight();
        Rect r = new Rect();
        activity.contentLayout.getWindowVisibleDisplayFrame(r);
        LoggerFactory.getTraceLogger().debug(LorrezoPaySuccessActivity.TAG, String.format(
                "window height: %d-%d=%d, inner layout height %d", r.bottom, r.top, (r.bottom - r.top), innerHeight));

        // Example: a frame with top 50 and bottom 1950 gives 1900. An inner height of 1400 sets
        // the minimum height to 1900, while 2000 leaves it unchanged.
        if (r.bottom - r.top > innerHeight) {
            LoggerFactory.getTraceLogger().debug(LorrezoPaySuccessActivity.TAG, "layout is too small make it large");
            activity.scrollInnerLayout.setMinimumHeight(r.bottom - r.top);
            LoggerFactory.getTraceLogger().debug(LorrezoPaySuccessActivity.TAG, String.format("set min height %d", r.bottom - r.top));
        } else {
            LoggerFactory.getTraceLogger().debug(LorrezoPaySuccessActivity.TAG, "layout is big enough");
        }
    }
}
