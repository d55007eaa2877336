/*
 * Sends debug, error and info messages to the platform trace logger under the fixed tag
 * "falconidcard". Each static method passes its one string on unchanged, so callers never supply a
 * tag themselves.
 */
package com.alipay.android.phone.falcon.idcard.util;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public class falconLog {
	
	static String tag = "falconidcard";
	
	public falconLog() {
		// never taken; the branch only references ClassVerifier
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
	
	public static void d(String msg) {
		LoggerFactory.getTraceLogger().debug(tag, msg);
	}
	
	public static void e(String msg) {
		LoggerFactory.getTraceLogger().error(tag, msg);
	}
	
	public static void i(String msg) {
		LoggerFactory.getTraceLogger().info(tag, msg);
	}
}
