/*
 * Installed by SafeTask and only logs the throwable. The thread still ends, because Java runs this
 * handler after the exception has left run.
 */
package com.alipay.mobile.homefeeds.callbacks;

import com.alipay.mobile.personalbase.log.SocialLogger;

final class TaskExceptionHandler implements Thread.UncaughtExceptionHandler {
    final SafeTask task;

    TaskExceptionHandler(SafeTask _this) {
        task = _this;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
    	SocialLogger.error("hf", " uncaughtException " + throwable);
    }
}
