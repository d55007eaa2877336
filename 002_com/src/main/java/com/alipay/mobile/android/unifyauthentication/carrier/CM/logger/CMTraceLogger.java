/*
 * Adapter that routes the SDK's TraceLogger calls into UnifyAuthLogger, so SDK messages get the
 * same tag prefix and trace logger. Each method forwards its arguments unchanged.
 */
package com.alipay.mobile.android.unifyauthentication.carrier.CM.logger;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.android.unifyauthentication.utils.UnifyAuthLogger;
import com.cmic.sso.sdk.auth.TraceLogger;

/**
 * cm日志输出路径
 * 
 */
public class CMTraceLogger implements TraceLogger {

	/**
	 * Boolean.FALSE unboxes to false, so this block never runs.
	 */
	public CMTraceLogger() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	public void debug(String tag, String msg) {
		UnifyAuthLogger.debug(tag, msg);
	}

	public void info(String tag, String msg) {
		UnifyAuthLogger.info(tag, msg);
	}

	public void warn(String tag, String msg, Throwable t) {
		UnifyAuthLogger.warn(tag, msg,t);
	}

	public void error(String tag, String msg, Throwable t) {
		UnifyAuthLogger.error(tag, msg, t);
	}

	public void verbose(String tag, String msg) {
		UnifyAuthLogger.verbose(tag, msg);
	}

}
