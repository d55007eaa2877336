/*
 * A delayed ping/pong timer keyed by a session token. sendPing advances the token and posts a ping
 * 6000 ms later. If the ping arrives while its token is still current, the listener gets status 2
 * and a pong is posted another 6000 ms later. If that pong's token is still current, the listener
 * gets status 4. Calling sendPing again makes messages already queued stale, because their token
 * no longer matches.
 */
package com.alipay.phone.scancode.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class HeartbeatHandler extends Handler {

	private int	pingType	= 2;
	private int	pingArg		= 2;

	private int	pongType	= 3;
	private int	pongArg		= 3;

	private long intervalMs;

	public StatusListener listener;

	public SessionToken		session = new SessionToken();

	public HeartbeatHandler(Looper looper) {
		super(looper);
		// The token starts as "<millis>_0"; the first sendPing turns it into "<millis>_1".
		session.prefix = String.valueOf(System.currentTimeMillis());
		session.counter = 0;
		session.token = session.prefix + "_" + session.counter;
		intervalMs = 6000L;
	}

	public final void sendPing() {
		session.increment();
		Message ping = Message.obtain();
		ping.arg1 = pingType;
		ping.arg2 = pingArg;		
		ping.obj = session.token;
		this.sendMessageDelayed(ping, intervalMs);
	}

	// Handle Messages
	@Override
	public final void handleMessage(Message msg) {
		if (msg.arg1 == pingType && msg.arg2 == pingArg) {
			if (!session.matches((String) msg.obj)) {
				return;
			}
			if (listener != null) {
				listener.onStatusChanged(2);
			}
			Message pong = Message.obtain();
			pong.arg1 = pongType;
			pong.arg2 = pongArg;
			pong.obj = msg.obj;
			this.sendMessageDelayed(pong, intervalMs);
		} else if (msg.arg1 == pongType && msg.arg2 == pongArg) {
			if (!session.matches((String) msg.obj)) {
				return;
			}
			if (listener != null) {
				listener.onStatusChanged(4);
			}
		} else {
			super.handleMessage(msg);
		}
	}
}
