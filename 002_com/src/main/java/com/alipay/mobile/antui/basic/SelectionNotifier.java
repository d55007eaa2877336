/*
 * Fires the selection callbacks of an AUHorizontalListView. While the data is marked changed it
 * reposts itself to wait, but only if an adapter is set; with no adapter the notification is
 * dropped.
 */
package com.alipay.mobile.antui.basic;

final class SelectionNotifier implements Runnable {
    final AUHorizontalListView listView;

    private SelectionNotifier(AUHorizontalListView listView) {
        this.listView = listView;
    }

    SelectionNotifier(AUHorizontalListView listView, byte b) {
        this(listView);
    }

    public final void run() {
        if (this.listView.mDataChanged) {
            if (this.listView.mAdapter != null) {
                this.listView.post(this);
            }
            return;
        }
        this.listView.fireOnSelected();
        this.listView.performAccessibilityActionsOnSelected();
    }
}
