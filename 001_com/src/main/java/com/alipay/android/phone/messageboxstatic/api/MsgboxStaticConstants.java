/*
 * Gathers shared string constants for the message box: app ids, message states and types, operate
 * types, template type codes, and the shared preferences file name with its two bill menu keys.
 */
package com.alipay.android.phone.messageboxstatic.api;

import com.alipay.android.hackbyte.ClassVerifier;

public interface MsgboxStaticConstants {
	/**
	 * Interface fields are implicitly static and final, so this is set once when the interface
	 * loads and always holds String.class.
	 */
	final Class sInjector = createInjector();

	public static final String APPID_MSG_BILL = "20000891"; // 账单消息appid
	public static final String APPID_MSG_BOX = "20000235"; // 消息盒子appid
	public static final String MSG_STATE_INIT = "INIT"; // 消息未读
	public static final String MSG_STATE_READ = "READ"; // 消息已读
	public static final String MSG_TYPE_TODO = "TODO"; // 待办
	public static final String MSG_TYPE_NOTICE = "NOTICE"; // 通知
	/**
	 * Same value as MSG_STATE_READ, so a bare READ string cannot tell a read state from a read
	 * operation.
	 */
	public static final String MSG_OPERATE_TYPE_READ = "READ"; // 阅读
	public static final String MSG_OPERATE_TYPE_DELETE = "DELETE"; // 删除
	public static final String MSG_OPERATE_TYPE_SEND = "SEND"; // 发送
	public static final String MSG_TEMPLATE_TYPE_SYSTEM = "S"; // 系统消息
	public static final String MSG_TEMPLATE_TYPE_BIRDNEST = "BN";
	public static final String MSG_TEMPLATE_TYPE_MARKET = "M";

	public static final String SP_FILE_NAME = "messageBox_sp";
	public static final String SP_KEY_BILL_MENU = "bill_menu";
	public static final String SP_KEY_BILL_MENU_UPDATE = "bill_menu_need_update";

	// always String.class; the other branch only references ClassVerifier
	static Class createInjector() {
		Class c;
		if (Boolean.TRUE) {
			c = String.class;
		} else {
			c = ClassVerifier.class;
		}
		return c;
	}
}
