package com.alipay.mobile.pubsvc.ui;

final class HideViewTask implements Runnable {
    final ImageDownloadCallback callback;

    HideViewTask(ImageDownloadCallback callback) {
        this.callback = callback;
    }

    public final void run() {
        // 8 is View.GONE, so the layout also gives up its space.
        this.callback.layout.setVisibility(8);
    }
}
