/*
 * Carries a changed uri from the content observer to the page's static recommend-person change
 * handler, running on the page executor.
 */
package com.alipay.mobile.socialwidget.ui;

import android.net.Uri;

final class TaContentChangedTask implements Runnable {
    final TaContentObserver observer;
    final Uri uri;

    TaContentChangedTask(TaContentObserver taContentObserver, Uri uri) {
        this.observer = taContentObserver;
        this.uri = uri;
    }

    public final void run() {
        TaSessionPage.onRecommendPersonChanged(this.observer.page, this.uri);
    }
}
