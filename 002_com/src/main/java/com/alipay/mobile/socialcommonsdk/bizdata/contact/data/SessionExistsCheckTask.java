/*
 * Saves each Bundle through the owner's saveSessionMessage and returns true when any call reported
 * a value above zero, false otherwise, including for an empty list. Every bundle is saved; a
 * positive result does not stop the loop.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * 批量保存会话消息
 *
 */
final class SessionExistsCheckTask implements Callable<Object> {
    
    private final RecentSessionDaoOp owner;
    
    private final List<Bundle> sessions;

    SessionExistsCheckTask(RecentSessionDaoOp recentSessionDaoOp, List<Bundle> sessions1) {
        owner = recentSessionDaoOp;
        sessions = sessions1;
    }
    
    @Override
    public final Object call() throws Exception {
        boolean saved = false;
        for (Bundle bundle : sessions) {
            int persistType = owner.saveSessionMessage(bundle);
            // 有一條存在即返回true
            if (persistType > 0) {
                saved = true;
            }
        }
        return saved;
    }
}
