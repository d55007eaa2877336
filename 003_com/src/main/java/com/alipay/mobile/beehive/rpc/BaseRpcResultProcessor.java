/*
 * Judges RPC results: subclasses decide success; emptiness defaults to false and result text to
 * empty.
 */
package com.alipay.mobile.beehive.rpc;

public abstract class BaseRpcResultProcessor<ResultType> {
    
    public abstract boolean isSuccess(ResultType result);

    public boolean isEmpty(ResultType result) {
        return false;
    }

    public String convertResultText(ResultType result) {
        return "";
    }
}
