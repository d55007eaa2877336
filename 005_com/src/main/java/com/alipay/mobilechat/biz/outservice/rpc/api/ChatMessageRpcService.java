/*
 * RPC interface for sending a chat message and withdrawing one; both calls carry CheckLogin.
 */
package com.alipay.mobilechat.biz.outservice.rpc.api;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilechat.biz.outservice.rpc.pb.ChatClientMessageResult;
import com.alipay.mobilechat.biz.outservice.rpc.pb.ChatMessageReq;
import com.alipay.mobilechat.biz.outservice.rpc.request.CancelMessageReq;
import com.alipay.mobilechat.biz.outservice.rpc.response.BaseRpcResponse;

public interface ChatMessageRpcService {
	/**
	 * 发送聊天消息
	 */
	@OperationType("alipay.mobilechat.sendMsg")
	@CheckLogin
	@SignCheck("no")
	public ChatClientMessageResult sendChatMsg(ChatMessageReq req);

	/**
	 * 撤回消息
	 */
	@OperationType("alipay.mobilechat.cancleMessage")
	@CheckLogin
	public BaseRpcResponse cancelMessage(CancelMessageReq req);

}
