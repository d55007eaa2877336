package com.alipay.mobile.beehive.poiselect.ui;

/**
 * Scrolls the list fragment's list back to its first row. PoiListResultListener posts it to the UI
 * thread after replacing the results.
 */
final class ScrollToTopRunnable implements Runnable {
    final PoiListResultListener resultListener;

    ScrollToTopRunnable(PoiListResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public final void run() {
        this.resultListener.fragment.listView.setSelection(0);
    }
}
