package com.alipay.mobile.homefeeds.callbacks;

/**
 * Shows a list state posted from a worker thread: runs sendOperation on the UI thread.
 */
final class PostStateRunnable implements Runnable {
    final HomeCardListController controller;
    final int state;

    PostStateRunnable(HomeCardListController _this, int state) {
        controller = _this;
        this.state = state;
    }

    @Override
    public final void run() {
        controller.sendOperation(state);
    }
}
