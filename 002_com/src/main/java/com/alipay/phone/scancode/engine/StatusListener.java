/*
 * Receives HeartbeatHandler status codes: 2 after a current ping and 4 after a current pong.
 */
package com.alipay.phone.scancode.engine;

public interface StatusListener {

	public void onStatusChanged(int value);
}
