/*
 * Runnable that installs a new DAUTracker in the logging context, then initializes the
 * DAUMonitor's data, logging before and after.
 */
package com.alipay.mobile.tianyanadapter.logging;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.tianyanadapter.logging.dau.DAUMonitor;
import com.alipay.mobile.tianyanadapter.logging.dau.DAUTracker;

public class LoggingProcessStartUpValve implements Runnable {
    private final String tag = "LoggingProcessStartUpValve";

    @Override
    public void run() {
        LoggerFactory.getTraceLogger().info(tag, "setLogDAUTracker");
        LoggerFactory.getLogContext().setLogDAUTracker(new DAUTracker());
        DAUMonitor.getInstance().initData();
        LoggerFactory.getTraceLogger().info(tag, "DAUMonitor init finish");
    }
}
