/*
 * Declares remote calls for a user's chat sessions: pulling one session, a batch or the session
 * list, sending and sharing messages, marking read, deleting, initialising, and changing
 * permission. Its result types come from the response package, not the pb package used by
 * ChatMessageRpcService.
 */
package com.alipay.mobilechat.biz.outservice.rpc.api;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobilechat.biz.outservice.rpc.request.ChatDeleteReq;
import com.alipay.mobilechat.biz.outservice.rpc.request.ChatMarkReadReq;
import com.alipay.mobilechat.biz.outservice.rpc.request.ChatPermissionReq;
import com.alipay.mobilechat.biz.outservice.rpc.request.PullChatSessionReq;
import com.alipay.mobilechat.biz.outservice.rpc.request.PullSessionListReq;
import com.alipay.mobilechat.biz.outservice.rpc.request.ShareClientMessageReq;
import com.alipay.mobilechat.biz.outservice.rpc.request.UserSendChatReq;
import com.alipay.mobilechat.biz.outservice.rpc.response.BaseRpcResponse;
import com.alipay.mobilechat.biz.outservice.rpc.response.ChatClientInitResult;
import com.alipay.mobilechat.biz.outservice.rpc.response.ChatClientMessageResult;
import com.alipay.mobilechat.biz.outservice.rpc.response.ChatSessionListResult;
import com.alipay.mobilechat.biz.outservice.rpc.response.ChatSessionResult;

import java.util.List;

public interface UserMessageRpcService {
    /**
     * Takes a raw List rather than a request object, so element types are not checked at compile
     * time. It returns the same ChatSessionListResult type as pullSessionList.
     */
    ChatSessionListResult batchPullChatSessionResult(List pullSessionModelList);

    ChatSessionResult pullChatSessionResult(PullChatSessionReq pullChatSessionReq);

    ChatSessionListResult pullSessionList(PullSessionListReq pullSessionListReq);

    @OperationType("alipay.mobile.chat.share")
    ChatClientMessageResult shareMessage(ShareClientMessageReq shareClientMessageReq);

    ChatClientMessageResult userChat(UserSendChatReq userSendChatReq);

    BaseRpcResponse markChatRead(ChatMarkReadReq chatMarkReadReq);

    ChatClientInitResult initChats();

    @OperationType("alipay.mobile.chat.delete")
    BaseRpcResponse deleteChat(ChatDeleteReq chatDeleteReq);

    BaseRpcResponse updateChatPermission(ChatPermissionReq chatPermissionReq);
}
