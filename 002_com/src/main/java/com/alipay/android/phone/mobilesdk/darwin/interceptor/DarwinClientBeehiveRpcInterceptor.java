/*
 * Beehive RPC lifecycle callback that, before each call, hands the call's invoke context and UI
 * host to DarwinRPCHandler.processRpcRequestForUi; the result, after-call and exception callbacks
 * do nothing.
 */
package com.alipay.android.phone.mobilesdk.darwin.interceptor;

import com.alipay.android.phone.mobilesdk.abtest.handler.DarwinRPCHandler;
import com.alipay.mobile.beehive.rpc.RpcRunnerContext;
import com.alipay.mobile.beehive.rpc.lifecycle.RpcRunnerLifeCycleCallback;
import com.alipay.mobile.common.rpc.RpcInvokeContext;

public class DarwinClientBeehiveRpcInterceptor implements RpcRunnerLifeCycleCallback {

    @Override
    public void onBeforeRpc(RpcRunnerContext rpcRunnerContext) {
        // The handler runs only when the runner context, its UI host and its invoke context are
        // all non-null; otherwise the RPC proceeds untouched.
        if (rpcRunnerContext != null) {
            Object uiHost = rpcRunnerContext.getUiHost();
            if (uiHost != null) {
                RpcInvokeContext rpcInvokeContext = rpcRunnerContext.getRpcInvokeContext();
                if (rpcInvokeContext != null) {
                    DarwinRPCHandler.processRpcRequestForUi(rpcInvokeContext, uiHost);
                }
            }
        }
    }

    @Override
    public void onRpcResult(RpcRunnerContext rpcRunnerContext, Object o) {

    }

    @Override
    public void onAfterRpc(RpcRunnerContext rpcRunnerContext) {

    }

    @Override
    public void onRpcException(RpcRunnerContext rpcRunnerContext, Exception e) {

    }
}
