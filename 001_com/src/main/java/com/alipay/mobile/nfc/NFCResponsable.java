package com.alipay.mobile.nfc;

import com.alipay.android.hackbyte.ClassVerifier;

public interface NFCResponsable {
	/**
	 * Initialized once with the interface; always String.class.
	 */
	static final Class<?> stringType = resolveStringType();

	static Class<?> resolveStringType() {
		Class<?> type;
		// the else branch never runs; it only references ClassVerifier
		if (Boolean.TRUE) {
			type = String.class;
		} else {
			type = ClassVerifier.class;
		}
		return type;
	}
}
