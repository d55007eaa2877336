/*
 * Reacts to live changes of three APM config keys by persisting each new value into the private
 * "apm-configurations" SharedPreferences. getKeys hands the config service the fixed key list
 * built in the constructor, and onConfigChange writes the matching boolean or int value. It turns
 * the aspect processor off when either processor flag changes to anything but "true".
 */
package com.alipay.android.phone.mobilesdk.apm.pipeline;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.base.config.ConfigService.ConfigChangeListener;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.Arrays;
import java.util.List;
import android.content.Context;

final class ApmConfigChangeListener implements ConfigChangeListener {

    private final List configKeys;

    @Override
    public final List getKeys() {
        return configKeys;
    }

    @Override
    public final void onConfigChange(String key, String newValue) {
        try {
            LoggerFactory.getTraceLogger().info(ApmPipelineValve.TAG, "Found aspectJ configurations have been changed, " + key + ": " + newValue);
            final SharedPreferences prefs = LauncherApplicationAgent.getInstance().getSharedPreferences("apm-configurations", Context.MODE_PRIVATE);
            switch (key) {
                case "use_aj_processor":
                case "use_aj_processor_with_massive_log":
                    // Only the exact string "true" counts as true; null, "TRUE" or "1" all give
                    // false.
                    boolean bool = "true".equals(newValue);
                    // if any of the configuration were false, will turn off aj processor
                    if (!bool) {
                        // A change to true never turns the processor back on here; only the stored
                        // flag is updated.
                        AliAspectCenter.useAspectProcessor = false;
                    }
                    prefs.edit().putBoolean(key, bool).apply();
                    break;
                case "auth_monitor_max_num":
                    // Empty or null stores -1; a non-numeric value throws NumberFormatException,
                    // which the catch below logs, so nothing is stored.
                    prefs.edit().putInt(key, TextUtils.isEmpty(newValue) ? -1 : Integer.valueOf(newValue)).apply();
                    break;
            }

        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(ApmPipelineValve.TAG, "Can't process config value, " + key + ": " + newValue, e);
        }
    }

    ApmConfigChangeListener() {
        configKeys = Arrays.asList("use_aj_processor",
                "use_aj_processor_with_massive_log",
                "auth_monitor_max_num");
    }
}
