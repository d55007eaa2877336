/*
 * Runnable that reports the client-launch event to the logging context, then starts the real-time
 * task runner.
 */
package com.alipay.mobile.tianyanadapter.logging;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.tianyanadapter.logging.task.RealTimeTaskRunner;

public class LoggingPipelineValve implements Runnable {
    @Override
    public void run() {
        LoggerFactory.getLogContext().notifyClientEvent("ClientEvent_ClientLaunch", null);
        RealTimeTaskRunner.getInstance().startRunner();
    }
}
