/*
 * On click, hides the footer of the convenient-mode list. Only the adapter's flag changes, so
 * notifyDataSetChanged is needed to make the list redraw without the footer.
 */
package com.alipay.mobile.security.gesture.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class GestureConvenientModeClickListener implements OnClickListener {
    final GestureConvenientModeActivity activity;

    GestureConvenientModeClickListener(GestureConvenientModeActivity gestureConvenientModeActivity) {
        this.activity = gestureConvenientModeActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.adapter.showFooter = false;
        this.activity.adapter.notifyDataSetChanged();
    }
}
