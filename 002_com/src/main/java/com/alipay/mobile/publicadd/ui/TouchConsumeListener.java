/*
 * Touch listener that reports every touch as handled, so the view it is set on consumes all touch
 * events.
 */
package com.alipay.mobile.publicadd.ui;

import android.view.MotionEvent;
import android.view.View;

final class TouchConsumeListener implements android.view.View.OnTouchListener {
    final CategoryListFragment outer;

    TouchConsumeListener(CategoryListFragment fragment) {
        this.outer = fragment;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
