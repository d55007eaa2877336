/*
 * Declares the RPC surface for cancelling messages and for sending chat, dis and private messages,
 * each bound to a remote operation by its OperationType string.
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
    /**
     * Takes and returns types from the rpc.request and rpc.response packages rather than the pb
     * package used by the other methods.
     */
    @OperationType("alipay.mobilechat.cancleMessage")
    @CheckLogin
    BaseRpcResponse cancelMessage(CancelMessageReq cancelMessageReq);

    /**
     * Of the four methods, only this one also carries SignCheck.
     */
    @CheckLogin
    @OperationType("alipay.mobilechat.sendMsg")
    @SignCheck
    ChatClientMessageResult sendChatMsg(ChatMessageReq chatMessageReq);

    /**
     * Shares the request and result types of sendChatMsg but maps to a separate operation and has
     * no SignCheck marker.
     */
    @CheckLogin
    @OperationType("alipay.mobilechat.sendDisMsg")
    ChatClientMessageResult sendDisMsg(ChatMessageReq chatMessageReq);

    @OperationType("alipay.mobilechat.sendPrivateMsg")
    @CheckLogin
    PrivateMessageResult sendPrivateMessage(PrivateMessageReq privateMessageReq);
}
