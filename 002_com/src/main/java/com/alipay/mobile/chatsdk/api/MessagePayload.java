/*
 * Serializable base of ChatMessage carrying message content: server id and time, body and
 * summaries, type, group, sender and account metadata. Fields are public and mostly strings; the
 * two booleans start as false.
 */
package com.alipay.mobile.chatsdk.api;

import java.io.Serializable;

public class MessagePayload implements Serializable {
	/**
	 * A fixed serialVersionUID keeps earlier serialized instances readable after compatible field
	 * changes.
	 */
	private static final long serialVersionUID = 2504363056437450468L;
	public long bTime;

	public String bMsgId;

	public String mData;		//消息正文
	public String readed;
	public String mType;
	public String publicInfo;
	public String isP;		//是否需要确认
	public String mBox;
	public String mSum;
	public String mFrom;
	public String mNewSum;	//实际消息正文

	public String mExt;
	public String mSendType;

	public String publicBizType;

    public String lifeTemplateId;

    /**
     * 消息归属类型
     */
    public String msgBizType;
    /**
     * 是否为生活号消息数据
     */
    public boolean isLifeData = false;

    public boolean isMsgProxySend = false; //生活号主动发送的消息
    public String contentId;
    public String _source;//消息来源
}
