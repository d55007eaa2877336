/*
 * Static wrappers over the framework trace logger that add OTP_BIZ_TAG_PREFIX to the front of each
 * tag, then pass the message and any throwable through at debug, info, warn or error level.
 */
package com.alipay.mobile.security.otp.service.utils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * 对外的日志工具类
 */
public class LogUtil {

    
    /**使用方业务标识前缀*/
    public static String OTP_BIZ_TAG_PREFIX = "Otp_";
    /**
     * These methods never add KEY_BIZ_PREFIX themselves; callers put it in front of a message to
     * mark key log lines.
     */
    public static String KEY_BIZ_PREFIX = "----------";

    
    /**Debug日志记录*/
    public static final void debug(String tag, String msg){
        // The prefix is read on each call. The field is public and not final, so reassigning it
        // changes the tag of every later log line.
        LoggerFactory.getTraceLogger().debug(OTP_BIZ_TAG_PREFIX+tag, msg);
    }

    
    /**Error日志记录*/
    public static final void error(String tag, Throwable ex){
        LoggerFactory.getTraceLogger().error(OTP_BIZ_TAG_PREFIX+tag, ex);
    }

    
    /**Error日志记录*/
    public static final void error(String tag, String msg){
        LoggerFactory.getTraceLogger().error(OTP_BIZ_TAG_PREFIX+tag, msg);
    }
    
    /**Error日志记录*/
    public static final void error(String tag, String msg, Throwable ex){
        LoggerFactory.getTraceLogger().error(OTP_BIZ_TAG_PREFIX+tag, msg,ex);
    }


    /**Info日志记录*/
    public static final void info(String tag, String msg){
        LoggerFactory.getTraceLogger().info(OTP_BIZ_TAG_PREFIX+tag, msg);
    }
    
    /**Warn日志记录*/
    public static final void warn(String tag, String msg){
        LoggerFactory.getTraceLogger().warn(OTP_BIZ_TAG_PREFIX+tag, msg);
    }
}
