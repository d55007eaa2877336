/*
 * Creates or updates each given recent session in list order. Unlike SessionUpdateTask, it inserts
 * sessions that are not yet stored, and an empty list writes nothing.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;

import java.util.List;
import java.util.concurrent.Callable;

final class SessionSaveTask implements Callable<Object> {
    final List sessions;
    final DiscussionRecentSessionDaoOp dao;

    SessionSaveTask(DiscussionRecentSessionDaoOp discussionRecentSessionDaoOp, List list) {
        this.dao = discussionRecentSessionDaoOp;
        this.sessions = list;
    }

    public final Object call() throws Exception {
        for (RecentSession rs : (List<RecentSession>) this.sessions) {
            this.dao.sessionDao.createOrUpdate(rs);
        }
        return null;
    }
}
