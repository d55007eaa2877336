/*
 * Runnable that, in the main process only, reads the three APM config values once, stores them in
 * the "apm-configurations" SharedPreferences and then registers an ApmConfigChangeListener to keep
 * them current. Any failure while getting the preferences, the context or the config forces the
 * aspect processor off. The processor flag is left untouched only when loading succeeds and
 * use_aj_processor is "true".
 */
package com.alipay.android.phone.mobilesdk.apm.pipeline;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import android.content.Context;

public class ApmPipelineValve implements Runnable {

    public static final String TAG = "ApmPipelineValve";

    @Override
    public void run() {

        SharedPreferences prefs = null;
        MicroApplicationContext appContext = null;
        try {
            // Other processes return without touching the processor flag or the preferences.
            if (!LoggerFactory.getProcessInfo().isMainProcess()) {
                return;
            }
            prefs = LauncherApplicationAgent.getInstance().getSharedPreferences("apm-configurations", Context.MODE_PRIVATE);
            appContext  = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        } catch (Throwable e) {
            AliAspectCenter.useAspectProcessor = false;
            LoggerFactory.getTraceLogger().error(TAG, "Can't parse apm configurations, force close aj processor!", e);
            return;
        }

        try {
            // A null config service makes the next call throw, and the catch then forces the
            // processor off.
            ConfigService configService = (ConfigService) appContext.findServiceByInterface(ConfigService.class.getName());
            boolean useAJ = "true".equals(configService.getConfig("use_aj_processor"));
            if (!useAJ) {
                AliAspectCenter.useAspectProcessor = false;
            }
            boolean useAJForML = "true".equals(configService.getConfig("use_aj_processor_with_massive_log"));
            String recordSize = configService.getConfig("auth_monitor_max_num");
            // An empty or missing value becomes -1; a non-numeric one throws and lands in the
            // catch, which skips both the write and the listener registration.
            int maxAJRecordSize = TextUtils.isEmpty(recordSize) ? -1 : Integer.valueOf(recordSize);
            // commit writes synchronously, so the stored values are saved before the listener is
            // added.
            prefs.edit()
                    .putBoolean("use_aj_processor", useAJ)
                    .putBoolean("use_aj_processor_with_massive_log", useAJForML)
                    .putInt("auth_monitor_max_num", maxAJRecordSize)
                    .commit();
            LoggerFactory.getTraceLogger().info(TAG, "Apm configurations have been loaded, useAJ: " + useAJ + ", useAJForML: " + useAJForML + ", maxAJRecordSize: " + maxAJRecordSize);
            // add config change listener
            configService.addConfigChangeListener(new ApmConfigChangeListener());
        } catch (Throwable e) {
            AliAspectCenter.useAspectProcessor = false;
            LoggerFactory.getTraceLogger().error(TAG, "Can't parse apm configurations, force close aj processor!", e);
        }
    }
}
