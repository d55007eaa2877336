/*
 * Handles uncaught exceptions according to the thread name. FinalizerWatchdogDaemon errors are
 * only logged. Main-thread errors are reported as crashes and then end the process. Errors on
 * other threads are reported as exceptions while the process keeps running. In a push process,
 * each report first asks AnomalousRestartProcessor, with the current time, whether it may be sent.
 */
package com.alipay.mobile.quinox.application;

import android.os.Process;

import com.alipay.mobile.quinox.startup.AnomalousRestartProcessor;
import com.alipay.mobile.quinox.utils.MonitorLogger;
import com.alipay.mobile.quinox.utils.TraceLogger;

/**
 * uncaught exception handler.
 *
 */
class WrapperUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    final LauncherApplicationWrapper wrapper;
    WrapperUncaughtExceptionHandler(LauncherApplicationWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        final String processAlias = wrapper.mProcessInfo.getProcessAlias();
        final String threadName = Thread.currentThread().getName();
        String message = "Sub process ( " + processAlias + " -- " + threadName + " ) throws an UncaughtException";
        // Errors from this daemon skip the monitor upload and the process exit entirely.
        if ("FinalizerWatchdogDaemon".equals(threadName)) {
            TraceLogger.e("LauncherApplication", "The exception will not be wrote and uploaded to mdap, print this message in 'applog' only. " + message, e);
        } else {
            TraceLogger.e("LauncherApplication", message, e);
            if ("main".equalsIgnoreCase(threadName)) {
                boolean shouldReport = true;
                if (wrapper.mProcessInfo.isPushProcess()) { // push进程上报崩溃时做频率限制
                    shouldReport = AnomalousRestartProcessor.getInstance().shouldReportPushProcessException(System.currentTimeMillis());
                }
                if (shouldReport) {
                    MonitorLogger.sendCrash(MonitorLogger.MONITORPOINT_IGNORE_CRASH, e, null);
                }
                // Logs are flushed before killProcess ends the process, and System.exit(10)
                // follows it.
                MonitorLogger.flush(true);
                Process.killProcess(Process.myPid());
                System.exit(10);
            } else {
                boolean shouldReport = true;
                if (wrapper.mProcessInfo.isPushProcess()) { // push进程上报crash做频率限制
                    shouldReport = AnomalousRestartProcessor.getInstance().shouldReportPushProcessOtherException(System.currentTimeMillis());
                }
                if (shouldReport) {
                    MonitorLogger.exception(MonitorLogger.MONITORPOINT_IGNORE_CRASH, e, null);
                }
                // There is no kill here: an error on a non-main thread is reported and the process
                // continues.
                MonitorLogger.flush(false);
            }
        }
    }
}
