/*
 * Single-method contract that takes a UI callback, an untyped action object and a trace id.
 */
package com.alipay.mobile.beehive.rpc.action;

import com.alipay.mobile.beehive.rpc.RpcUiProcessor;

public interface ActionProcessor {

    /**
     * 处理跟进动作，返回true表明已处理。
     */
    boolean handleFollowAction(RpcUiProcessor callback, Object action, String traceId);
}
