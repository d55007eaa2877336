/*
 * Filters trace logging by a level read from ConfigManager: each method passes its message to the
 * LoggerFactory trace logger only when that method's level is at or above the configured one. The
 * configured level is cached in static fields and fetched again once ten minutes have passed.
 * Messages are built with String.format and prefixed with the calling thread's name.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.logging;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.config.ConfigManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public class CLog {

    /**
     * Ten minutes in milliseconds: 10 * 60 * 1000 = 600000.
     */
    private static final int   FETCH_INTERVAL_TIME = 10 * 60 * 1000;
    /**
     * Higher than every real level, so when this is the configured value every check fails and
     * nothing is logged; it is also the default passed to ConfigManager.
     */
    private static final int   LEVEL_NO_LOG = 99;
    private static final int   LEVEL_VERBOSE = 0;
    private static final int   LEVEL_DEBUG = 1;
    private static final int   LEVEL_INFO  = 2;
    private static final int   LEVEL_WARN  = 3;
    private static final int   LEVEL_ERROR = 4;

    /**
     * Zero makes the first getLogLevel call fetch, because the elapsed time then exceeds the
     * interval.
     */
    private static long        lastFetchTime = 0L;
    private static int         lastLogLevel = LEVEL_NO_LOG;

    /**
     * Example: a configured level of 2 lets i, w and e through (levels 2, 3 and 4) but drops d and
     * v.
     */
    private static boolean checkLogLevel(int currLevel){
        return currLevel >= getLogLevel();
    }

    public static void d(String tag, String message, Object... args ){
        if (checkLogLevel(LEVEL_DEBUG)) {
            LoggerFactory.getTraceLogger().debug(tag, format(message, args));
        }
    }
    public static void i(String tag, String message, Object... args ){
        if (checkLogLevel(LEVEL_INFO)) {
            LoggerFactory.getTraceLogger().info(tag, format(message, args));
        }
    }
    public static void v(String tag, String message, Object... args ){
        if (checkLogLevel(LEVEL_VERBOSE)) {
            LoggerFactory.getTraceLogger().verbose(tag, format(message, args));
        }
    }
    public static void w(String tag, String message, Object... args ){
        if (checkLogLevel(LEVEL_WARN)) {
            LoggerFactory.getTraceLogger().warn(tag, format(message, args));
        }
    }
    public static void w(String tag, Throwable tr ){
        if (checkLogLevel(LEVEL_WARN)) {
            LoggerFactory.getTraceLogger().warn(tag, tr);
        }
    }

    public static void e(String tag, String message, Object... args ){
        if (checkLogLevel(LEVEL_ERROR)) {
            LoggerFactory.getTraceLogger().error(tag, format(message, args));
        }
    }
    public static void e(String tag, Throwable tr ){
        if (checkLogLevel(LEVEL_ERROR)) {
            LoggerFactory.getTraceLogger().error(tag, tr);
        }
    }
    public static void e(String tag, Throwable tr, String message, Object... args ){
        if (checkLogLevel(LEVEL_ERROR)) {
            LoggerFactory.getTraceLogger().error(tag, format(message, args), tr);
        }
    }

    /**
     * A null or empty args array skips formatting, and a format error such as a bad pattern falls
     * back to the raw text instead of throwing. Example: thread "main" with "x=%d" and 5 gives
     * "[main] x=5".
     */
    private static String format(String fmt, Object... args ){
        String msg;
        try{
            if (args != null && args.length > 0) {
                msg = String.format(fmt, args);
            }else{
                msg = fmt;
            }
        }catch (Exception e){
            msg = fmt;
        }
        return new StringBuilder("[").append(Thread.currentThread().getName()).append("] ").append(msg).toString();
    }

    // Re-reads the configured level at most once per FETCH_INTERVAL_TIME
    private static int getLogLevel(){
        // The comparison is strictly greater, so a call exactly 600000 ms after the last fetch
        // still uses the cached level.
        if(System.currentTimeMillis() - lastFetchTime > FETCH_INTERVAL_TIME) {
            lastFetchTime = System.currentTimeMillis();
            lastLogLevel  = ConfigManager.getInstance().getLogLevel(LEVEL_NO_LOG);
        }
        return lastLogLevel;
    }
}
