package com.alipay.mobile.socialcontactsdk.contact.processer;

import android.net.Uri;

import com.alipay.mobile.personalbase.notification.DataContentObserver;

public class DiscussionRecentSessionProcesser$DiscussionRecentDataObserver implements DataContentObserver {
    final DiscussionRecentSessionProcesser processer;

    public DiscussionRecentSessionProcesser$DiscussionRecentDataObserver(DiscussionRecentSessionProcesser par) {
        this.processer = par;
    }

    /**
     * Every change queues a fresh RecentSessionCursorRefreshTask under "discussion_recent", whatever the
     * URI or payload. A burst of changes therefore queues one task per notification.
     */
    public void onChanged(Uri uri, boolean selfChange, Object data) {
        this.processer.orderedExecutor.submit("discussion_recent", new RecentSessionCursorRefreshTask(this.processer));
    }
}
