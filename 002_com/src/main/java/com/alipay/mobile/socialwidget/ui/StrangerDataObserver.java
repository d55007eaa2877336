/*
 * Data observer that ignores the URI, flag and object it receives and answers every change by
 * calling refreshSessions on the stranger session page.
 */
package com.alipay.mobile.socialwidget.ui;

import android.net.Uri;

import com.alipay.mobile.personalbase.notification.DataContentObserver;

final class StrangerDataObserver implements DataContentObserver {
    final StrangerSessionPage page;

    private StrangerDataObserver(StrangerSessionPage strangerSessionPage) {
        this.page = strangerSessionPage;
    }

    /**
     * The byte argument is unused; this constructor only forwards to the private one.
     */
    StrangerDataObserver(StrangerSessionPage strangerSessionPage, byte b) {
        this(strangerSessionPage);
    }

    public final void onChanged(Uri uri, boolean z, Object obj) {
        this.page.refreshSessions();
    }
}
