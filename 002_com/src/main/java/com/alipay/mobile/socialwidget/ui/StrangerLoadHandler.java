/*
 * Handler on a caller-supplied looper that loads the stranger session cursor for a weakly held
 * page. Every message, whatever its content, fetches the DAO from UserIndependentCache if it is
 * missing, then stores a fresh cursor on the page. When that cursor is non-null, it posts a
 * StrangerAdapterUpdateTask to the UI thread to show it.
 */
package com.alipay.mobile.socialwidget.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecentSessionDaoOp;

import java.lang.ref.WeakReference;

final class StrangerLoadHandler extends Handler {
    WeakReference pageRef;

    public StrangerLoadHandler(Looper looper, StrangerSessionPage strangerSessionPage) {
        super(looper);
        this.pageRef = new WeakReference(strangerSessionPage);
    }

    @Override
    public final void handleMessage(Message message) {
        if (this.pageRef != null && this.pageRef.get() != null) {
            StrangerSessionPage strangerSessionPage = (StrangerSessionPage) this.pageRef.get();
            if (strangerSessionPage.sessionDao == null) {
                strangerSessionPage.sessionDao = UserIndependentCache.getCacheObj(RecentSessionDaoOp.class);
            }
            strangerSessionPage.cursor = strangerSessionPage.sessionDao.loadRecentStrangerCursor();
            // A null cursor still overwrites the page's cursor field but leaves the adapter
            // untouched.
            if (strangerSessionPage.cursor != null) {
                strangerSessionPage.runOnUiThread(new StrangerAdapterUpdateTask(strangerSessionPage));
            }
        }
    }
}
