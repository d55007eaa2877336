/*
 * Content observer that reacts to every data change by asking the page to refresh its sessions;
 * the uri, self-change flag and payload are ignored.
 */
package com.alipay.mobile.socialwidget.ui;

import android.net.Uri;

import com.alipay.mobile.personalbase.notification.DataContentObserver;

/**
 * 观察者
 */
final class PageDataObserver implements DataContentObserver {
    final PrivateMsgSessionPage page;

    PageDataObserver(PrivateMsgSessionPage page) {
        this.page = page;
    }

    @Override
    public final void onChanged(Uri uri, boolean selfChange, Object object) {
        this.page.refreshSessions();
    }
}
