/*
 * Registers the APM monitors that suit the current process kind, once per kind. The main process
 * gets cyclic memory and fluency reporters plus the smoothness module. The push process gets a
 * process-alive smoothness reporter and a cyclic storage reporter, and the lite process gets only
 * the smoothness module; any other process registers nothing. The delegates later read the static
 * context cached here, so setupMonitors must run after APMUtil.application is set.
 */
package com.alipay.android.phone.mobilesdk.apm;

import android.content.Context;

import com.alipay.android.phone.mobilesdk.apm.smoothness.SmoothnessHandler;
import com.alipay.android.phone.mobilesdk.apm.util.APMUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.tianyan.mobilesdk.TianyanMonitorDelegator;

/**
 * Monitors setup proxy.
 *
 */
public class APMSetupHandler {

    /**
     * Package-private so the report delegates can pass it to their handlers in place of the
     * context the monitor gives them.
     */
    static Context context;
    /** all setup flag */
    private static boolean setupDone;
    /** process with classification */
    private static boolean mainProcessSetup;
    private static boolean pushProcessSetup;
    private static boolean liteProcessSetup;

    /**
     * setup monitors
     */
    public static void setupMonitors() {
        // Reassigned on every call, even when the per-kind flag below causes nothing new to be
        // registered.
        context = APMUtil.application;

        // The process checks run in the order main, push, lite, and the first match wins. Each
        // per-kind flag turns repeat calls in the same process into no-ops for registration.
        if (LoggerFactory.getProcessInfo().isMainProcess()) {
            if (!mainProcessSetup) {
                mainProcessSetup = true;
                // memory monitor
                TianyanMonitorDelegator.putCyclicalReportDelegate(
                        "APMSetupHandler.obtainMemoryUsage", new MemoryReportDelegate());
                // fluency monitor
                TianyanMonitorDelegator.putCyclicalReportDelegate(
                        "APMSetupHandler.obtainFluencyUsage", new FluencyReportDelegate());
                // setups smoothness module
                SmoothnessHandler.setup(context);
            }
        } else if (LoggerFactory.getProcessInfo().isPushProcess()) {
            if (!pushProcessSetup) {
                pushProcessSetup = true;
                // smoothness monitor
                TianyanMonitorDelegator.putProcessAliveReportDelegate(
                        true, "APMSetupHandler.storageUsageOverview",
                        new SmoothnessAliveReportDelegate());
                // storage monitor
                TianyanMonitorDelegator.putCyclicalReportDelegate(
                        "APMSetupHandler.obtainStorageUsage", new StorageReportDelegate());
            }
        } else if (LoggerFactory.getProcessInfo().isLiteProcess()) {
            if (!liteProcessSetup) {
                liteProcessSetup = true;
                // setups smoothness module
                SmoothnessHandler.setup(context);
            }
        }

        if (!setupDone) {
            setupDone = true;
        }
    }
}
