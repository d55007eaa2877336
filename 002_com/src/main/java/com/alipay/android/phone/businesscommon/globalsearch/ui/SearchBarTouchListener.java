/*
 * Collapses the filter panel's form whenever the search bar area is touched; returning false
 * leaves the event unconsumed, so the bar still receives it.
 */
package com.alipay.android.phone.businesscommon.globalsearch.ui;

import android.view.MotionEvent;
import android.view.View;

final class SearchBarTouchListener implements View.OnTouchListener {
    final MoreSearchActivity activity;

    SearchBarTouchListener(MoreSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (this.activity.listPresenter != null) {
            this.activity.listPresenter.hideForm();
        }
        return false;
    }
}
