/*
 * Declares one RPC method that pulls a session's chats, bound to the pullChatsV2 operation and,
 * unlike the sibling services, carrying neither a CheckLogin nor a SignCheck marker.
 */
package com.alipay.mobilechat.biz.outservice.rpc.api;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobilechat.biz.outservice.rpc.pb.PullSessionChatReq;
import com.alipay.mobilechat.biz.outservice.rpc.pb.PullSessionChatResult;

public interface ChatMessageQueryRpcService {
    @OperationType("alipay.mobile.chat.pullChatsV2")
    PullSessionChatResult pullChatSessionResult(PullSessionChatReq pullSessionChatReq);
}
