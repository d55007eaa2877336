/*
 * Static logging front end that forwards each call to an installed Logger and falls back to a
 * shared NullLogger when none is set or the installed logger returns -1.
 */
package com.alipay.euler.andfix.log;

public final class LogUtil2 {
	private static Logger logger = null;
	private static NullLogger nullLogger = NullLogger.getInstance();
	
	/**
	 * 设置日志实现类
	 * 
	 * @param lg 日志实现类
	 */
	public static void setLogger(Logger lg) {
		// A null argument is ignored, keeping the previous logger; the fallback's log level is set
		// to match the new logger's.
		if (lg != null) {
			LogUtil2.logger = lg;
			
			nullLogger.setLogLevel(lg.logLevel);
		}
	}
	

	public static void info(String tag, String msg) {
		// Every method here follows this pattern: the fallback gets the message only when no
		// logger is set or the logger reports -1.
		if ((logger == null) || (-1 == logger.i(tag, msg))) {
			nullLogger.i(tag, msg);
		}
	}
	
	public static void info(String tag, String msg, Throwable t) {
		if ((logger == null) || (-1 == logger.i(tag, msg, t))) {
			nullLogger.i(tag, msg, t);
		}
	}
	
	public static void warn(String tag, Throwable t) {
		if ((logger == null) || (-1 == logger.w(tag, t))) {
			nullLogger.w(tag, t);
		}
	}

	
	public static void warn(String tag, String msg) {
		if ((logger == null) || (-1 == logger.w(tag, msg))) {
			nullLogger.w(tag, msg);
		}
	}
	
	public static void warn(String tag, String msg, Throwable t) {
		if ((logger == null) || (-1 == logger.w(tag, msg, t))) {
			nullLogger.w(tag, msg, t);
		}
	}

	
	public static void error(String tag, Throwable t) {
		if ((logger == null) || (-1 == logger.e(tag, t))) {
			nullLogger.e(tag, t);
		}
	}
	
	public static void error(String tag, String msg) {
		if ((logger == null) || (-1 == logger.e(tag, msg))) {
			nullLogger.e(tag, msg);
		}
	}
	
	public static void error(String tag, String msg, Throwable t) {
		if ((logger == null) || (-1 == logger.e(tag, msg, t))) {
			nullLogger.e(tag, msg, t);
		}
	}
}
