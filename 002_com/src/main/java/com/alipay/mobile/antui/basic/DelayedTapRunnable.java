/*
 * Tries a long press on the item at mMotionPosition of an AUHorizontalListView.
 */
package com.alipay.mobile.antui.basic;

import android.view.View;

final class DelayedTapRunnable extends WindowFocusTracker implements Runnable {
    final AUHorizontalListView listView3;

    private DelayedTapRunnable(AUHorizontalListView listView3) {
        super(listView3, (byte) 0);
        this.listView3 = listView3;
    }

    DelayedTapRunnable(AUHorizontalListView listView3, byte b) {
        this(listView3);
    }

    public final void run() {
        int motionPosition = this.listView3.mMotionPosition;
        // The child index is the motion position minus the first position, e.g. 7 − 5 gives child
        // 2; null means no such child.
        View v = this.listView3.getChildAt(motionPosition - this.listView3.mFirstPosition);
        if (v != null) {
            boolean handled = false;
            long id = this.listView3.mAdapter.getItemId(this.listView3.mMotionPosition);
            // The long press is skipped if the window lost focus or was reattached since the count
            // was remembered, or if the data changed.
            if (isWindowFocusStable() && !this.listView3.mDataChanged) {
                handled = this.listView3.performLongPress(v, motionPosition, id);
            }
            // A handled press sets touch mode -1 and clears pressed state; otherwise touch mode
            // becomes 2.
            if (handled) {
                this.listView3.mTouchMode = -1;
                this.listView3.setPressed(false);
                v.setPressed(false);
                return;
            }
            this.listView3.mTouchMode = 2;
        }
    }
}
