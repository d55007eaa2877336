/*
 * Holds the log tag shared by the chat utilities and the string codes for user types, such as the
 * private-message type checked when reporting.
 */
package com.alipay.mobile.socialchatsdk.chat.util;

public class BundleConstant {
	public static final String BUNDLE_TAG = "ch";

	public static final String USER_TYPE_Personal = "1";
	public static final String USER_TYPE_Group = "2";
	public static final String USER_TYPE_Discussion = "3";
	public static final String USER_TYPE_VISUALGROUP = "4";
	public static final String USER_TYPE_PrivateMsg = "5";
}
