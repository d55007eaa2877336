/*
 * Groups the messages of one chat session with state for the whole session, such as the last
 * message ID, the reader's read position, the unread count and whether more messages exist; all
 * fields are public and set directly by callers.
 */
package com.alipay.mobilechat.common.service.facade.model.message;

import com.alipay.mobilechat.common.service.facade.model.SingleChatMessage;
import com.alipay.mobilechat.common.service.facade.model.ToStringObj;

import java.io.Serializable;
import java.util.List;

/**
 * 单个会话包含的微聊消息见SingleChatMessage
 *
 */
public class ChatSession extends ToStringObj implements Serializable {
	
	public String userType;
	public String userId;
	public String loginId;
	/**
	 * Has no initializer, so it is null until a caller assigns a list.
	 */
	public List<SingleChatMessage> messageList;

	/** 微聊会话ID */
	public String sessionId;
	
	/** 本会话最后一条消息的ID */
	public long preMsgId;
	
	/** 本人读到的msgid*/
	public long readMsgId;

	/** 头像，私聊显示用户头像（群聊显示群头像） */
	public String logo;

	/** nickName */
	public String name;

	/** 微聊身份 */
	public String tag;

	/**未读消息数*/
	public long unread;

	/** 是否有更多消息 */ 
	public boolean hasMore;
}
