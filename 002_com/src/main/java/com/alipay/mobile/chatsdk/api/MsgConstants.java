/*
 * String and int constants for the message module. They cover persistence, read, status, direction
 * and send-type flags, account modify types, the proxy-send flag, shared preference names and the
 * count of items shown as frequent.
 */
package com.alipay.mobile.chatsdk.api;

/**
 * 
 * 消息模块常量
 * 
 */
public final class MsgConstants {

	//消息持久化
	public static final String MSG_PERSISTENCE_YES = "y";
	/**
	 * The persistence and read flags share the values y and n, so a stored flag does not reveal
	 * which of the two it is on its own.
	 */
	public static final String MSG_PERSISTENCE_NO = "n";
	
	//消息是否已读
	public static final String MSG_READ_YES = "y";
	public static final String MSG_READ_NO = "n";

	//消息状态成功
	public static final String MSG_STATUS_SUCCESS = "success";
	//消息状态发送失败
	public static final String MSG_STATUS_FAILED = "fail";
	//消息状态发送中
	public static final String MSG_STATUS_SENDING = "sending";
		//消息含敏感词
	public static final String MSG_STATUS_SENSITIVE = "sensitive";
	
	//消息方向发送
	public static final String MSG_DIRECTION_SEND = "s";
	//消息方向接收
	public static final String MSG_DIRECTION_RECV = "r";

    // 默认不关注账号ID
    public static final String NO_FOLLOW_ACCOUNT_ID = "public_no_follow";

    /**
     * Account change kinds, kept apart from the message status strings.
     */
    public static final String MODIFY_TYPE_UPGRADE = "upgrade";
    public static final String MODIFY_TYPE_DOWNGRADE = "downgrade";
    public static final String MODIFY_TYPE_INFO_MODIFY = "modify";

	/**
	 * Send scope values; broadcast is declared beside them under a different prefix.
	 */
	public static final String MSG_SEND_TYPE_SINGLE = "single";
	public static final String MSG_SEND_TYPE_WHOLE = "whole";
	public static final String MSG_BROADCAST = "broadcast";

	
    /**
     * Proxy-send also uses y and n as strings, while MessagePayload keeps this state as the
     * boolean isMsgProxySend.
     */
    public static final String MSG_Proxy_Send = "y";
    public static final String MSG_NOT_Proxy_Send = "n";
	
	
	public static final String MSG_SYNC = "sync";
    /**
     * Names used with Android SharedPreferences storage.
     */
    public static final String SHARE_PREFERENCE_NAME = "publicplatform_sp";
    public static final String SP_FILE_LIFE_HOME_HISTORY = "PUBLIC_PLATFORM_HOME_HISTORY";
    /**
     * 显示在常用中的数量
     */
    public static final int FREQUENTLY_NUM= 8;
}
