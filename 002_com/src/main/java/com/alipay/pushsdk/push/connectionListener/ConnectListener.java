/*
 * Callback pair reporting when a given PushConnection is established or lost.
 */
package com.alipay.pushsdk.push.connectionListener;

import com.alipay.pushsdk.push.connection.PushConnection;

public interface ConnectListener {

	public void onConnected(PushConnection connection);

	public void onDisconnected(PushConnection connection);
}
