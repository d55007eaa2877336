/*
 * Consumes every touch on the filter content container, so taps there do not fall through to the
 * form's close listener.
 */
package com.alipay.android.phone.businesscommon.globalsearch.filter;

import android.view.MotionEvent;
import android.view.View;

final class PanelTouchListener implements View.OnTouchListener {
    final FilterPanel panel;

    PanelTouchListener(FilterPanel filterPanel) {
        this.panel = filterPanel;
    }

    @Override
    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        //body点击事件，直接下沉不响应
        return true;
    }
}
