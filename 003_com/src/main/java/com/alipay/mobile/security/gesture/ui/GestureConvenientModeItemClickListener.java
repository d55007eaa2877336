/*
 * Item-click listener for the convenient-mode list. onItemClick does nothing with the click, so
 * tapping a row has no effect through this listener.
 */
package com.alipay.mobile.security.gesture.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

final class GestureConvenientModeItemClickListener implements OnItemClickListener {
    final GestureConvenientModeActivity activity;

    GestureConvenientModeItemClickListener(GestureConvenientModeActivity gestureConvenientModeActivity) {
        this.activity = gestureConvenientModeActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    }
}
