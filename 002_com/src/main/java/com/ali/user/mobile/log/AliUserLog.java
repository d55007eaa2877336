/*
 * Routes this module's log calls to the shared logging framework. The d, i and v methods all write
 * info lines to the trace logger, e and w write warnings, and monitor sends exceptions to the
 * monitor logger.
 */
package com.ali.user.mobile.log;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.ExceptionID;

import java.io.PrintWriter;
import java.io.StringWriter;

public class AliUserLog {
	public static void d(String tag, String msg) {
		LoggerFactory.getTraceLogger().info(tag, msg);
	}

	public static void e(String tag, String msg) {
		LoggerFactory.getTraceLogger().warn(tag, msg);
	}

	public static void e(String tag, String msg, Throwable e) {
		// The message becomes msg followed by "::" and the full stack trace text, and the
		// throwable is also passed on to the logger.
		LoggerFactory.getTraceLogger().warn(tag,
				msg + "::" + getExceptionMsg(e), e);
	}

	public static void e(String tag, Throwable e) {
		LoggerFactory.getTraceLogger().warn(tag, e);
	}

	public static String getExceptionMsg(Throwable e) {
		String msg;
		StringWriter writer;
		// A null throwable yields an empty string. Any failure while printing the trace also
		// yields an empty string instead of propagating.
		if (e == null) {
			return "";
		}
		try {
			writer = new StringWriter();
			PrintWriter printWriter = new PrintWriter(writer);
			e.printStackTrace(printWriter);
			Throwable cause;
			for (cause = e.getCause(); cause != null; cause = cause.getCause()) {
			}
			printWriter.close();
			msg = writer.toString();
			return msg;
		} catch (Throwable th) {
			msg = "";
		}
		return msg;
	}

	public static void i(String tag, String msg) {
		LoggerFactory.getTraceLogger().info(tag, msg);
	}

	public static void monitor(ExceptionID id, String msg) {
		// The plain message is wrapped in a new RuntimeException, so the monitor logger always
		// receives a throwable.
		LoggerFactory.getMonitorLogger().exception(id,
				new RuntimeException(msg));
	}

	public static void monitor(ExceptionID id, Throwable e) {
		LoggerFactory.getMonitorLogger().exception(id, e);
	}

	public static void v(String tag, String msg) {
		LoggerFactory.getTraceLogger().info(tag, msg);
	}

	public static void w(String tag, String msg) {
		LoggerFactory.getTraceLogger().warn(tag, msg);
	}

	public static void w(String tag, String msg, Throwable e) {
		LoggerFactory.getTraceLogger().warn(tag,
				msg + "::" + getExceptionMsg(e), e);
	}

	public static void w(String tag, Throwable e) {
		LoggerFactory.getTraceLogger().warn(tag, e);
	}
}
