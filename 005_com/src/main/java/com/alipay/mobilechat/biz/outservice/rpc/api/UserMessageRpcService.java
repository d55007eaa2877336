/*
 * RPC interface for chat: initialising chats, sending and sharing messages, pulling one session's
 * messages or the session list, marking read, deleting and setting chat permission. None of its
 * nine calls carries CheckLogin, unlike every other service in these files. Sends and shares both
 * return ChatClientMessageResult from the response package, a different class from the pb one that
 * ChatMessageRpcService returns. The batch pull takes a list of the same PullChatSessionReq used
 * by the single pull, but answers with ChatSessionListResult, the type the session list call
 * returns.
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

/**
 * Mark, delete and permission calls return only a BaseRpcResponse, and initChats takes no argument
 * at all.
 */
public interface UserMessageRpcService {
	/**
	 * 初始化聊天
	 */
	@OperationType("alipay.mobile.chat.initchats")
	public ChatClientInitResult initChats();

	/**
	 * 发送消息
	 */
	@OperationType("alipay.mobile.chat.send")
	public ChatClientMessageResult userChat(UserSendChatReq req);

	/**
	 * 分享消息
	 */
	@OperationType("alipay.mobile.chat.share")
	public ChatClientMessageResult shareMessage(ShareClientMessageReq req);

	/**
	 * 拉取消息
	 */
	@OperationType("alipay.mobile.chat.pullchats")
	public ChatSessionResult pullChatSessionResult(PullChatSessionReq req);

	/**
	 * 聊天的标记已读未读
	 */
	@OperationType("alipay.mobile.chat.mark")
	public BaseRpcResponse markChatRead(ChatMarkReadReq req);

	/**
	 * 聊天的删除
	 */
	@OperationType("alipay.mobile.chat.delete")
	public BaseRpcResponse deleteChat(ChatDeleteReq req);

	/**
	 * 拉取会话列表
	 */
	@OperationType("alipay.mobile.chat.pullsessions")
	public ChatSessionListResult pullSessionList(PullSessionListReq req);

	/**
	 * batchPull
	 */
	@OperationType("alipay.mobile.chat.bpullchats")
	public ChatSessionListResult batchPullChatSessionResult(
			List<PullChatSessionReq> req);

	/**
	 * userSideConfig for chatpermission
	 */
	@OperationType("alipay.mobile.chat.chatpermission")
	public BaseRpcResponse updateChatPermission(ChatPermissionReq req);

}
