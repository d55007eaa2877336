/*
 * Declares the common-prefixed variants of cancel and send, both marked with CheckLogin and
 * SignCheck and built on the Common request types.
 */
package com.alipay.mobilechat.biz.outservice.rpc.api;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilechat.biz.outservice.rpc.pb.ChatClientMessageResult;
import com.alipay.mobilechat.biz.outservice.rpc.pb.CommonCancelMessageReq;
import com.alipay.mobilechat.biz.outservice.rpc.pb.CommonCancelMessageResp;
import com.alipay.mobilechat.biz.outservice.rpc.pb.CommonChatMessageReq;

public interface ChatMessageSdkRpcService {
    @OperationType("alipay.mobilechat.common.cancleMessage")
    @CheckLogin
    @SignCheck
    CommonCancelMessageResp cancelMessage(CommonCancelMessageReq commonCancelMessageReq);

    /**
     * Returns the same ChatClientMessageResult as the send methods in ChatMessageRpcService, so
     * callers can handle results from either service alike.
     */
    @OperationType("alipay.mobilechat.common.sendMsg")
    @CheckLogin
    @SignCheck
    ChatClientMessageResult sendCommonChatMsg(CommonChatMessageReq commonChatMessageReq);
}
