/*
 * Holds one message of a chat session as public, mutable, serializable fields with no logic of its
 * own; recent starts at 1, so a new instance counts as the latest message in its session until a
 * caller sets it to 0.
 */
package com.alipay.mobilechat.common.service.facade.model;

import java.io.Serializable;
import java.util.Date;

public class SingleChatMessage extends ToStringObj implements Serializable {

    //会话ID
    public String sessionId;
    
    /** 消息的前一条消息ID */
    public long preMsgId;
    
    
    //消息ID
    public long msgId;
    
    
    /** 客户端消息的ID，更加准确的反馈单方消息状态 */
    public String clientMsgId;

	/** 消息的时间戳*/
	public Date createTime;
	
	/** 是否为会话内的最近一条消息，0否，1是 */
	public int recent = 1;
	
	/** 语音角标，根据双方是否已读更新 */
	public String egg;

	/** 链接，存在则以富文本（沙箱打开）展示 */
	public String link;

	/** 收发方向，R接收，S发送 */
	public String side;

	/** 图标，为空则不展示图标 */
	public String icon;

    public String bizType;

    /** 业务备注 */
    public String bizMemo;

    public String templateCode;

    public String templateData;

	/** 来源标记 */
	public String appId;

    /** 已读、未读、删除等 */
    public String extendData;
    
    //上下文
    public String contextData;

}
