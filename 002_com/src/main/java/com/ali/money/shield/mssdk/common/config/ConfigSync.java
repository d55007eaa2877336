/*
 * Fetches remote configuration at most once per period and stores it in local KGB settings.
 * needUpdateConfig gates each fetch by a stored timestamp; updateConfig calls it, sends a
 * synchronous request through MTopRequestSender, then saves two encrypted JSON lists and two
 * numeric settings under this class's keys.
 */
package com.ali.money.shield.mssdk.common.config;

import android.content.Context;

import com.ali.money.shield.mssdk.common.mtop.MTopRequestSender;
import com.ali.money.shield.mssdk.common.util.KGB;
import com.ali.money.shield.mssdk.common.util.LogUtil;
import com.ali.money.shield.mssdk.common.util.SecurityGuard;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wlc.service.kgb.bean.KgbConfiguration;

import mtopsdk.mtop.domain.EnvModeEnum;

public class ConfigSync {
    private Context context;
    public static final String FULL_SCAN_INTERVAL_KEY = "fsi";
    public static final String FEATURE_KEY = "feature";
    public static final String PHISHING_TARGETS_KEY = "phishing.targets";
    public static final String URL_WHITELIST_KEY = "url.whitelist";

    public ConfigSync(Context context) {
        this.context = context;
    }

    // Returns true once the sync period has passed since the stored time, and stores the current time.
    public static boolean needUpdateConfig(Context context) {
        // The default of 0 makes the first call return true, since any current time exceeds either
        // threshold.
        long lastUpdate = KGB.getKGBConfigLong(context, "cfgsynctime", 0L);
        long current = System.currentTimeMillis();

        if (KGB.envMode != EnvModeEnum.ONLINE) {
            // Non-online environments wait 480000 ms, which is 8 minutes; the comparison is
            // strict, so exactly 8 minutes is not enough.
            if (current - lastUpdate > 480000L) {
                // The time is saved before any fetch, so a failed or null fetch still waits a full
                // period before the next try.
                KGB.setKGBConfigLong(context, "cfgsynctime", current);
                return true;
            }
        }else {
            // Online mode waits 86400000 ms, one day; a clock set backwards gives a negative
            // difference and returns false.
            if (current - lastUpdate > 86400000L) {
                KGB.setKGBConfigLong(context, "cfgsynctime", current);
                return true;
            }
        }

        return false;
    }

    public void updateConfig() {
        String tag = "MSSDK";
        // Any Throwable, including a failed request, is swallowed, so callers get no sign that the
        // update failed.
        try {
            LogUtil.info(tag, "enter UpdateConfig");
            if(needUpdateConfig(context)) {
                LogUtil.info(tag, "need update config");
                MTopRequestSender requestSender = new MTopRequestSender(context);
                KgbConfiguration config = requestSender.synchronizeConfig();

                if (config != null) {
                    String appKey = SecurityGuard.getAppkey(context);
                    // Both lists are serialized to JSON and stored encrypted with the app key,
                    // while the interval and feature are stored as plain long and int.
                    KGB.setKGBConfigStringEnc(context, PHISHING_TARGETS_KEY, JSONObject.toJSONString(config.phishingTargets), appKey);
                    KGB.setKGBConfigStringEnc(context, URL_WHITELIST_KEY, JSONObject.toJSONString(config.urlWhiteList), appKey);
                    KGB.setKGBConfigLong(context, FULL_SCAN_INTERVAL_KEY, config.fullScanInterval);
                    KGB.setKGBConfigInt(context, FEATURE_KEY, config.feature);
                    LogUtil.info(tag, "leave update config");
                }
            } else {
                LogUtil.info(tag, "no need update config, then check sms local rule is empty:");
            }
        } catch (Throwable throwable) {
        }
    }
}
