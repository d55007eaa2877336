/*
 * Runnable that initializes the edge risk analyzer for its context and, the first time any such
 * task runs, registers an RPC edge interceptor built on that analyzer and switches on the
 * behaviour log filter. A static flag on DeviceFingerprintServiceImpl, shared by every task, keeps
 * the registration from repeating.
 */
package com.alipay.apmobilesecuritysdk;

import android.content.Context;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.edge.face.EdgeRiskAnalyzer;
import com.alipay.edge.interceptor.BehavorLogFilter;
import com.alipay.edge.interceptor.RpcEdgeInterceptor;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.ext.RpcCommonInterceptorManager;

final class EdgeSetupTask implements Runnable {
    final Context context;
    final DeviceFingerprintServiceImpl service;

    EdgeSetupTask(DeviceFingerprintServiceImpl deviceFingerprintServiceImpl, Context context) {
        // Boolean.FALSE unboxes to false, so this body never runs; it only references
        // ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
        service = deviceFingerprintServiceImpl;
        this.context = context;
    }

    @Override
    public final void run() {
        // Runs on every run, unlike the one-time registration below.
        EdgeRiskAnalyzer.getInstance(context).initialize();
        if (!DeviceFingerprintServiceImpl.mRpcInterceptor.get()) {
            DeviceFingerprintServiceImpl.mRpcInterceptor.set(true);
            RpcCommonInterceptorManager.getInstance().addInterceptor(
                            RpcEdgeInterceptor.getInstance(EdgeRiskAnalyzer
                                    .getInstance(context)));
            BehavorLogFilter behaviorLogFilter = BehavorLogFilter
                    .getInstance(context);
            LoggerFactory.getTraceLogger().info(BehavorLogFilter.TAG, "startFilter");
            behaviorLogFilter.enabled.set(true);
        }
    }
}
