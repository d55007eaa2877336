package com.alipay.mobile.common.rpc;

/**
 * Told of the headers of each RPC answer.
 */
public interface RpcHeaderListener {

    void onRpcHeaderUpdateEvent(RpcHeader rpcHeader);
}
