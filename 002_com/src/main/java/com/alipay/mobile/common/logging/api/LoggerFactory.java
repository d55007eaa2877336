package com.alipay.mobile.common.logging.api;

import android.content.Context;

import com.alipay.mobile.common.logging.BehavorLoggerImpl;
import com.alipay.mobile.common.logging.DevicePropertyImpl;
import com.alipay.mobile.common.logging.LogContextImpl;
import com.alipay.mobile.common.logging.MonitorLoggerImpl;
import com.alipay.mobile.common.logging.ProcessInfoImpl;
import com.alipay.mobile.common.logging.TraceLoggerImpl;
import com.alipay.mobile.common.logging.api.behavor.BehavorLogger;
import com.alipay.mobile.common.logging.api.monitor.MonitorLogger;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;

/**
 * Hands out the loggers of the process. The log context needs the application context: it is
 * given by init, or else taken from the running application on first use.
 */
public class LoggerFactory {

    private static final TraceLogger traceLogger = new TraceLoggerImpl();
    private static final DeviceProperty deviceProperty = new DevicePropertyImpl();
    private static volatile Context appContext;
    private static volatile LogContext logContext;
    private static volatile ProcessInfo processInfo;
    private static volatile BehavorLogger behavorLogger;
    private static volatile MonitorLogger monitorLogger;

    public static synchronized void init(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static TraceLogger getTraceLogger() {
        return traceLogger;
    }

    public static DeviceProperty getDeviceProperty() {
        return deviceProperty;
    }

    public static LogContext getLogContext() {
        if (logContext == null) {
            synchronized (LoggerFactory.class) {
                if (logContext == null) {
                    logContext = new LogContextImpl(getContext());
                }
            }
        }
        return logContext;
    }

    public static ProcessInfo getProcessInfo() {
        if (processInfo == null) {
            synchronized (LoggerFactory.class) {
                if (processInfo == null) {
                    processInfo = new ProcessInfoImpl(getContext());
                }
            }
        }
        return processInfo;
    }

    public static BehavorLogger getBehavorLogger() {
        if (behavorLogger == null) {
            synchronized (LoggerFactory.class) {
                if (behavorLogger == null) {
                    behavorLogger = new BehavorLoggerImpl(getLogContext());
                }
            }
        }
        return behavorLogger;
    }

    public static MonitorLogger getMonitorLogger() {
        if (monitorLogger == null) {
            synchronized (LoggerFactory.class) {
                if (monitorLogger == null) {
                    monitorLogger = new MonitorLoggerImpl(getLogContext());
                }
            }
        }
        return monitorLogger;
    }

    private static Context getContext() {
        if (appContext == null) {
            try {
                init((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null));
            } catch (Throwable e) {
                traceLogger.warn("LoggerFactory", e);
            }
        }
        return appContext;
    }
}
