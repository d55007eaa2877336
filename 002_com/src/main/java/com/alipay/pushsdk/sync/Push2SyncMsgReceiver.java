package com.alipay.pushsdk.sync;

/**
 * receive msg from push
 * 
 */
public interface Push2SyncMsgReceiver {
	/**
	 * Callers pass "message" or "reportRead" as msgId; type then carries the payload type or the
	 * acknowledged id.
	 */
	public void onMsgReceived(String msgId, String type, String content);
}
