/*
 * Declares four remote calls for sending and cancelling chat messages. The annotations bind three
 * of them to framework operation types.
 */
package com.alipay.mobilechat.biz.outservice.rpc.api;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilechat.biz.outservice.rpc.pb.ChatClientMessageResult;
import com.alipay.mobilechat.biz.outservice.rpc.pb.ChatMessageReq;
import com.alipay.mobilechat.biz.outservice.rpc.pb.PrivateMessageReq;
import com.alipay.mobilechat.biz.outservice.rpc.pb.PrivateMessageResult;
import com.alipay.mobilechat.biz.outservice.rpc.request.CancelMessageReq;
import com.alipay.mobilechat.biz.outservice.rpc.response.BaseRpcResponse;

public interface ChatMessageRpcService {
    @CheckLogin
    @OperationType("alipay.mobilechat.sendDisMsg")
    ChatClientMessageResult sendDisMsg(ChatMessageReq chatMessageReq);

    @CheckLogin
    @OperationType("alipay.mobilechat.sendMsg")
    @SignCheck
    ChatClientMessageResult sendChatMsg(ChatMessageReq chatMessageReq);

    @OperationType("alipay.mobilechat.sendPrivateMsg")
    @CheckLogin
    PrivateMessageResult sendPrivateMessage(PrivateMessageReq privateMessageReq);

    /**
     * The only method here with no annotations, and the only one returning the generic
     * BaseRpcResponse.
     */
    BaseRpcResponse cancelMessage(CancelMessageReq cancelMessageReq);
}
