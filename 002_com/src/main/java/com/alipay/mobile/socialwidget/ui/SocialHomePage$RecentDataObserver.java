/*
 * Forwards every data-change notification to the owning page as a refresh request tagged with the
 * type given at construction. It first recovers the page's Activity in case it was lost.
 */
package com.alipay.mobile.socialwidget.ui;

import android.net.Uri;

import com.alipay.mobile.personalbase.notification.DataContentObserver;

public class SocialHomePage$RecentDataObserver implements DataContentObserver {
    final SocialHomePage owner;
    int type;

    public SocialHomePage$RecentDataObserver(final SocialHomePage page, final int type) {
        super();
        this.owner = page;
        this.type = 100;
        this.type = type;
    }

    public void onChanged(final Uri uri, final boolean selfChange, final Object data) {
        owner.restoreContext();
        owner.requestRefresh(type);
    }
}
