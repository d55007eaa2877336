/*
 * Adapts the quinox Logger interface to a trace logger that is obtained at runtime by reflection.
 * Each level method passes an int index to trace. On first use, trace calls
 * LoggerFactory.getTraceLogger, looks up that object's five (String, String) level methods by name
 * and caches them in shared static fields. trace returns 0 when a call is dispatched and -1
 * otherwise.
 */
package com.alipay.mobile.quinox.utils;

import android.util.Log;

import com.alipay.mobile.quinox.log.Logger;

import java.lang.reflect.Method;

class TraceLogger$InternalTraceLogger extends Logger {

	private static final String		TRACE_LEVEL_DEBUG		= "debug";

	private static final int		TRACE_LEVEL_DEBUG_INT	= 1;

	private static final String		TRACE_LEVEL_ERROR		= "error";

	private static final int		TRACE_LEVEL_ERROR_INT	= 4;
	private static final String		TRACE_LEVEL_INFO		= "info";

	private static final int		TRACE_LEVEL_INFO_INT	= 2;
	private static final String		TRACE_LEVEL_VERBOSE	= "verbose";
	private static final int		TRACE_LEVEL_VERBOSE_INT	= 0;
	private static final String		TRACE_LEVEL_WARN		= "warn";
	private static final int		TRACE_LEVEL_WARN_INT	= 3;

	/**
	 * The order of this array must match the *_INT constants, because index i looks up the method
	 * named METHOD_NAMES[i]. For example, warn is 3, so METHODS[3] holds "warn".
	 */
	private static final String[]	METHOD_NAMES			= { TRACE_LEVEL_VERBOSE,
	        TRACE_LEVEL_DEBUG, TRACE_LEVEL_INFO, TRACE_LEVEL_WARN, TRACE_LEVEL_ERROR };
	private static final Method[]	METHODS					= new Method[METHOD_NAMES.length];

	private static boolean			sHasInited;
	private static Object			sTraceLoggerObject;

	@Override
	public int debug(String tag, String msg) {
		return trace(TRACE_LEVEL_DEBUG_INT, tag, msg);
	}

	@Override
	public int error(String tag, String msg) {
		return trace(TRACE_LEVEL_ERROR_INT, tag, msg);
	}

	/**
	 * Formatting goes straight to android.util.Log and does not pass through the reflected logger.
	 */
	@Override
	public String getStackTraceString(Throwable tr) {
		return Log.getStackTraceString(tr);
	}

	@Override
	public int info(String tag, String msg) {
		return trace(TRACE_LEVEL_INFO_INT, tag, msg);
	}

	@Override
	public int verbose(String tag, String msg) {
		return trace(TRACE_LEVEL_VERBOSE_INT, tag, msg);
	}

	@Override
	public int warn(String tag, String msg) {
		return trace(TRACE_LEVEL_WARN_INT, tag, msg);
	}

	private static int trace(int level, String tag, String msg){
	    // sHasInited stays false when the lookup fails or yields a NullTraceLogger, so the lookup
	    // runs again on the next call.
	    if (!sHasInited) {
	        try {
	            String traceLoggerClass      = "com.alipay.mobile.common.logging.api.LoggerFactory";
	            String methodName          = "getTraceLogger";
	            sTraceLoggerObject           = ReflectUtil.invokeMethod(traceLoggerClass, methodName);
	            
	            Class<?> traceLogger = sTraceLoggerObject.getClass();
	            for (int i = TRACE_LEVEL_VERBOSE_INT; i <= TRACE_LEVEL_ERROR_INT; i++) {
                    METHODS[i] = traceLogger.getMethod(METHOD_NAMES[i], new Class[]{String.class, String.class});
                    METHODS[i].setAccessible(true);
                }
	        } catch (Throwable ignore) {}
	        // The check compares the class name, so this code needs no compile-time reference to
	        // the null logger class.
	        if (sTraceLoggerObject != null && !"com.alipay.mobile.common.logging.api.LoggerFactory$NullTraceLogger".equals(sTraceLoggerObject.getClass().getName())) {
            	sHasInited = true;
            }
	    }
	    // A NullTraceLogger is still invoked here. If the lookup failed partway, METHODS[level]
	    // may be null; the resulting exception is caught and -1 is returned.
	    if (sTraceLoggerObject != null) {
	    	try {
	    		METHODS[level].invoke(sTraceLoggerObject, new Object[]{tag, msg});
	    		return 0;
	    	} catch (Throwable ignore) {
	    		// ignore
	    	}
	    }
	    return -1;
	}
}
