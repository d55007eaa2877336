package com.alipay.mobilechat.biz.outservice.rpc.api;

import com.alipay.mobilechat.biz.outservice.rpc.pb.ChatClientMessageResult;
import com.alipay.mobilechat.biz.outservice.rpc.pb.ChatMessageReq;
import com.alipay.mobilechat.biz.outservice.rpc.pb.PrivateMessageReq;
import com.alipay.mobilechat.biz.outservice.rpc.pb.PrivateMessageResult;
import com.alipay.mobilechat.biz.outservice.rpc.request.CancelMessageReq;
import com.alipay.mobilechat.biz.outservice.rpc.response.BaseRpcResponse;

public interface ChatMessageRpcService {
    /**
     * sendDisMsg and sendChatMsg share request and result types. The method called, not the
     * request type, decides which send happens.
     */
    ChatClientMessageResult sendDisMsg(ChatMessageReq chatMessageReq);

    ChatClientMessageResult sendChatMsg(ChatMessageReq chatMessageReq);

    PrivateMessageResult sendPrivateMessage(PrivateMessageReq privateMessageReq);

    /**
     * Returns a BaseRpcResponse, unlike the PB cancel in ChatMessageSdkRpcService.
     */
    BaseRpcResponse cancelMessage(CancelMessageReq cancelMessageReq);
}
