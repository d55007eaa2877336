package com.alipay.mobile.contactsapp.ui;

import android.net.Uri;

/**
 * Carries one change notification's uri and data to onAccountDataChanged when the executor runs it.
 */
final class ObserverDispatchTask implements Runnable {
    final Object data;
    final RecommendDataObserver observer;
    final Uri uri;

    ObserverDispatchTask(RecommendDataObserver recommendDataObserver, Uri uri, Object obj) {
        this.observer = recommendDataObserver;
        this.uri = uri;
        this.data = obj;
    }

    public final void run() {
        RecommendPersonList.onAccountDataChanged(this.observer.list, this.uri, this.data);
    }
}
