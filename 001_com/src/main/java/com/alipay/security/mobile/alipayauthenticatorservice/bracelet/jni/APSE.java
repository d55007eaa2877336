/*
 * Declares a single int mode flag whose value is zero.
 */
package com.alipay.security.mobile.alipayauthenticatorservice.bracelet.jni;

public class APSE {
	/** Local-scope flag */
	public static final int MODE_PRIVATE                     = 0x00000000;
}
