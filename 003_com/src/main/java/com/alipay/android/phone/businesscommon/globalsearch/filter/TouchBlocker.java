/*
 * Consumes every touch event that reaches the view it is attached to, by returning true.
 */
package com.alipay.android.phone.businesscommon.globalsearch.filter;

import android.view.MotionEvent;
import android.view.View;

/**
 * Block touch event.
 */
final class TouchBlocker implements View.OnTouchListener {
    final FilterBar filterBar;

    TouchBlocker(FilterBar filterBar) {
        this.filterBar = filterBar;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
