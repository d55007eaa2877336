/*
 * Binds the application to the APM module once and then sets up the monitors.
 * beforeSetupApplication stores the application in APMUtil before it calls
 * APMSetupHandler.setupMonitors, which reads that value, so this order must be kept. A second call
 * only logs an error. The postInit flag pair is a separate static switch that callers set and
 * query.
 */
package com.alipay.android.phone.mobilesdk.apm;

import android.app.Application;
import android.os.Build;
import android.os.SystemClock;

import com.alipay.android.phone.mobilesdk.apm.util.APMUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * APM子工程face类。
 */
public class APMByHostClassLoader {

    /**
     * 5.0.2的规避
     */
    public static final boolean NEED_NOT_TO_WORK = "5.0.2".equals(Build.VERSION.RELEASE);

    /** 是否已绑定 */
    private static boolean bound = false;

    private static boolean postInitDone = false;

    public static boolean isPostInit() {
    	return postInitDone;
    }
    public static void setPostInit() {
    	postInitDone = true;
    }

    public static void postInit(final Application application) {

    }
    
    public static void afterSetupApplication(){
    	LoggerFactory.getTraceLogger().error("APMFactory", "afterSetupApplication");
    }

    /**
     * 主初始化, 尽量不触及UI层
     *
     * @param application 全局app
     */
    public static void beforeSetupApplication(final Application application) {
        final String currProcNickname = LoggerFactory.getProcessInfo().getProcessAlias();
        LoggerFactory.getTraceLogger().info("APMFactory", "beforeSetupApplication Start, process: " + currProcNickname);
        long l1 = SystemClock.uptimeMillis();

        // A repeated bind is logged as an IllegalStateException at error level but not thrown, so
        // startup continues and the first application stays cached.
        if (bound) {
        	LoggerFactory.getTraceLogger().error("APMFactory", new IllegalStateException("APMFactory.bind repeated"));
        } else {
            bound = true;    // 标记
            APMUtil.application = application;// 缓存
            // On devices whose Android release string is exactly "5.0.2", the application is still
            // cached but no monitors are set up.
            if (!NEED_NOT_TO_WORK) {
                APMSetupHandler.setupMonitors();// setups monitors
            }
        }
        // Elapsed uptime in milliseconds for the bind step, logged for timing only.
        long l = SystemClock.uptimeMillis() - l1;
        LoggerFactory.getTraceLogger().info("APMFactory", "beforeSetupApplication End, spend: " + l);
    }
}
