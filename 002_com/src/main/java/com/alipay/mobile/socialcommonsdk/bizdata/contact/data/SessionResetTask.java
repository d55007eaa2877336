/*
 * Walks a caller-supplied iterable of recent sessions, sets atMe to an empty string and unread to
 * 0 on each, and writes every session back with createOrUpdate.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;
import com.j256.ormlite.dao.CloseableWrappedIterable;

import java.util.concurrent.Callable;

final class SessionResetTask implements Callable<Object> {
    final CloseableWrappedIterable sessions;
    final DiscussionRecentSessionDaoOp dao;

    SessionResetTask(DiscussionRecentSessionDaoOp discussionRecentSessionDaoOp, CloseableWrappedIterable closeableWrappedIterable) {
        this.dao = discussionRecentSessionDaoOp;
        this.sessions = closeableWrappedIterable;
    }

    public final Object call() throws Exception {
        for (RecentSession session : (Iterable<RecentSession>) this.sessions) {
            session.atMe = "";
            session.unread = 0;
            // createOrUpdate keys on the session id, so each session row is rewritten in place.
            this.dao.sessionDao.createOrUpdate(session);
        }
        return null;
    }
}
