package com.alipay.mobile.pubsvc.ui;

import android.view.View;

final class HideViewTask implements Runnable {
    final ImageDownloadCallback callback;

    HideViewTask(ImageDownloadCallback callback) {
        this.callback = callback;
    }

    public final void run() {
        // 8 is View.GONE, so the layout also gives up its space.
        this.callback.layout.setVisibility(View.GONE);
    }
}
