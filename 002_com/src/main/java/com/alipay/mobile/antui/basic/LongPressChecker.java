/*
 * Performs a long press on the selected item while the AUHorizontalListView is pressed.
 */
package com.alipay.mobile.antui.basic;

import android.view.View;

final class LongPressChecker extends WindowFocusTracker implements Runnable {
    final AUHorizontalListView listView2;

    private LongPressChecker(AUHorizontalListView listView2) {
        super(listView2, (byte) 0);
        this.listView2 = listView2;
    }

    LongPressChecker(AUHorizontalListView listView2, byte b) {
        this(listView2);
    }

    public final void run() {
        if (this.listView2.isPressed() && this.listView2.mSelectedPosition >= 0) {
            // Selected position minus first position gives the child index, e.g. 4 − 2 gives child
            // 2.
            int index = this.listView2.mSelectedPosition - this.listView2.mFirstPosition;
            View v = this.listView2.getChildAt(index);
            // If the data changed, no long press happens and the pressed state is simply cleared
            // on the list and the child.
            if (!this.listView2.mDataChanged) {
                boolean handled = false;
                if (isWindowFocusStable()) {
                    handled = this.listView2.performLongPress(v, this.listView2.mSelectedPosition, this.listView2.mSelectedRowId);
                }
                // A handled long press clears the pressed state; an unhandled one leaves the list
                // and the child pressed.
                if (handled) {
                    this.listView2.setPressed(false);
                    v.setPressed(false);
                    return;
                }
                return;
            }
            this.listView2.setPressed(false);
            if (v != null) {
                v.setPressed(false);
            }
        }
    }
}
