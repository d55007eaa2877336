/*
 * Loads the recent discussion cursor on the handler's looper for the page it weakly references,
 * then posts an adapter update to the UI thread. The weak reference lets the page be collected,
 * and messages that arrive after that are dropped.
 */
package com.alipay.mobile.socialwidget.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.DiscussionRecentSessionDaoOp;

import java.lang.ref.WeakReference;

final class DiscussionSessionHandler extends Handler {
    WeakReference pageRef;

    public DiscussionSessionHandler(Looper looper, DiscussionSessionPage discussionSessionPage) {
        super(looper);
        this.pageRef = new WeakReference(discussionSessionPage);
    }

    public final void handleMessage(Message message) {
        // Every message triggers the same reload. Its what code and content are not read.
        if (this.pageRef != null && this.pageRef.get() != null) {
            DiscussionSessionPage discussionSessionPage = (DiscussionSessionPage) this.pageRef.get();
            // The DAO is fetched from the cache once and then reused from the page field.
            if (discussionSessionPage.recentSessionDao == null) {
                discussionSessionPage.recentSessionDao = UserIndependentCache.getCacheObj(DiscussionRecentSessionDaoOp.class);
            }
            discussionSessionPage.cursor = discussionSessionPage.recentSessionDao.loadRecentDiscussionCursor();
            // A null result leaves page.cursor null and posts no update, so the list keeps what it
            // showed.
            if (discussionSessionPage.cursor != null) {
                discussionSessionPage.runOnUiThread(new DiscussionAdapterUpdateTask(discussionSessionPage));
            }
        }
    }
}
