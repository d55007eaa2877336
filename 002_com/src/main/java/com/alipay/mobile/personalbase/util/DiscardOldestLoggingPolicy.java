/*
 * Rejection handler for a full thread pool: it drops the oldest queued task to make room, then
 * logs an error and sends a business report.
 */
package com.alipay.mobile.personalbase.util;

import com.alipay.mobile.personalbase.log.SocialLogger;

import java.util.concurrent.ThreadPoolExecutor;

final class DiscardOldestLoggingPolicy extends ThreadPoolExecutor.DiscardOldestPolicy {
    DiscardOldestLoggingPolicy() {
    }

    @Override
    public final void rejectedExecution(Runnable r, ThreadPoolExecutor e) {
        // The parent policy does nothing once the executor is shut down, but the log and report
        // below still run.
        super.rejectedExecution(r, e);
        SocialLogger.error("pb", "thread dicarded!!");
        ErrorReporter.mtBizReport("BIZ_ssdk", "100077", null, null);
    }
}
