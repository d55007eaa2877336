/*
 * Consumes move events on the recommend grid so dragging cannot scroll it. Other actions return
 * false and reach the grid's normal handling, such as item clicks.
 */
package com.alipay.android.phone.businesscommon.globalsearch.homesearch;

import android.view.MotionEvent;
import android.view.View;

final class ScrollBlockTouchListener implements View.OnTouchListener {
    final HotwordFragment fragment;

    ScrollBlockTouchListener(HotwordFragment hotwordFragment) {
        super();
        this.fragment = hotwordFragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_MOVE ? true : false;
    }
}
