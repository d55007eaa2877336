/*
 * Base for judging RPC results: subclasses must decide success; text defaults to empty and
 * emptiness to false.
 */
package com.alipay.mobile.beehive.rpc;

public abstract class BaseRpcResultProcessor {
    public abstract boolean isSuccess(Object result);

    public String convertResultText(Object result) {
        return "";
    }

    public boolean isEmpty(Object result) {
        return false;
    }
}
