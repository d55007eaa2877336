/*
 * Replaces all stored session rows whose itemType column equals 68 with the single given session.
 * call deletes those rows through an ORMLite DeleteBuilder, sets fixed itemId and sessionId values
 * on the session, then inserts it with create. The delete runs before the insert, so the new row
 * is never among those removed.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.util.concurrent.Callable;

/**
 * 
 * 恢复朋友动态的任务， 删除原存的动态信息
 *
 */
final class ResetMomentSessionTask  implements Callable<Object> {
    
    private final RecentSessionDaoOp owner;
    
    private final RecentSession session;
    
    ResetMomentSessionTask(RecentSessionDaoOp dao, RecentSession recentSession) {
        owner = dao;
        session = recentSession;
    }
    
    @Override
    public final Object call() throws Exception {
        DeleteBuilder<RecentSession, ?> delMoment = owner.sessionDao.deleteBuilder();
        delMoment.where().eq("itemType", 68);
        delMoment.delete();
        session.itemId = "100";
        session.sessionId = "68_100";
        owner.sessionDao.create(session);
        SocialLogger.info("cm", "删除旧的朋友动态, 恢复之前的动态");
        return null;
    }
}
