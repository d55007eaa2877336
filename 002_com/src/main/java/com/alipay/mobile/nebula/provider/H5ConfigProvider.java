package com.alipay.mobile.nebula.provider;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * The app's switch and config values for the H5 container, and the domain lists they hold.
 */
public interface H5ConfigProvider {
    /**
     * Told the new value of a config key it observes.
     */
    interface OnConfigChangeListener {
        void onChange(String value);
    }

    String getConfig(String key);

    /**
     * The value, kept in a per-process cache after the first read.
     */
    String getConfigWithProcessCache(String key);

    /**
     * The value now; the listener is told of later changes.
     */
    String getConfigWithNotifyChange(String key, OnConfigChangeListener listener);

    JSONArray getConfigJSONArray(String key);

    JSONObject getConfigJSONObject(String key);

    void putConfigCache(Map map);

    void clearProcessCache();

    boolean isAliDomains(String host);

    boolean isAlipayDomains(String host);

    boolean isSeriousAliDomains(String host);

    boolean isPartnerDomains(String host);

    boolean isRpcDomains(String host);

    boolean permitLocation(String url);
}
