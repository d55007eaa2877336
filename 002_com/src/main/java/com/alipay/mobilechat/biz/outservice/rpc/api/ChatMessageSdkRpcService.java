/*
 * Declares a send call and a cancel call built on the Common request types; unlike
 * ChatMessageRpcService it carries no annotations.
 */
package com.alipay.mobilechat.biz.outservice.rpc.api;

import com.alipay.mobilechat.biz.outservice.rpc.pb.ChatClientMessageResult;
import com.alipay.mobilechat.biz.outservice.rpc.pb.CommonCancelMessageReq;
import com.alipay.mobilechat.biz.outservice.rpc.pb.CommonCancelMessageResp;
import com.alipay.mobilechat.biz.outservice.rpc.pb.CommonChatMessageReq;

/**
 * desc: 发送和撤回消息
 *
 */
public interface ChatMessageSdkRpcService {
    /**
     * Returns the same ChatClientMessageResult pb type as the send calls in ChatMessageRpcService.
     */
    ChatClientMessageResult sendCommonChatMsg(CommonChatMessageReq chatMessageReq);

    CommonCancelMessageResp cancelMessage(CommonCancelMessageReq cancelMessageReq);
}
