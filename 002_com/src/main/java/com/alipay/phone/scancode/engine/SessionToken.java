/*
 * Token in the form prefix_counter. increment bumps the counter and rebuilds the token; matches
 * compares tokens with TextUtils.equals, which accepts null.
 */
package com.alipay.phone.scancode.engine;

import android.text.TextUtils;

public final class SessionToken {

	int counter;

	String prefix;

	String token;

	public final void increment() {
		counter++;
		token = prefix + "_" + counter;
	}

	public final boolean matches(String token) {
		return TextUtils.equals(this.token, token);
	}
}
