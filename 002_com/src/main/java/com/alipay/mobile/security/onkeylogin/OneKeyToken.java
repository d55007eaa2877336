/*
 * Keeps a token with a lifetime in minutes, measured from construction on the monotonic
 * elapsed-realtime clock.
 */
package com.alipay.mobile.security.onkeylogin;

import android.os.SystemClock;
import android.text.TextUtils;

public class OneKeyToken {
	public OneKeyToken(String token, long expire) {
		this.token = token;
		this.expire = expire;
		timeStamp = SystemClock.elapsedRealtime();
	}

	public String token;

	public long expire;

	public long timeStamp;

	/**
	 * Valid while non-empty and younger than expire minutes: expire 5 allows 300000 ms.
	 */
	public boolean available() {
		return !TextUtils.isEmpty(token)
				&& SystemClock.elapsedRealtime() - timeStamp < expire * 60 * 1000L;
	}
}
