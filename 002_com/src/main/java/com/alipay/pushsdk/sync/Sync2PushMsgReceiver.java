/*
 * Callback contract for a message given as id, type and content strings.
 */
package com.alipay.pushsdk.sync;

public interface Sync2PushMsgReceiver {
	public void onMsgReceived(String msgId, String type, String content);
}
