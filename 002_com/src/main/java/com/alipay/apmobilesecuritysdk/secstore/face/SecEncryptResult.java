/*
 * Encryption result with the value, a mapped status code, and the raw native or fallback code.
 */
package com.alipay.apmobilesecuritysdk.secstore.face;

/**
 * Security加密结果类
 */
public class SecEncryptResult {

	public String 		value = null;
	
	public int		errCode = 0;
	
	public int		errCodeDetail = 0;
}
