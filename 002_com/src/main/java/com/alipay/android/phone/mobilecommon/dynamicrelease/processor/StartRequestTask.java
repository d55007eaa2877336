/*
 * Runnable that DynamicReleaseLauncher.start schedules. On an executor thread it builds a
 * RequestCanceller and registers it under the token. It then resolves the runtime identity and
 * runs the RPC synchronously through DynamicReleaseCenterOperator. Afterwards it unregisters the
 * canceller, logs the outcome and reports a false result to CoverageMonitor.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor;

import android.content.Context;

import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicReleaseCallback;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.handlers.CoverageMonitor;
import com.alipay.android.phone.mobilecommon.dynamicrelease.strategy.StrategyFactory;
import com.alipay.mobile.common.logging.api.LogContext;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

class StartRequestTask implements Runnable {

    final DynamicReleaseLauncher launcher;
    final int when;
    final Context context;
    final List resIds;
    final int token;
    final IDynamicReleaseCallback callback;
    final boolean isForce;
    final boolean isDelay;

    StartRequestTask(DynamicReleaseLauncher launcher, int when, Context context, List resIds, int token, IDynamicReleaseCallback callback, boolean isForce, boolean isDelay) {
        this.launcher = launcher;
        this.when = when;
        this.context = context;
        this.resIds = resIds;
        this.token = token;
        this.callback = callback;
        this.isForce = isForce;
        this.isDelay = isDelay;
    }

    public void run() {
        RequestCanceller requestCanceller = new RequestCanceller();
        // The canceller's fields are filled as follows: priority from when, failedItems from the
        // strategy's types for when, successItems from the requested resource ids, and
        // timeoutSeconds from the token.
        requestCanceller.priority = this.when;
        requestCanceller.failedItems = StrategyFactory.getInstance(this.context).getTypes(this.when);
        requestCanceller.successItems = this.resIds;
        requestCanceller.timeoutSeconds = this.token;
        // Registered before the RPC starts, so cancelDownload can reach it during the request. It
        // is removed right after rpcRequest returns.
        launcher.runningTasks.put(token, requestCanceller);
        RuntimeInfo info = launcher.runtimeInfo;
        // Without setRuntimeInfo, identity comes from the logging context: user id, product id,
        // product version and channel id fill the RuntimeInfo positions in that order, and
        // customerId is null.
        if(info == null) {
            LogContext logContext = LoggerFactory.getLogContext();
            info = new RuntimeInfo(logContext.getUserId(), logContext.getProductId(), logContext.getProductVersion(), logContext.getChannelId(), null);
        }

        boolean bRet = (new DynamicReleaseCenterOperator(this.context)).rpcRequest(info, launcher.rpcFactory, requestCanceller, this.callback);
        launcher.runningTasks.remove(token);
        LoggerFactory.getTraceLogger().info("DynamicRelease", "DynamicReleaseLauncher.start(isForce=" + this.isForce + ", isDelay=" + this.isDelay + ") end. bRet=" + bRet);
        // Only a failed request is reported to CoverageMonitor, with false.
        if(!bRet) {
            CoverageMonitor.monitorCoverage2(this.context, false);
        }

    }
}
