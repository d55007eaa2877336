/*
 * Turns a LogEntry into one behaviour-log record. writeLog2 first traces the entry, then copies
 * its user-case and behaviour ids, app id, view ids, seed, url and its six extra parameters into a
 * StorageManager built on the application context, and asks it to write. Any exception while
 * building or writing is caught and sent to the trace logger, so a logging failure never reaches
 * the caller.
 */
package com.alipay.mobile.publicsvc.common.proguard.logagent;

import com.alipay.mobile.common.logagent.StorageManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

public final class LogAgent2 {
    public static void writeLog2(LogEntry entry) {
        try {
            LoggerFactory.getTraceLogger().debug("LogAgent", "write log:" + entry);
            StorageManager storageManager = new StorageManager(AlipayApplication.getInstance().getApplicationContext(),
                    entry.userCaseId,
                    entry.behaviourId,
                    null,
                    entry.appId,
                    null,
                    entry.viewId,
                    entry.refViewId,
                    entry.seed,
                    entry.url,
                    null,
                    null, new String[]{entry.extParam1, entry.extParam2, entry.extParam3, entry.extParam4,
                            entry.extParam5, entry.extParam6});
            storageManager.writeLog();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("LogAgent", "write log error:" + e.getLocalizedMessage());
        }
    }
}
