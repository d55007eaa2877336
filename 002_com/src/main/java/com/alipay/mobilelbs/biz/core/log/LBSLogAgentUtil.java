/*
 * Owns a single background HandlerThread, started when the class loads, and queues log tasks onto
 * its looper so that printing and event sending happen off the caller's thread. Tasks run one at a
 * time in the order they were posted.
 */
package com.alipay.mobilelbs.biz.core.log;

import android.os.Handler;
import android.os.HandlerThread;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public final class LBSLogAgentUtil {
    private static Handler handler;
    private static HandlerThread handlerThread;

    static {
        HandlerThread thread = new HandlerThread("LBSLogAgentUtil");
        handlerThread = thread;
        thread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    public static Handler getHandler() {
        return handler;
    }

    /**
     * A null log is only noted in the trace log, and nothing is queued.
     */
    public static void postLog(LBSLocationLog log) {
        if (log == null) {
            LoggerFactory.getTraceLogger().info("LBSLogAgentUtil", "printLog, log==null");
        } else {
            handler.post(new LogPrintTask(log));
        }
    }

    public static void postAccuracyLog(AccuracyLogHolder holder) {
        handler.post(new AccuracyLogTask(holder));
    }
}
