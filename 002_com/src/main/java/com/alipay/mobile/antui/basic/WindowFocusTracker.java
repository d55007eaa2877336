/*
 * Serves as the base of DelayedTapRunnable, ItemClickRunnable and LongPressChecker. It stores the
 * list's window attach count, which starts at 0 until rememberWindowAttachCount is called.
 */
package com.alipay.mobile.antui.basic;

class WindowFocusTracker {
    final AUHorizontalListView listView;
    private int windowAttachCount;

    private WindowFocusTracker(AUHorizontalListView listView) {
        this.listView = listView;
    }

    WindowFocusTracker(AUHorizontalListView listView, byte b) {
        this(listView);
    }

    public final void rememberWindowAttachCount() {
        this.windowAttachCount = this.listView.getWindowAttachCount();
    }

    public final boolean isWindowFocusStable() {
        // True only while the list has window focus and has not been attached again since the
        // count was stored.
        return this.listView.hasWindowFocus() && this.listView.getWindowAttachCount() == this.windowAttachCount;
    }
}
