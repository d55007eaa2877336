/*
 * Updates each given recent session in place. ORMLite's update changes only rows whose id already
 * exists, so sessions not yet stored are not written, unlike in SessionSaveTask.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;

import java.util.List;
import java.util.concurrent.Callable;

final class SessionUpdateTask implements Callable<Object> {
    final List sessions;
    final DiscussionRecentSessionDaoOp dao;

    SessionUpdateTask(DiscussionRecentSessionDaoOp discussionRecentSessionDaoOp, List list) {
        this.dao = discussionRecentSessionDaoOp;
        this.sessions = list;
    }

    public final Object call() throws Exception {
        for (RecentSession rs : (List<RecentSession>) this.sessions) {
            this.dao.sessionDao.update(rs);
        }
        return null;
    }
}
