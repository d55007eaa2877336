/*
 * Ends a tap on an AUHorizontalListView item. It resets touch mode to -1, clears the pressed
 * state, runs the pending click unless the data changed, then nulls mTouchModeReset.
 */
package com.alipay.mobile.antui.basic;

import android.view.View;

final class PressResetRunnable implements Runnable {
    final ItemClickRunnable clickRunnable;
    final AUHorizontalListView listView;
    final View child;

    PressResetRunnable(AUHorizontalListView listView, View child, ItemClickRunnable clickRunnable) {
        this.listView = listView;
        this.child = child;
        this.clickRunnable = clickRunnable;
    }

    @Override
    public final void run() {
        listView.mTouchMode = -1;
        listView.setPressed(false);
        this.child.setPressed(false);
        if (!listView.mDataChanged) {
            // The click is run directly, not posted, so it happens within this same run.
            clickRunnable.run();
        }
        listView.mTouchModeReset = null;
    }
}
