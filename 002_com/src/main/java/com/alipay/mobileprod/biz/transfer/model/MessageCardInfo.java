/*
 * Serializable message-card payload of eight public string fields, with no logic beyond toString.
 * templateData is held as an opaque string, and nothing here parses it.
 */
package com.alipay.mobileprod.biz.transfer.model;

import java.io.Serializable;

public class MessageCardInfo implements Serializable{

    public String clientMsgId;
    public String bizType;
    public String bizRemind;
    public String bizMemo;
    public String templateCode;
    public String templateData;
    public String link;
    public String action;

	/**
	 * Each value is wrapped in single quotes, so a null field prints as 'null'. For example, link
	 * null gives link='null', which looks the same as the literal text "null" in the output.
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("MessageCardInfo{");
		sb.append("clientMsgId='").append(clientMsgId).append('\'');
		sb.append(", bizType='").append(bizType).append('\'');
		sb.append(", bizRemind='").append(bizRemind).append('\'');
		sb.append(", bizMemo='").append(bizMemo).append('\'');
		sb.append(", templateCode='").append(templateCode).append('\'');
		sb.append(", templateData='").append(templateData).append('\'');
		sb.append(", link='").append(link).append('\'');
		sb.append(", action='").append(action).append('\'');
		sb.append('}');
		return sb.toString();
	}
}
