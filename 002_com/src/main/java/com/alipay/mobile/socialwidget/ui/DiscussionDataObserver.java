/*
 * Turns every change notification into a refresh request on the discussion page and ignores the
 * uri, flag and payload.
 */
package com.alipay.mobile.socialwidget.ui;

import android.net.Uri;

import com.alipay.mobile.personalbase.notification.DataContentObserver;

final class DiscussionDataObserver implements DataContentObserver {
    final DiscussionSessionPage page;

    private DiscussionDataObserver(DiscussionSessionPage discussionSessionPage) {
        this.page = discussionSessionPage;
    }

    /**
     * The byte argument is not read. It only forwards to the private constructor.
     */
    DiscussionDataObserver(DiscussionSessionPage discussionSessionPage, byte b) {
        this(discussionSessionPage);
    }

    public final void onChanged(Uri uri, boolean z, Object obj) {
        this.page.requestRefresh();
    }
}
