/*
 * Callbacks for a connection closing or failing with a PushException.
 */
package com.alipay.pushsdk.push.connectionListener;

import com.alipay.pushsdk.push.connection.PushException;

public interface ConnectionListener {
	public void onConnectionClosed();

	public void onConnectionError(PushException caused);
}
