/*
 * Fixes the vendor type, protocol type and protocol version passed to WalletBraceletAuthenticator
 * at 10, 2 and 1.
 */
package com.alipay.security.mobile.bracelet.common;

import com.alipay.security.mobile.bracelet.WalletBraceletAuthenticator;

public class CommonBraceletAuthenticator extends WalletBraceletAuthenticator {
	public static final int VENDOR_TYPE   = 10;
	public static final int PROTOCAL_TYPE = 2;
	public static final int PROTOCAL_VERSION = 1;


	public CommonBraceletAuthenticator() {
		super(VENDOR_TYPE, PROTOCAL_TYPE, PROTOCAL_VERSION);
	}
}
