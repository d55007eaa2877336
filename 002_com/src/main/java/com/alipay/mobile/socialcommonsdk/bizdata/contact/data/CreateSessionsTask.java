/*
 * Creates or updates each RecentSession of a list in order through the owner's sessionDao, as a
 * Callable that returns null; an exception from any write ends the loop and propagates from call.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * 批量创建或更新会话
 *
 */
final class CreateSessionsTask implements Callable<Object> {
    
    private final RecentSessionDaoOp owner;
    
    private final List<RecentSession> sessions;

    CreateSessionsTask(RecentSessionDaoOp recentSessionDaoOp, List<RecentSession> sessions1) {
        owner = recentSessionDaoOp;
        sessions = sessions1;
    }
    
    @Override
    public final Object call() throws Exception {
        for (RecentSession session: sessions) {
            owner.sessionDao.createOrUpdate(session);
        }
        return null;
    }
}
