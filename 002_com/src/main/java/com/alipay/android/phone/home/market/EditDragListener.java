/*
 * Consumes every drag event on the search input by returning true, without acting on it.
 */
package com.alipay.android.phone.home.market;

import android.view.DragEvent;
import android.view.View;
import android.view.View.OnDragListener;

final class EditDragListener implements OnDragListener {

    final AppMarketActivity activity;

    EditDragListener(AppMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        return true;
    }
}
