/*
 * Turns each change notification into a refresh message with code 101 sent through the page. The
 * uri, flag and payload are ignored.
 */
package com.alipay.mobile.socialwidget.ui;

import android.net.Uri;

import com.alipay.mobile.personalbase.notification.DataContentObserver;

final class TaRefreshObserver implements DataContentObserver {
    final TaSessionPage page;

    private TaRefreshObserver(TaSessionPage taSessionPage) {
        this.page = taSessionPage;
    }

    /**
     * The byte argument is not read. It only forwards to the private constructor.
     */
    TaRefreshObserver(TaSessionPage taSessionPage, byte b) {
        this(taSessionPage);
    }

    public final void onChanged(Uri uri, boolean z, Object obj) {
        this.page.sendRefreshMessage(101);
    }
}
