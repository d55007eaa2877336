/*
 * Public fields for one follow relation: account and user ids, display info, command, flags, and
 * follow and sync times in milliseconds.
 */
package com.alipay.mobile.chatsdk.api;

/**
 * 个人消息 关注关系
 */
public class TMLifeRelation {
	public String appId;
	public String userId;
	public String logoUrl;
	public String appName;
	public String command;
	public String msgNoteType;
	public boolean appBelongCuser;
	public long followTimeInMillis;
	public long syncTimeInMillis;
	public boolean followed;
}
