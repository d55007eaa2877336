/*
 * Pipeline task that opens StartupRpcInterceptor's startup window: the first run calls
 * startWhitelistWindow, and later runs only log that they ran.
 */
package com.alipay.mobile.base.rpc.impl;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class WindowStartTask implements Runnable {
    private boolean first;
    final StartupRpcInterceptor interceptor;
    public WindowStartTask(StartupRpcInterceptor interceptor){
        this.interceptor = interceptor;
        this.first = true;
    }
    @Override
    public final void run() {
        LoggerFactory.getTraceLogger().info("Monitor", "run:" + getClass().getSimpleName());
        // startWhitelistWindow checks firstRpcPending itself, so this flag only limits this task
        // to one call.
        if (!first) {
            return;
        }
        first = false;
        LogCatLog.i("StartupRpcInterceptor", "PipelineReceiver#run, time: " + System.currentTimeMillis());
        interceptor.startWhitelistWindow();
    }
}
