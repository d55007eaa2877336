/*
 * Returns true for every drag event, so the view keeps receiving the drag's events without acting
 * on them.
 */
package com.alipay.android.phone.home.appgroup;

import android.view.DragEvent;
import android.view.View;

final class NoOpDragListener implements View.OnDragListener {
    final AppGroupActivity activity;

    NoOpDragListener(AppGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        return true;
    }
}
