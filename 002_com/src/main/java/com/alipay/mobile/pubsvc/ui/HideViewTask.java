package com.alipay.mobile.pubsvc.ui;

import android.view.View;

final class HideViewTask implements Runnable {
    final ImageDownloadCallback callback;

    HideViewTask(ImageDownloadCallback callback) {
        this.callback = callback;
    }

    public final void run() {
        // The layout also gives up its space.
        this.callback.layout.setVisibility(View.GONE);
    }
}
