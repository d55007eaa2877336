/*
 * A single-constant enum; CommonOperate is its only value.
 */
package com.alipay.security.mobile.util;

public enum AlipayWalletUtil$CommonStub {
	
	CommonOperate
}
