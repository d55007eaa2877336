/*
 * Static wrappers over the logging library. The trace methods prefix each tag with
 * UnifyAuthLogger_ and pass the message to the trace logger; e.g. tag CMServiceImpl is written as
 * UnifyAuthLogger_CMServiceImpl. logBehavior instead builds a Behavor event and sends it to the
 * behaviour logger.
 */
package com.alipay.mobile.android.unifyauthentication.utils;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

/***
 * 日志封装类
 * 
 *
 */
public class UnifyAuthLogger {
	/**
	 * 简单日志输出
	 */
	public static void verbose(String tag, String str) {
		LoggerFactory.getTraceLogger().verbose("UnifyAuthLogger_"+tag, str);
	}
	/**
	 * 上报行为日志
	 */
	public static void logBehavior(String userCaseId, String seedId,
			String param1, String param2, String param3){
		// Each call builds a new Behavor with a fixed behaviour pro string and logger level 1,
		// then sets the given case and seed ids.
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("AliLogin");
		behavor.setLoggerLevel(1);
		behavor.setUserCaseID(userCaseId);
		behavor.setSeedID(seedId);
		// TextUtils.isEmpty is true for both null and "", so such params are left unset rather
		// than written as empty strings.
		if (!TextUtils.isEmpty(param1)) {
			behavor.setParam1(param1);
		}
		if (!TextUtils.isEmpty(param2)) {
			behavor.setParam2(param2);
		}
		if (!TextUtils.isEmpty(param3)) {
			behavor.setParam3(param3);
		}
		// Every behaviour event is sent under the fixed name "event".
		LoggerFactory.getBehavorLogger().event("event", behavor);
	}
	/**
	 * 警告
	 */
	public static void warn(String tag, String str, Throwable e){
		LoggerFactory.getTraceLogger().warn("UnifyAuthLogger_"+tag, str, e);
	}
	public static void debug(String tag, String str){
		LoggerFactory.getTraceLogger().debug("UnifyAuthLogger_"+tag, str);
	}
	/**
	 * 错误
	 */
	public static void error(String tag, String str, Throwable e){
		LoggerFactory.getTraceLogger().error("UnifyAuthLogger_"+tag, str, e);
	}
	/**
	 * 简单日志输出
	 */
	public static void info(String tag, String str){
		LoggerFactory.getTraceLogger().info("UnifyAuthLogger_"+tag, str);
	}
}
