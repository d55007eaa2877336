/*
 * Startup task for the INITED stage that only sets up device-lock sync handling through
 * SecurityMsgCenter, creating that singleton on first use, with a log line before and after.
 */
package com.alipay.mobile.security.msgcenter;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class SecurityMsgParseSyncStarter implements Runnable {
    private static final String TAG = "SecurityMsgParseSyncStarter";

    @Override
    public void run()
    {
        LoggerFactory.getTraceLogger().info(TAG, "账户安全pipeline初始化，pipeline（INITED时机）");
        SecurityMsgCenter.getInstance().initDeviceLock();
        LoggerFactory.getTraceLogger().info(TAG, "账户安全pipeline初始化完成，pipeline（INITED时机）");
    }
}
