/*
 * Static logging facade that sends every call to one shared TraceLogger, obtained lazily from
 * LoggerFactory. It prefixes each tag with "SocialSdk_", or with "SocialSdk_P4_" for timing
 * records. Calls with an empty tag are dropped. Debug and verbose output is suppressed when the
 * log context reports a release build. In a non-release, debuggable APK, the calling frame's
 * "(File.java:line)" is appended to text messages. For timing, infoP4Start and infoP4Record are
 * used as a pair: the first returns the start time and the second logs the elapsed milliseconds.
 */
package com.alipay.mobile.personalbase.log;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * 2个log_Tag 注意用处
 */
public final class SocialLogger {
     
    /**
     * Cached result of the FLAG_DEBUGGABLE test; it means something only once isDebugableInit has
     * been set to true.
     */
    private static boolean isDebugable =  false;
     
    /** 是否已经获取设置过判断app是否debug类型 */
    private static boolean isDebugableInit = false;

    /** P4类日志的tag前缀 */
    private static final String LOG_P4TAG_PREFIX = "SocialSdk_P4_";
    
    /**
     * Filled on first use by getLogger, so every logging path reads it through that accessor
     * rather than directly.
     */
    private static TraceLogger mLogger;
    
    private static final String LOG_TAG_PREFIX = "SocialSdk_";

    private SocialLogger() {
        
    }
    
    /**
     * 记录debug日志
     * @param type
     * @param message
     */
    public static void debug(String type, String message) {
        // Both an empty tag and a release build skip the call entirely, so debug text never
        // reaches the logger in release.
        if (!TextUtils.isEmpty(type) && !SocialLogger.isReleaseType()) {
            // A null message is concatenated as "null", followed by the caller location or an
            // empty string.
            message += getMethodLocation();
            getLogger().debug(LOG_TAG_PREFIX + type, message);
        }
    }
    
    /**
     * 记录error日志
     * @param type
     * @param message
     */
    public static void error(String type, String message) {
        if (!TextUtils.isEmpty(type)) {
            message += getMethodLocation();
            getLogger().error(LOG_TAG_PREFIX + type, message);
        }
    }
    
    /**
     * Unlike the other error overloads, this one does no emptiness check and appends no caller
     * location; a null tag becomes "SocialSdk_null".
     */
    public static void error(String tag, String message, Throwable e){
        getLogger().error(LOG_TAG_PREFIX + tag, message, e);
    }
    
    public static void error(String type, Throwable throwable) {
        if (!TextUtils.isEmpty(type)) {
            getLogger().error(LOG_TAG_PREFIX + type, throwable);
        }
    }
    
    private static TraceLogger getLogger() {
        if (mLogger == null) {
            mLogger = LoggerFactory.getTraceLogger();
        }
        return mLogger;
    }
    
    
    /**
     * Reads the frame at index 4, so it must be called directly from one of the public logging
     * methods; calling it from any other depth would report the wrong frame.
     */
    private static String getMethodLocation(){
        try {
            if (isReleaseType()) {
                return "";
            }
        } catch (IncompatibleClassChangeError e) {
            // If the release check fails with this error, it is logged and the method falls
            // through to the debuggable check instead of returning.
            getLogger().error(LOG_TAG_PREFIX, e);
        }
        
        if (isApkDebugable()) {
            // 判断该apk是否是debugger类型
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            // 跳过调用栈上的日志方法本身，取调用方所在位置
            int index = 4;
            // Guards short stacks; with four or fewer frames, no location is added.
            if (stackTrace != null && stackTrace.length > index){
                return "("+stackTrace[index].getFileName()+":"+stackTrace[index].getLineNumber()+")";
            }
        }
          
        return "";
    }

    /**
     * 记录info日志
     * @param type
     * @param message
     */
    public static void info(String type, String message) {
        if (!TextUtils.isEmpty(type)) {
            message += getMethodLocation();
            getLogger().info(LOG_TAG_PREFIX + type, message);
        }
    }
    
    /**
     * 记录P4信息,加入时间值
     * @param type 模块
     * @param startInfo
     * @param startTime = infoP4Start(String type,String startInfo)的返回值
     */
    public static void infoP4Record(String type, String startInfo, long startTime){
        // Example: startTime 1000 and now 1250 logs "cost:250 <startInfo>". An empty type returns
        // here, as it does in infoP4Start, so a 0 start value is never turned into a cost.
        if (TextUtils.isEmpty(type)) {
            return;
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime-startTime;
        getLogger().info(LOG_P4TAG_PREFIX + type, "cost:"+cost+" "+startInfo);
    }
    
    /**
     * 记录p4信息,加入时间值cost:0
     * @param type
     * @param startInfo
     * @return 返回记录时间
     */
    public static long infoP4Start(String type, String startInfo){
        // Returns 0 and logs nothing for an empty type.
        if (TextUtils.isEmpty(type)) {
            return 0;
        }
        getLogger().info(LOG_P4TAG_PREFIX + type, "cost:0 "+startInfo);
        return System.currentTimeMillis();
    }
    
    /**
     * Computed once and then cached. If reading the context throws, the init flag stays false, so
     * the next call tries again and this call returns false.
     */
    public static boolean isApkDebugable() {
        if (!isDebugableInit) {
            try {
                Context mContext = LauncherApplicationAgent.getInstance().getApplicationContext();
                ApplicationInfo mInfo = mContext.getApplicationInfo();
                // Tests the FLAG_DEBUGGABLE bit of the manifest flags; any nonzero result means
                // the APK is debuggable.
                isDebugable = (0 != (mInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
                isDebugableInit = true;
            } catch (Exception e) {
                getLogger().error(LOG_TAG_PREFIX, e);
            }
            
        }
        return isDebugable;
    }
    
    /**
     * Not cached, so the log context is queried on every call. The default of true means that a
     * failed lookup counts as release.
     */
    public static boolean isReleaseType() {
        boolean isRelease = true;
        try {
            String releaseType = LoggerFactory.getLogContext().getReleaseType();
            // TextUtils.equals is null-safe: a null release type gives false (non-release), and
            // only the exact string "release" gives true.
            isRelease = TextUtils.equals(releaseType, "release");
        } catch (IncompatibleClassChangeError e) {
            getLogger().error(LOG_TAG_PREFIX, e);
        }
        return isRelease;
    }
    
    /**
     * 记录verbose日志
     * @param type
     * @param message
     */
    public static void verbose(String type, String message) {
        if (!TextUtils.isEmpty(type) && !SocialLogger.isReleaseType()) {
            message += getMethodLocation();
            getLogger().verbose(LOG_TAG_PREFIX + type, message);
        }
    }
    
    /**
     * 记录warn日志
     * @param type
     * @param message
     */
    public static void warn(String type, String message) {
        if (!TextUtils.isEmpty(type)) {
            message += getMethodLocation();
            getLogger().warn(LOG_TAG_PREFIX + type, message);
        }
    }
    
    /**
     * Throwable overload: the exception goes to the logger without a caller location.
     */
    public static void warn(String type, Throwable throwable) {
        if (!TextUtils.isEmpty(type)) {
            getLogger().warn(LOG_TAG_PREFIX + type, throwable);
        }
    }
}
