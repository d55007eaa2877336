/*
 * Abstract callback base for chart RPC requests; every hook is empty, so subclasses override only
 * the lifecycle events they need.
 */
package com.belrovia.wealth.financechart.rpc;

/**
 * ChartRPCSubscriber，用来作为RPC请求的回调
 */

public abstract class ChartRPCSubscriber {

    protected void onFinishStart() {
    }

    protected void onException(Exception e) {
    }

    protected void onSuccess(Object o) {
    }

    protected void onFail(Object o) {
    }

    protected void onCancel() {
    }

    protected void onStart() {
    }

    protected void onFinishEnd() {
    }
}
