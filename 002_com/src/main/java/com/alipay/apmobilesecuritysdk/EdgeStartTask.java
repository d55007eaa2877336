/*
 * Runnable that does one-time edge risk setup. Its first run sets the static mRpcInterceptor flag
 * on DeviceFingerprintServiceImpl, initializes the EdgeRiskAnalyzer for the given context and adds
 * an RPC interceptor that wraps it. It then turns on the behavior log filter and registers the H5
 * network supervisor. Once the flag is true, later runs do nothing.
 */
package com.alipay.apmobilesecuritysdk;

import android.content.Context;

import com.alipay.edge.face.EdgeRiskAnalyzer;
import com.alipay.edge.interceptor.BehavorLogFilter;
import com.alipay.edge.interceptor.H5PageFilter;
import com.alipay.edge.interceptor.RpcEdgeInterceptor;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.ext.RpcCommonInterceptorManager;

import java.util.concurrent.atomic.AtomicBoolean;

final class EdgeStartTask implements Runnable {
    final DeviceFingerprintServiceImpl service;
    final Context a;

    EdgeStartTask(DeviceFingerprintServiceImpl deviceFingerprintServiceImpl, Context context) {
        this.service = deviceFingerprintServiceImpl;
        this.a = context;
    }

    public final void run() {
        if (!DeviceFingerprintServiceImpl.mRpcInterceptor.get()) {
            AtomicBoolean atomicBoolean = DeviceFingerprintServiceImpl.mRpcInterceptor;
            // The flag is set before any setup call, so if one of those calls throws, later runs
            // still skip the whole block.
            atomicBoolean.set(true);
            EdgeRiskAnalyzer.getInstance(this.a).initialize();
            RpcCommonInterceptorManager.getInstance().addInterceptor(RpcEdgeInterceptor.getInstance(EdgeRiskAnalyzer.getInstance(this.a)));

            BehavorLogFilter instance = BehavorLogFilter.getInstance(this.a);
            LoggerFactory.getTraceLogger().info(BehavorLogFilter.TAG, "startFilter");
            AtomicBoolean atomicBoolean2 = instance.enabled;
            atomicBoolean2.set(true);
            H5PageFilter.registerH5NetworkSupervisor();
        }
    }
}
