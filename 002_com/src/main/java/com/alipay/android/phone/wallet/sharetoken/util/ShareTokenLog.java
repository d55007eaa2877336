/*
 * Wraps the framework trace logger with tag-based error, debug and warn calls; debug and warn drop
 * null or empty content, while error always forwards, even with a null Throwable. The numbered
 * variants pass straight through to the plain ones.
 */
package com.alipay.android.phone.wallet.sharetoken.util;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Description: Log输出类
 * 
 */
public final class ShareTokenLog {
	public static void error(String tag, String content, Throwable e) {
		LoggerFactory.getTraceLogger().error(tag, content, e);
	}

	public static void debug(String tag, String content) {
		if (!TextUtils.isEmpty(content)) {
			LoggerFactory.getTraceLogger().debug(tag, content);
		}
	}
	
	public static void warn(String tag, String content) {
		if (!TextUtils.isEmpty(content)) {
			LoggerFactory.getTraceLogger().warn(tag, content);
		}
	}

	public static void error9(String tag, String content, Throwable e) {
		error(tag, content, e);
	}

	public static void debug5(String tag, String content) {
		debug(tag, content);
	}

	public static void warn5(String tag, String content) {
		warn(tag, content);
	}
}
