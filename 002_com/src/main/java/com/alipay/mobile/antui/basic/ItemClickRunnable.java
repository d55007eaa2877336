/*
 * Performs the item click for the stored position on an AUHorizontalListView; the position field
 * must be set before run.
 */
package com.alipay.mobile.antui.basic;

import android.view.View;
import android.widget.ListAdapter;

final class ItemClickRunnable extends WindowFocusTracker implements Runnable {
    final AUHorizontalListView listView4;
    int position;

    private ItemClickRunnable(AUHorizontalListView listView4) {
        super(listView4, (byte) 0);
        this.listView4 = listView4;
    }

    ItemClickRunnable(AUHorizontalListView listView4, byte b) {
        this(listView4);
    }

    public final void run() {
        if (!this.listView4.mDataChanged) {
            ListAdapter adapter = this.listView4.mAdapter;
            int position = this.position;
            // The click is dropped if the data changed, there is no adapter or no items, the
            // position is -1 or beyond the adapter count, or window focus isn't stable.
            if (adapter != null && this.listView4.mItemCount > 0 && position != -1 && position < adapter.getCount() && isWindowFocusStable()) {
                // Position 9 with first position 6 maps to child 3; a null child means that item
                // is not currently laid out.
                View v = this.listView4.getChildAt(position - this.listView4.mFirstPosition);
                if (v != null) {
                    this.listView4.performItemClick(v, position, adapter.getItemId(position));
                }
            }
        }
    }
}
