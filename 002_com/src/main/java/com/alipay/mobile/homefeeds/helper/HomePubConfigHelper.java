/*
 * Holds home feed settings pushed on the "HOME_CARD_CONFIG" sync channel as strings in configMap,
 * and converts them on read with fixed fallbacks. onReceive passes matching pushes to parseConfig,
 * which rewrites four keys; the getters then parse their key, falling back when it is blank or
 * unparsable.
 */
package com.alipay.mobile.homefeeds.helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.personalbase.config.SocialConfigManager.SyncReceiverListener;
import com.alipay.mobile.personalbase.log.SocialLogger;

import java.util.HashMap;
import java.util.Map;

public final class HomePubConfigHelper implements SyncReceiverListener {
    /**
     * Keys are written only by putConfig, values are strings and never null.
     */
    public Map configMap = new HashMap();

    /**
     * 0 when the value is blank or not a number.
     */
    public final long getAutoRefreshDuration() {
        long j = 0;
        try {
            String str = (String) this.configMap.get("auto_refresh_duration");
            if (!TextUtils.isEmpty(str)) {
                j = Long.parseLong(str);
            }
        } catch (Throwable e) {
            SocialLogger.error("hf", e);
        }
        return j;
    }

    /**
     * The stored value is multiplied by 1000, so "30" gives 30000; blank or unparsable values give
     * Long.MAX_VALUE.
     */
    public final long getLbsRelocTime() {
        long j = Long.MAX_VALUE;
        try {
            String str = (String) this.configMap.get("lbs_reloc_time");
            if (!TextUtils.isEmpty(str)) {
                j = Long.parseLong(str) * 1000;
            }
        } catch (Throwable e) {
            SocialLogger.error("hf", e);
        }
        return j;
    }

    /**
     * Values outside 0 to 15 fall back to 5, so "20" gives 5; on a parse error i was never
     * reassigned and 5 is returned.
     */
    public final int getWaitForAppTime() {
        int i = 5;
        try {
            String str = (String) this.configMap.get("waitforapp_time");
            if (TextUtils.isEmpty(str)) {
                return 5;
            }
            i = Integer.parseInt(str);
            if (i > 15 || i < 0) {
                return 5;
            }
            return i;
        } catch (Throwable th) {
            SocialLogger.error("hf", th);
            return i;
        }
    }

    /**
     * Other channels and empty payloads are ignored.
     */
    public final void onReceive(String channel, String syncCon) {
        SocialLogger.error("hf", "读取配置 onSyncReceiver " + syncCon);
        if (TextUtils.equals("HOME_CARD_CONFIG", channel) && !TextUtils.isEmpty(syncCon)) {
            parseConfig(syncCon);
        }
    }

    /**
     * Each push rewrites all four keys; a key missing from the push becomes "", so its getter
     * returns to the default.
     */
    public final void parseConfig(String syncCon) {
        try {
            JSONObject parseObject = JSON.parseObject(syncCon);
            if (parseObject != null) {
                putConfig("auto_refresh_duration", parseObject.getString("auto_refresh_duration"));
                putConfig("hc_reject_alert", parseObject.getString("hc_reject_alert"));
                putConfig("lbs_reloc_time", parseObject.getString("lbs_reloc_time"));
                putConfig("waitforapp_time", parseObject.getString("waitforapp_time"));
            }
        } catch (Exception e) {
            // Malformed JSON is logged and leaves the earlier values in place.
            SocialLogger.error("hf", "HomePubConfigHelper JSONObject parseObject error");
        }
    }

    /**
     * A null or empty value is stored as "" so getters never cast or parse null.
     */
    private void putConfig(String key, String val) {
        String str = val;
        if (TextUtils.isEmpty(str)) {
            str = "";
        }
        this.configMap.put(key, str);
    }
}
