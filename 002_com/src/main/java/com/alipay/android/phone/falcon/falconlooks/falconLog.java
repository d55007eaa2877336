package com.alipay.android.phone.falcon.falconlooks;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Trace logging of the beauty renderer: d, e and i write under one tag; seed records a step or a
 * failure code of the named class.
 */
public class falconLog {

	public static final String BMP2TEXTURE_FAIL = "BMP2TEXTURE_FAIL";
	public static final String FACEINIT_FAIL = "FACEINIT_FAIL";
	public static final String FILTER_FAIL = "FILTER_FAIL";
	public static final String FRAMECOSTLONG = "FRAMECOSTLONG";
	public static final String GLCONTEXT_FAIL = "GLCONTEXT_FAIL";
	public static final String TEXTURE2BMP_FAIL = "TEXTURE2BMP_FAIL";
	public static final String WATERMARK_FAIL = "WATERMARK_FAIL";

	static String tag = "falconlooks";

	public static void d(String msg) {
		LoggerFactory.getTraceLogger().debug(tag, msg);
	}

	public static void e(String msg) {
		LoggerFactory.getTraceLogger().error(tag, msg);
	}

	public static void i(String msg) {
		LoggerFactory.getTraceLogger().info(tag, msg);
	}

	/**
	 * For class "BeautyRenderer" and "FILTER_FAIL" this writes "[BeautyRenderer]FILTER_FAIL".
	 */
	public static void seed(String className, String msg) {
		LoggerFactory.getTraceLogger().info(tag, "[" + className + "]" + msg);
	}
}
