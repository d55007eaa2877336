/*
 * Reads the CONFIG_MERGE_TRACKER value from GlobalConfigHelper when run. If the value is
 * non-empty, it passes it to SpmTracker's setMergeConfig, which is looked up by class and method
 * name through reflection at run time.
 */
package com.alipay.mobile.tianyanadapter.logging;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.lang.reflect.Method;

public class SpmTrackerPipelineValve implements Runnable {
    private final String configKey = "CONFIG_MERGE_TRACKER";

    public void run() {
        LoggerFactory.getTraceLogger().debug("SpmTrackerPipelineValve", "SpmTrackerPipelineValve run");
        String configValue = GlobalConfigHelper.getConfigValue("CONFIG_MERGE_TRACKER");
        // An empty or missing value skips the reflective call, so the tracker's merge setting
        // stays as it was.
        if (!TextUtils.isEmpty(configValue)) {
            try {
                Class spmTrackerClass = Class.forName("com.alipay.android.phone.wallet.spmtracker.SpmTracker");
                Method setMergeConfigMethod = spmTrackerClass.getDeclaredMethod("setMergeConfig", new Class[]{String.class});
                setMergeConfigMethod.setAccessible(true);
                setMergeConfigMethod.invoke(configValue, new Object[]{configValue});
            } catch (Throwable throwable) {
                // Any failure is logged and swallowed, including a class or method that cannot be
                // found, so run always returns normally.
                LoggerFactory.getTraceLogger().error("SpmTrackerPipelineValve", "setMergeConfig", throwable);
            }
        }
    }
}
