/*
 * Runs one RPC call with arbitrary arguments and returns its typed result.
 */
package com.alipay.mobile.beehive.rpc;

/**
 * rpc请求返回
 */
public interface RpcRunnable<ResultType> {
    
    ResultType execute(Object... args);
}
