/*
 * Prefixes each debug message with the calling thread's id and name, then sends it to the shared
 * trace logger.
 */
package com.alipay.mobile.securitycommon.aliauth.util;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public class LogUtil {

	public LogUtil() {
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}

	public static void log(String tag, String msg) {
		StringBuilder builder = new StringBuilder();
		// Example: message "done" on thread 12 named "main" becomes "[Thread, id:12,name:main]
		// done".
		builder.append("[Thread, id:").append(Thread.currentThread().getId())
				.append(",name:").append(Thread.currentThread().getName())
				.append("] ").append(msg);
		msg = builder.toString();
		LoggerFactory.getTraceLogger().debug(tag, msg);
	}
}
