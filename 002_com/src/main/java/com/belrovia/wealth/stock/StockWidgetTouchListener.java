/*
 * Logs every touch event on the widget group's view at error level and feeds it to that group's
 * gesture detector without consuming it.
 */
package com.belrovia.wealth.stock;

import android.view.MotionEvent;
import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class StockWidgetTouchListener implements View.OnTouchListener {
    final StockWidgetGroup stockWidgetGroup;

    StockWidgetTouchListener(StockWidgetGroup stockWidgetGroup) {
        this.stockWidgetGroup = stockWidgetGroup;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        LoggerFactory.getTraceLogger().error(this.stockWidgetGroup.logTag, "onTouch called" + motionEvent.toString());
        this.stockWidgetGroup.gestureDetector.onTouchEvent(motionEvent);
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs.
        return false;
    }
}
