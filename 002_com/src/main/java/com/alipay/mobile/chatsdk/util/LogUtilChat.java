/*
 * Thin wrappers that forward tag and message to the shared trace logger at debug, error, info or
 * warn level; PRETAG is a prefix other classes prepend to build their own tags.
 */
package com.alipay.mobile.chatsdk.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * 日志统一对外接口类
 */
public class LogUtilChat {
	public static final String PRETAG = "chatsdk_";

	/**
	 * debug日志
	 */
	public static void d(String tag, String msg) {
		LoggerFactory.getTraceLogger().debug(tag, msg);
	}
	 
	/**
	 * 错误日志
	 */
	public static void e(String tag,String msg){
		LoggerFactory.getTraceLogger().error(tag, msg);
	}
	
	/**
	 * 信息日志
	 */
	public static void i(String tag,String msg){
		LoggerFactory.getTraceLogger().info(tag, msg);
	}
	
	/**
	 * 警告日志
	 */
	public static void w(String tag,String msg){
		LoggerFactory.getTraceLogger().warn(tag, msg);
	}
	
}
