/*
 * Holds fixed integer resource ids for the message center and pay message.
 */
package com.alipay.android.phone.messageboxstatic;

public final class MsgboxResourceIds {
	public static final int message_center = 1241645056;
	public static final int pay_message = 1241645057;
}
