package com.alipay.mobile.socialwidget.ui;

import android.net.Uri;

final class TaDataChangeTask implements Runnable {
    final Object data;
    final TaDataChangeObserver observer;
    final Uri uri;

    TaDataChangeTask(TaDataChangeObserver taDataChangeObserver, Uri uri, Object obj) {
        this.observer = taDataChangeObserver;
        this.uri = uri;
        this.data = obj;
    }

    /**
     * Passes uri and the notification payload unchanged to onAccountChanged on the page executor.
     */
    public final void run() {
        TaSessionPage.onAccountChanged(this.observer.page, this.uri, this.data);
    }
}
