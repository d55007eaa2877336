package com.alipay.mobile.socialcommonsdk.api.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touching the search box drops a pending delete: the marked last avatar is shown plain again. The
 * touch itself is not consumed, so the box still gets focus and the cursor.
 */
final class SearchBoxTouchListener implements View.OnTouchListener {
    final FriendsChooseWidget widget;

    SearchBoxTouchListener(FriendsChooseWidget widget) {
        this.widget = widget;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (this.widget.pendingRefresh) {
            this.widget.pendingRefresh = false;
            this.widget.adapter.notifyDataSetChanged();
        }
        return false;
    }
}
