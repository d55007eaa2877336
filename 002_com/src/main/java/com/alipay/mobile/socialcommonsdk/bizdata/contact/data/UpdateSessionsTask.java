/*
 * Updates each RecentSession of a list in order through the owner's sessionDao; ORMLite update
 * only changes existing rows and does not insert missing ones, and the first failing write ends
 * the loop and propagates from call.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * 批量更新会话
 *
 */
final class UpdateSessionsTask implements Callable<Object> {
    
    private final RecentSessionDaoOp owner;
    
    private final List<RecentSession> sessions;

    UpdateSessionsTask(RecentSessionDaoOp recentSessionDaoOp, List<RecentSession> sessions1) {
        owner = recentSessionDaoOp;
        sessions = sessions1;
    }
    
    @Override
    public final Object call() throws Exception {
        for (RecentSession session: sessions) {
                owner.sessionDao.update(session);
        }
        return null;
    }
}
