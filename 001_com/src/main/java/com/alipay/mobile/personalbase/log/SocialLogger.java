package com.alipay.mobile.personalbase.log;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * 封装logger以简化调用
 * 减少打印开销
 */
public final class SocialLogger {

	/**
	 * 简化记录用的tag标签
	 */
	private static final String LOG_TAG_PREFIX = "SocialSdk_";
	/**
	 * 简化记录用的tag标签, P4耗时日志
	 */
	private static final String LOG_P4TAG_PREFIX = LOG_TAG_PREFIX+"P4_";
	/**
	 * 简短的日志模块
	 */
	private static TraceLogger mLogger;

    /**
     * The branch never runs, because Boolean.FALSE unboxes to false; it only makes the class refer
     * to ClassVerifier.
     */
    private SocialLogger() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

	/**
	 * debug 日志, 非release包才打印
	 * @param tag 子模块标签
	 * @param msg 显示信息
     */
	public static void debug(String tag, String msg){
		// Skipped when tag is empty or the log context reports release type "release". The release
		// type is read again on every call.
		if(!TextUtils.isEmpty(tag) && !TextUtils.equals(LoggerFactory.getLogContext().getReleaseType(), "release")) {
			getLogger().debug(LOG_TAG_PREFIX + tag, msg + getMethodLocation());
		}
	}

	/**
	 * error 日志
	 * @param tag 子模块标签
	 * @param msg 显示信息
     */
	public static void error(String tag, String msg){
		if(!TextUtils.isEmpty(tag)) {
			getLogger().error(LOG_TAG_PREFIX + tag, msg + getMethodLocation());
		}
	}

	/**
	 * error 日志
	 * @param tag 子模块标签
	 * @param msg 显示信息
	 * @param tr 异常信息
     */
	public static void error(String tag, String msg, Throwable tr) {
		// Unlike the other overloads, this one does not check the tag, so it logs even with an
		// empty tag. A null tag is joined as the text "null".
		getLogger().error(LOG_TAG_PREFIX + tag, msg, tr);
	}

	/**
	 * error 日志
	 * @param tag 子模块标签
	 * @param tr 异常信息
     */
	public static void error(String tag, Throwable tr) {
		if(!TextUtils.isEmpty(tag)) {
			getLogger().error(LOG_TAG_PREFIX + tag, tr);
		}
	}

	/**
	 * 获取默认的logger
	 * @return 日志模块
	 */
	private static TraceLogger getLogger(){
		// The logger is fetched on first use without locking. Two threads may both call
		// getTraceLogger, and the later assignment wins.
		if(mLogger == null){
			mLogger = LoggerFactory.getTraceLogger();
		}
		return mLogger;
	}

	/**
	 * 调用位置 "(文件名:行号)", 只在debug且非release包中返回, 否则为空串
	 */
	private static String getMethodLocation() {
		// A location is appended only when the app is debuggable and the build is not "release".
		// Otherwise messages are left unchanged.
		if (!isApkDebugable()) {
			return "";
		}

		if (TextUtils.equals(LoggerFactory.getLogContext().getReleaseType(), "release")) {
			return "";
		}

		// Index 4 relies on the call depth. On Android, frames 0 and 1 belong to getStackTrace, 2
		// is this method and 3 is the public SocialLogger method, so 4 is its caller. Calling this
		// from a deeper helper would report the wrong place.
		StackTraceElement[] stackTraceArray = Thread.currentThread().getStackTrace();
		if (stackTraceArray != null && stackTraceArray.length > 4) {
			return "(" + stackTraceArray[4].getFileName() + ":" + stackTraceArray[4].getLineNumber() + ")";
		}
		return "";
	}

	/**
	 * info 日志
	 * @param tag 子模块标签
	 * @param msg 显示信息
     */
	public static void info(String tag, String msg){
		if(!TextUtils.isEmpty(tag)) {
			getLogger().info(LOG_TAG_PREFIX + tag, msg + getMethodLocation());
		}
	}
	/**
	 * info 日志
	 * 把开始的时间传入,只显示时间差
	 * @param tag 子模块标签
	 * @param startTime 开始时间
	 * @param msg 显示信息
	 */
	public static void infoP4Record(String tag, String msg, long startTime){
		if(TextUtils.isEmpty(tag))
			return;
		// The cost is the time elapsed since startTime, in milliseconds. For example, start 1000
		// and now 1250 gives "cost:250 msg". A startTime of 0 reports the full epoch time.
		long endTime = System.currentTimeMillis();
		getLogger().info(LOG_P4TAG_PREFIX +tag, "cost:" + (endTime-startTime)+" "+msg);
	}
	/**
	 * info 日志
	 * 使用info记录一条记录,并把当前时间返回
	 * @param tag 子模块标签
	 * @param msg 显示信息
	 * @return 开始的时间
	 */
	public static long infoP4Start(String tag, String msg){
		// With an empty tag nothing is logged and 0 is returned.
		if(TextUtils.isEmpty(tag))
			return 0;
		long startTime = System.currentTimeMillis();
		getLogger().info(LOG_P4TAG_PREFIX + tag, "cost:0 " + msg);
		return startTime;
	}

	/**
	 * 当前应用是否为Debug
	 * @return 是否为debug
     */
	public static boolean isApkDebugable() {
		boolean isDebug = false;
		try{
			ApplicationInfo info = LauncherApplicationAgent.getInstance().getApplicationContext().getApplicationInfo();
			int appFlags = info.flags;
			isDebug = (appFlags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		}catch(Exception e){
			// Any failure, such as a missing context, counts as not debuggable. The error is
			// logged under the bare prefix tag.
			getLogger().error(LOG_TAG_PREFIX, e);
			return false;
		}
		return isDebug;
	}

	/**
	 * verbose 日志, 非release包才打印
	 * @param tag 子模块标签
	 * @param msg 显示信息
     */
	public static void verbose(String tag, String msg){
		if(!TextUtils.isEmpty(tag) && !TextUtils.equals(LoggerFactory.getLogContext().getReleaseType(), "release")) {
			getLogger().verbose(LOG_TAG_PREFIX + tag, msg + getMethodLocation());
		}
	}

	/**
	 * warn 日志, 不打印异常堆栈
	 * @param tag 子模块标签
	 * @param msg 显示信息
     */
	public static void warn(String tag, String msg){
		if(!TextUtils.isEmpty(tag)) {
			getLogger().warn(LOG_TAG_PREFIX + tag, msg + getMethodLocation());
		}
	}

	/**
	 * warn 警告,只要是非正常运行都可以记录为警告
	 * @param tag 子模块标签
	 * @param tr 异常信息
     */
	public static void warn(String tag, Throwable tr) {
		if(!TextUtils.isEmpty(tag)) {
			getLogger().warn(LOG_TAG_PREFIX + tag, tr);
		}
	}
}
