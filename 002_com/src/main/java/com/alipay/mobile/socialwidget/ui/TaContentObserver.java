/*
 * Moves each change notification onto the page executor, where the uri goes to the
 * recommend-person change handler. The flag and payload are dropped.
 */
package com.alipay.mobile.socialwidget.ui;

import android.net.Uri;

import com.alipay.mobile.personalbase.notification.DataContentObserver;

final class TaContentObserver implements DataContentObserver {
    final TaSessionPage page;

    TaContentObserver(TaSessionPage taSessionPage) {
        this.page = taSessionPage;
    }

    public final void onChanged(Uri uri, boolean z, Object obj) {
        this.page.getExecutor().execute(new TaContentChangedTask(this, uri));
    }
}
