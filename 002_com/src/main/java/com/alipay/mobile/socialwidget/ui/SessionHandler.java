/*
 * Handler that reloads the private-session cursor on the looper it is given and posts the list
 * refresh to the UI thread. It holds the page through a weak reference, so a queued message does
 * not keep the page alive, and messages arriving after the page is gone are dropped.
 */
package com.alipay.mobile.socialwidget.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.DiscussionRecentSessionDaoOp;

import java.lang.ref.WeakReference;

/**
 * 会话界面展示handler
 */
final class SessionHandler extends Handler {
    WeakReference pageRef;

    public SessionHandler(Looper looper, PrivateMsgSessionPage page) {
        super(looper);
        this.pageRef = new WeakReference(page);
    }

    @Override
    public final void handleMessage(Message msg) {
        PrivateMsgSessionPage page;
        // Any message triggers a reload; its what and arg fields are not read.
        if (this.pageRef != null && this.pageRef.get() != null) {
            page = (PrivateMsgSessionPage) this.pageRef.get();
            if (page.discussionSessionDao == null) {
                page.discussionSessionDao = UserIndependentCache.getCacheObj(DiscussionRecentSessionDaoOp.class);
            }
            // The DAO is fetched once and cached on the page; a null cursor skips the UI refresh
            // and leaves the list as it was.
            page.cursor = page.discussionSessionDao.loadRecentPrivateCursor();
            if (page.cursor != null) {
                page.runOnUiThread(new RefreshSessionListTask(page));
            }
        }
    }
}
