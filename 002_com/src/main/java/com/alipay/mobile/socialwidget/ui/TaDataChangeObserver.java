/*
 * Runs each change on the page executor, passing the uri and payload to the account change handler
 * through a task. The boolean flag is dropped.
 */
package com.alipay.mobile.socialwidget.ui;

import android.net.Uri;

import com.alipay.mobile.personalbase.notification.DataContentObserver;

final class TaDataChangeObserver implements DataContentObserver {
    final TaSessionPage page;

    TaDataChangeObserver(TaSessionPage taSessionPage) {
        this.page = taSessionPage;
    }

    public final void onChanged(Uri uri, boolean z, Object obj) {
        this.page.getExecutor().execute(new TaDataChangeTask(this, uri, obj));
    }
}
