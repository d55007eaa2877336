/*
 * Carries the list of UserChatMessageResult entries sent to the client on init, plus the
 * resultStatus, memo and targetUrl inherited from BaseRpcResponse.
 */
package com.alipay.mobilechat.biz.outservice.rpc.response;

import com.alipay.mobilechat.common.service.facade.model.UserChatMessageResult;

import java.io.Serializable;
import java.util.List;

/**
 * Desc: Client 用户消息列表初始化
 */
public class ChatClientInitResult extends BaseRpcResponse implements Serializable{
    public List<UserChatMessageResult> userChatMessageList;

    public ChatClientInitResult() {
    }

}
