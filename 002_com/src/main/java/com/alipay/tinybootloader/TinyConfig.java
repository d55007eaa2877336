/*
 * Keeps three process-wide switches in static fields: the app ids that must fall back to H5, and
 * flags for tracking H5 cost and for hooking app start. The static block sets the defaults, and
 * syncConfig replaces each one from its ConfigService string whenever that string is non-empty.
 * needForceFallbackToH5 reads the list. Any failure during a sync restores all three defaults, so
 * a partly applied config is not kept.
 */
package com.alipay.tinybootloader;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

import java.util.ArrayList;
import java.util.List;

/**
 * 小程序启动开关 / 配置
 */
public class TinyConfig {
    
    public static final String KEY_TINY_NATIVE_FORCE_FALLBACK_TO_H5 =
        "KEY_TINY_NATIVE_FORCE_FALLBACK_TO_H5";
    
    public static List FORCE_FALLBACK_TO_H5_APPS;
    
    public static boolean NEED_TRACK_H5_COST;
    
    public static boolean NEED_HOOK_START_APP;
    
    static {
        resetDefaults();
    }
    
    private static void resetDefaults() {
        FORCE_FALLBACK_TO_H5_APPS = new ArrayList<>();
        NEED_TRACK_H5_COST = true;
        NEED_HOOK_START_APP = true;
    }
    
    /**
     * A parsed config whose JSON has no apps field can leave the list null, so null and empty both
     * give false.
     */
    public static boolean needForceFallbackToH5(String appId) {
        return FORCE_FALLBACK_TO_H5_APPS != null
            && FORCE_FALLBACK_TO_H5_APPS.size() != 0
            && FORCE_FALLBACK_TO_H5_APPS.contains(appId);
    }
    
    public static void syncConfig() {
        final MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance()
            .getMicroApplicationContext();
        try {
            final ConfigService configService = (ConfigService) microApplicationContext.findServiceByInterface(ConfigService.class.getName());
            
            // forceFallback2H5
            {
                String config = configService.getConfig(KEY_TINY_NATIVE_FORCE_FALLBACK_TO_H5);
                if (!TextUtils.isEmpty(config)) {
                    // An empty or missing value keeps the current list, including one set by an
                    // earlier sync; parsing errors fall to the catch below.
                    FORCE_FALLBACK_TO_H5_APPS = JSON.parseObject(config, TinyConfig$ForceFallbackToH5.class).apps;
                }
            }

            // need track h5 cost 开关
            {
                String config = configService.getConfig("KEY_TINY_NATIVE_NEED_TRACK_H5_COST");
                if (!TextUtils.isEmpty(config)) {
                    // Boolean.valueOf gives true only for "true" in any letter case, so any other
                    // non-empty text, such as "1", turns the flag off.
                    NEED_TRACK_H5_COST = Boolean.valueOf(config);
                }
            }

            // need hook startApp 开关
            {
                String config = configService.getConfig("KEY_TINY_NATIVE_NEED_HOOK_START_APP");
                if (!TextUtils.isEmpty(config)) {
                    NEED_HOOK_START_APP = Boolean.valueOf(config);
                }
            }
            
            
        } catch (Throwable t) {
            // A missing context or ConfigService also ends up here, through the
            // NullPointerException it causes.
            LoggerFactory.getTraceLogger().error("TinyBootloader", Log.getStackTraceString(t));
            
            // reset
            resetDefaults();
        }

        LoggerFactory.getTraceLogger().debug("TinyBootloader", "FORCE_FALLBACK_TO_H5_APPS " + FORCE_FALLBACK_TO_H5_APPS);
        LoggerFactory.getTraceLogger().debug("TinyBootloader", "NEED_TRACK_H5_COST " + NEED_TRACK_H5_COST);
        LoggerFactory.getTraceLogger().debug("TinyBootloader", "NEED_HOOK_START_APP " + NEED_HOOK_START_APP);
    }
}
