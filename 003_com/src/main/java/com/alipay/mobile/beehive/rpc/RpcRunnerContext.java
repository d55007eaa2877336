package com.alipay.mobile.beehive.rpc;

import com.alipay.mobile.common.rpc.RpcInvokeContext;

/**
 * What the life-cycle callbacks learn of one RPC run of an RpcRunner: the page it runs for (the
 * subscriber's activity, null without a page) and the invoke context of the RPC proxy, when the
 * run knows it (null otherwise).
 */
public class RpcRunnerContext {
    private final Object uiHost;
    private final RpcInvokeContext rpcInvokeContext;

    public RpcRunnerContext(Object uiHost, RpcInvokeContext rpcInvokeContext) {
        this.uiHost = uiHost;
        this.rpcInvokeContext = rpcInvokeContext;
    }

    public Object getUiHost() {
        return uiHost;
    }

    public RpcInvokeContext getRpcInvokeContext() {
        return rpcInvokeContext;
    }
}
