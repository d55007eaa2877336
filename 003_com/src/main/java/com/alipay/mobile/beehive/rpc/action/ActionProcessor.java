/*
 * A single-method contract that handles a follow action's data for a given trigger-type string and
 * reports the outcome as a boolean.
 */
package com.alipay.mobile.beehive.rpc.action;

import com.alipay.mobile.beehive.rpc.RpcUiProcessor;

public interface ActionProcessor {
    /**
     * 处理后续操作
     */
    boolean handleFollowAction(RpcUiProcessor uiProcessor, Object data, String triggerType);
}
