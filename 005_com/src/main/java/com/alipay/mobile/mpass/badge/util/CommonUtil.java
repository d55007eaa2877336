/*
 * Static helpers: a string equality check that tolerates nulls, and thin wrappers that pass
 * errors, verbose text and warnings to the framework trace logger.
 */
package com.alipay.mobile.mpass.badge.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * 通用工具
 */
public class CommonUtil {
	/**
	 * True when both are null or both are equal; "a" against null fails the first check, and null
	 * against "a" fails the second.
	 */
	public static boolean compareString(String expectedStr, String actualStr) {
		if (expectedStr != null && !expectedStr.equals(actualStr)) {
			return false;
		}
		if (actualStr != null && !actualStr.equals(expectedStr)) {
			return false;
		}
		return true;
	}

	public static void e(Throwable e) {

        LoggerFactory.getTraceLogger().error("badge", e);

	}
	public static void v(String tag, String msg) {

        LoggerFactory.getTraceLogger().verbose(tag, msg);

	}
	public static void w(String tag, String msg) {

        LoggerFactory.getTraceLogger().warn(tag, msg);

	}
}
