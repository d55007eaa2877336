/*
 * Runnable that LBSLogAgentUtil.postLog queues on the log thread. It writes a trace marker, then
 * calls the log's printLog, which dispatches to the subclass override.
 */
package com.alipay.mobilelbs.biz.core.log;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class LogPrintTask implements Runnable {
    final LBSLocationLog log;

    LogPrintTask(LBSLocationLog log) {
        this.log = log;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            if (this.log instanceof LBSOnceLocationLog) {
                LoggerFactory.getTraceLogger().error("LBSLogAgentUtil", "printLog, run, isCompensation=" + ((LBSOnceLocationLog) this.log).isCompensation);
            } else {
                LoggerFactory.getTraceLogger().error("LBSLogAgentUtil", "printLog, run");
            }
            this.log.printLog();
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("LBSLogAgentUtil", "printLog", e);
        }
    }
}
