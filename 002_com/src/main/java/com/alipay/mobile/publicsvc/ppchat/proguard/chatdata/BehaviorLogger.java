package com.alipay.mobile.publicsvc.ppchat.proguard.chatdata;

import com.alipay.mobile.common.logagent.StorageManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

/**
 * Writes the list's click logs through StorageManager under "Channels", the same way as
 * PPLogAgent.writeLog4.
 */
public final class BehaviorLogger {
    /**
     * objectId, badge and unreadCount go in order as the extra parameters. Any exception is logged
     * and swallowed, so a logging failure never reaches the caller.
     */
    public static void log(BehaviorLogInfo info) {
        try {
            LoggerFactory.getTraceLogger().debug("PP_LogAgent", "write log:" + info);
            new StorageManager(AlipayApplication.getInstance().getApplicationContext(), info.behaviourId, info.userCaseId, null, info.appId, null, info.viewId, info.refViewId, info.seedId, info.url, "Channels", null, new String[]{info.objectId, info.badge, info.unreadCount}).writeLog();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("PP_LogAgent", "write log error:" + e.getLocalizedMessage());
        }
    }
}
