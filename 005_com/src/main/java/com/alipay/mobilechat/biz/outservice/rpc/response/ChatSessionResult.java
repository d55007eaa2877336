/*
 * Wraps one ChatSession with the resultStatus, memo and targetUrl from BaseRpcResponse;
 * chatSession stays null until assigned.
 */
package com.alipay.mobilechat.biz.outservice.rpc.response;

import com.alipay.mobilechat.common.service.facade.model.message.ChatSession;

import java.io.Serializable;

/**
 * 
 * @ClassName: ChatSessionResult
 * @Description:  Rpc Request Result
 */
public class ChatSessionResult extends BaseRpcResponse implements Serializable {
    public ChatSession chatSession;
}
