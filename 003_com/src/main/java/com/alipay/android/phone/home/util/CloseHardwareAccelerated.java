/*
 * Decides whether hardware-accelerated drawing should be turned off on certain devices, and turns
 * it off for given views. hasHardwareAccelCrash checks the stored crash history against a model
 * list read from a comma-separated config value. disableHardwareLayers switches views to software
 * layers for a fixed model list, and the two lists are independent of each other. Both act only on
 * API level 21 and above, log and swallow every exception, and share a config service looked up
 * once at class load.
 */
package com.alipay.android.phone.home.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.util.crash.CrashAnalyzer;
import com.alipay.mobile.common.logging.util.crash.CrashInfoDO;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CloseHardwareAccelerated {
    /**
     * Resolved when the class loads; if that lookup yields null, getConfiguredModels tries the
     * lookup again.
     */
    private static ConfigService configService = ((ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName()));

    private static Set<String> getConfiguredModels() {
        if (configService == null) {
            configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        }
        // This set is returned on the failure path too, so callers get an empty set rather than
        // null.
        Set<String> set = new HashSet();
        try {
            String switchString = configService.getConfig("CLOSE_HARDWARE_ACCELERATED_CONFIG");
            LoggerFactory.getTraceLogger().info("CloseHardwareAccelerated", "switchString:" + switchString);
            if (!TextUtils.isEmpty(switchString)) {
                // Entries are not trimmed, and empty ones are dropped: "A,,B" gives {A, B}, while
                // "A, B" keeps " B" with its leading space, which would not match a model of "B".
                String[] split = switchString.split(",");
                if (split != null && split.length > 0) {
                    for (String str : split) {
                        if (!TextUtils.isEmpty(str)) {
                            set.add(str);
                        }
                    }
                }
            }
            return set;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("CloseHardwareAccelerated", e.toString());
            return set;
        }
    }

    public static void disableHardwareLayers(View decorView, View topView) {
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                Set<String> modelsList = new HashSet();
                modelsList.add("OPPO R9s");
                modelsList.add("OPPO R9sk");
                modelsList.add("OPPO A57");
                modelsList.add("OPPO A57t");
                if (modelsList.contains(Build.MODEL)) {
                    if (decorView != null) {
                        LoggerFactory.getTraceLogger().info("CloseHardwareAccelerated", "titlebar closeTopHardwareAccelerated");
                        // Layer type 1 is View.LAYER_TYPE_SOFTWARE, so each non-null view is
                        // rendered in software from here on.
                        decorView.setLayerType(1, null);
                    }
                    if (topView != null) {
                        LoggerFactory.getTraceLogger().info("CloseHardwareAccelerated", "topView closeTopHardwareAccelerated");
                        topView.setLayerType(1, null);
                    }
                }
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("CloseHardwareAccelerated", e.toString());
        }
    }

    public static boolean hasHardwareAccelCrash(Context context) {
        try {
            LoggerFactory.getTraceLogger().info("CloseHardwareAccelerated", "Build.VERSION.SDK_INT: " + Build.VERSION.SDK_INT + ", Build.MODEL: " + Build.MODEL);
            if (Build.VERSION.SDK_INT >= 21) {
                // Returns true as soon as one history entry has crash type 100 and the current
                // model is in the configured set; the config is read again for each entry of that
                // type.
                List<CrashInfoDO> historyCrashList = CrashAnalyzer.getHistoryCrashTypes(context);
                if (historyCrashList != null && !historyCrashList.isEmpty()) {
                    for (CrashInfoDO crashInfo : historyCrashList) {
                        if (crashInfo != null && crashInfo.getCrashType() == 100 && getConfiguredModels().contains(Build.MODEL)) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("CloseHardwareAccelerated", e.toString());
        }
        return false;
    }
}
