/*
 * Interprets gestures on the stock widget. A double tap refreshes whichever view the widget mode
 * selects. A down event either switches the host to tab 1 or, when already there, scrolls the
 * active view to the top. The widget's isLauncherMode flag picks launcherLayout or tradeLauncher,
 * and its lastRefreshTime is shared state used to debounce down events. All three handlers log
 * through the trace logger.
 */
package com.belrovia.wealth.stock;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class StockWidgetGestureListener extends GestureDetector.SimpleOnGestureListener {
    final StockWidgetGroup widget;

    StockWidgetGestureListener(StockWidgetGroup stockWidgetGroup) {
        this.widget = stockWidgetGroup;
    }

    public final boolean onDoubleTap(MotionEvent motionEvent) {
        LoggerFactory.getTraceLogger().error(this.widget.logTag, "onDoubleTap called" + motionEvent.toString());
        if (this.widget.isLauncherMode && this.widget.launcherLayout != null) {
            this.widget.launcherLayout.startRefreshingWithAnim();
        }
        if (!this.widget.isLauncherMode && this.widget.tradeLauncher != null) {
            this.widget.tradeLauncher.startRefreshingWithAnim();
        }
        return true;
    }

    public final boolean onDown(MotionEvent motionEvent) {
        LoggerFactory.getTraceLogger().error(this.widget.logTag, "onDown called" + motionEvent.toString());
        long currentTimeMillis = System.currentTimeMillis();
        // A down event within 300 ms of the previous one only updates the timestamp and returns.
        // For example, downs at 1000 and 1250 ms skip the second, and a third at 1500 ms is also
        // skipped because the stored time moved to 1250.
        if (currentTimeMillis - this.widget.lastRefreshTime <= 300) {
            this.widget.lastRefreshTime = currentTimeMillis;
            return true;
        }
        this.widget.lastRefreshTime = currentTimeMillis;
        if (IBaseWidgetGroup.getCurrentTab() != 1) {
            LoggerFactory.getTraceLogger().error(this.widget.logTag, "getCurrentTab not 1");
            IBaseWidgetGroup.getTabLauncherViewGetter().getTabHost().setCurrentTab(1);
        } else {
            LoggerFactory.getTraceLogger().error(this.widget.logTag, "getCurrentTab 1");
            if (this.widget.isLauncherMode && this.widget.launcherLayout != null) {
                this.widget.launcherLayout.smoothScrollToTop();
            }
            if (!this.widget.isLauncherMode && this.widget.tradeLauncher != null) {
                this.widget.tradeLauncher.smoothScrollToTop();
            }
        }
        return true;
    }

    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        LoggerFactory.getTraceLogger().error(this.widget.logTag, "onSingleTapUp called" + motionEvent.toString());
        return super.onSingleTapUp(motionEvent);
    }
}
