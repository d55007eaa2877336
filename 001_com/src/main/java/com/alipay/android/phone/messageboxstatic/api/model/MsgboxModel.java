/*
 * Carries one pushed message-box instruction as a plain bean: an operate value, a message type,
 * one message id or a list of ids, template and display fields, and two timestamps. Every field
 * but the public templateId is private behind a paired getter and setter, and none of these
 * validate or copy their values.
 */
package com.alipay.android.phone.messageboxstatic.api.model;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

public class MsgboxModel {
	private String operate; // 推送消息操作 read delete
	private String msgType; // 推送消息类型 NOTICE TODO
	private String msgId; // 消息id
	/**
	 * Stored by the setter and returned by the getter as the same list object, so caller and model
	 * share it.
	 */
	private List<String> operateMsgIdList; // operate=read 已读的消息id列表
	private String templateCode; // 消息模板编号
	private String templateType; // 消息模板类型
	private String title; // 标题
	private String content; // 内容
	private String icon; // 图标链接
	private String link; // 链接地址
	private String linkName; // 链接名称
	private long gmtCreate; // 产生消息时间戳
	private long gmtValid; // 生效时间戳
	/**
	 * Public unlike the rest, so it can be set directly as well as through setTemplateId.
	 */
	public String templateId;

	/**
	 * Leaves every field null or zero until setters fill it.
	 */
	public MsgboxModel() {
		// never true; only references ClassVerifier
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	public String getContent() {
		return content;
	}

	public long getGmtCreate() {
		return gmtCreate;
	}

	public long getGmtValid() {
		return gmtValid;
	}

	public String getIcon() {
		return icon;
	}

	public String getLink() {
		return link;
	}

	public String getLinkName() {
		return linkName;
	}

	public String getMsgId() {
		return msgId;
	}

	public String getMsgType() {
		return msgType;
	}

	public String getOperate() {
		return operate;
	}

	public List<String> getOperateMsgIdList() {
		return operateMsgIdList;
	}

	public String getTemplateCode() {
		return templateCode;
	}

	public String getTemplateId() {
		return templateId;
	}

	public String getTemplateType() {
		return templateType;
	}

	public String getTitle() {
		return title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setGmtCreate(long gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public void setGmtValid(long gmtValid) {
		this.gmtValid = gmtValid;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setLinkName(String linkName) {
		this.linkName = linkName;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public void setOperate(String operate) {
		this.operate = operate;
	}

	public void setOperateMsgIdList(List<String> operateMsgIdList) {
		this.operateMsgIdList = operateMsgIdList;
	}

	public void setTemplateCode(String templateCode) {
		this.templateCode = templateCode;
	}

	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}

	public void setTemplateType(String templateType) {
		this.templateType = templateType;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Prints every field in declaration order for logs; the id list prints through its own
	 * toString, and any null value prints as null.
	 */
	@Override
	public String toString() {
		StringBuilder s = new StringBuilder();
		s.append("operate=");
		s.append(operate).append(", msgType=").append(msgType)
				.append(", msgId=").append(msgId)
				.append(", operateMsgIdList=").append(operateMsgIdList)
				.append(", templateCode=").append(templateCode)
				.append(", templateType=").append(templateType)
				.append(", title=").append(title).append(", content=")
				.append(content).append(", icon=").append(icon)
				.append(", link=").append(link).append(", linkName=")
				.append(linkName).append(", gmtCreate=").append(gmtCreate)
				.append(", gmtValid=").append(gmtValid).append(", templateId=")
				.append(templateId);
		return s.toString();
	}
}
