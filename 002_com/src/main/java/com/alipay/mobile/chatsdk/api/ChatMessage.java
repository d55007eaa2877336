/*
 * Serializable chat message record. It extends MessagePayload with local storage fields: a local
 * id, status, direction, read and ext flags, and timestamps.
 */
package com.alipay.mobile.chatsdk.api;

import java.util.Date;

public class ChatMessage extends MessagePayload {
	private static final long serialVersionUID = 1512676118467456970L;
	
	public int mId;
	public String appId;
	public String msgStatus;
	public String msgDirection;
	public String userId;
	public Date localTime;
	public String st;
	public String isRead;
	public String isSc;
	public String reserv1;
	public String reserv2;
	public String toId;
	public String shopId;
	public Date mct;
	public String isExt;
	public String ext;
	public String mk;

	public boolean hasMore;
	
	public String ciphertextType;

	/**
	 * Starts as the string "0" rather than null, unlike the other string fields.
	 */
	public String isHisMsg = "0";
}
