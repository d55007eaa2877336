/*
 * Supplies configuration strings and parsed JSON configs to the H5 container, reading values
 * through NebulaBiz.getConfig. In the tiny process, string lookups go through a static
 * process-wide map that keeps every answer, with empty ones stored as "", until clearProcessCache
 * or putConfigCache replaces it. JSON lookups, when enabled, parse a key's string once and keep
 * the parsed array or object in static maps. They also register a change listener with
 * NebulaAppConfigCenter so that each key is observed only once. The domain checks take a URL's
 * domain suffix and match it against a whitelist config that is read the same way.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.provider.H5ConfigProvider.OnConfigChangeListener;
import com.alipay.mobile.nebula.util.H5DomainUtil;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.config.NebulaAppConfigCenter;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WalletConfigProvider implements H5ConfigProvider {
    public static final String TAG = "H5ConfigProvider";
    /**
     * Raw config strings for the tiny process. ConcurrentHashMap rejects null values, so an empty
     * or missing value is stored as "".
     */
    private static Map configCache = new ConcurrentHashMap();
    /**
     * Null until initConfig first reads it, and it is never reset afterwards.
     */
    private static Boolean sEnableJsonCache = null;
    static Map<String, JSONArray> sJsonArrayCache = new ConcurrentHashMap();
    static Map<String, JSONObject> sJsonObjectCache = new ConcurrentHashMap();
    /**
     * Keys that already have a listener. A key found here counts as served from cache even when no
     * parsed value is stored for it.
     */
    private static Map<String, Object> sObservers = new ConcurrentHashMap();
    private static final String KEY_H5_PERMIT_DIALOG_WHITE_LIST_DOMAINS = "h5_LocationDialogPermitWhiteList";

    private void initConfig() {
        if (sEnableJsonCache == null) {
            // Caching stays on unless the config is exactly "no", ignoring case. A missing value
            // gives false from equalsIgnoreCase, so caching is enabled.
            sEnableJsonCache = Boolean.valueOf(!"no".equalsIgnoreCase(getConfig("h5_enableConfigCache")));
        }
    }

    /**
     * Matches the URL's domain suffix against the location-dialog whitelist config.
     */
    private boolean permitLocationWhiteList(String url) {
        String newDomainSuffix = H5DomainUtil.getNewDomainSuffix(url);
        return H5DomainUtil.isSomeDomainInternal(newDomainSuffix, getConfig(KEY_H5_PERMIT_DIALOG_WHITE_LIST_DOMAINS));
    }

    public void clearProcessCache() {
        if (configCache != null) {
            configCache.clear();
        }
    }

    public String getConfig(String str) {
        // Only the tiny process goes through configCache. Other processes read fresh on every
        // call.
        if (H5Utils.isInTinyProcess()) {
            return getConfigWithProcessCache(str);
        }
        return NebulaBiz.getConfig(str);
    }

    public JSONArray getConfigJSONArray(String str) {
        initConfig();
        JSONArray jSONArray = null;
        if (sEnableJsonCache.booleanValue()) {
            try {
                jSONArray = sJsonArrayCache.get(str);
                // If a key is observed but has no cached array, the method takes this branch and
                // returns null without parsing again.
                if (jSONArray != null || sObservers.get(str) != null) {
                    H5Log.d(TAG, "getConfigJSONArray " + str + " from cache: " + jSONArray);
                } else {
                    jSONArray = H5Utils.parseArray(getConfig(str));
                    // A null parse result, for example from an empty value, is neither cached nor
                    // observed, so the next call parses again.
                    if (jSONArray != null) {
                        sJsonArrayCache.put(str, jSONArray);
                        JsonArrayConfigChangeListener jsonArrayConfigChangeListener = new JsonArrayConfigChangeListener(this, str);
                        NebulaAppConfigCenter.getInstance().observe(str, jsonArrayConfigChangeListener);
                        sObservers.put(str, jsonArrayConfigChangeListener);
                    }
                }
            } catch (Throwable th) {
                H5Log.e(TAG, "getConfigJSONArray with cache bomb ", th);
                // On any failure it falls back to an uncached parse of the current value.
                return H5Utils.parseArray(getConfig(str));
            }
            return jSONArray;
        }
        jSONArray = H5Utils.parseArray(getConfig(str));
        return jSONArray;
    }

    public JSONObject getConfigJSONObject(String str) {
        initConfig();
        JSONObject jSONObject = null;
        if (sEnableJsonCache.booleanValue()) {
            try {
                jSONObject = sJsonObjectCache.get(str);
                // Same rule as for arrays: an observed key with no cached object returns null from
                // here.
                if (jSONObject != null || sObservers.get(str) != null) {
                    H5Log.d(TAG, "getConfigJSONObject " + str + " from cache: " + jSONObject);
                } else {
                    jSONObject = H5Utils.parseObject(getConfig(str));
                    // Only non-null results are cached and observed. Failed parses are retried on
                    // each call.
                    if (jSONObject != null) {
                        sJsonObjectCache.put(str, jSONObject);
                        JsonObjectConfigChangeListener jsonObjectConfigChangeListener = new JsonObjectConfigChangeListener(this, str);
                        NebulaAppConfigCenter.getInstance().observe(str, jsonObjectConfigChangeListener);
                        sObservers.put(str, jsonObjectConfigChangeListener);
                    }
                }
            } catch (Throwable th) {
                H5Log.e(TAG, "getConfigJSONObject with cache bomb ", th);
                return H5Utils.parseObject(getConfig(str));
            }
            return jSONObject;
        }
        jSONObject = H5Utils.parseObject(getConfig(str));
        return jSONObject;
    }

    public String getConfigWithNotifyChange(String str, OnConfigChangeListener onConfigChangeListener) {
        String config = getConfig(str);
        // Registers the listener on every call, even when the same key and listener were
        // registered before.
        NebulaAppConfigCenter.getInstance().observe(str, onConfigChangeListener);
        return config;
    }

    public String getConfigWithProcessCache(String str) {
        String str2 = null;
        try {
            // containsKey separates a cached "" from a key that was never fetched. Example: for a
            // missing key, the first call returns whatever NebulaBiz gave (possibly null), and
            // later calls return "".
            if (configCache.containsKey(str)) {
                str2 = (String) configCache.get(str);
                H5Log.d(TAG, "getConfig from configCache " + str + " " + str2);
            } else {
                str2 = NebulaBiz.getConfig(str);
                if (TextUtils.isEmpty(str2)) {
                    configCache.put(str, "");
                } else {
                    configCache.put(str, str2);
                }
            }
        } catch (Throwable e) {
            H5Log.e(TAG, e);
            // A failure returns null and caches nothing, so the next call tries again.
            str2 = null;
        }
        return str2;
    }

    /**
     * These is*Domains checks differ only in which whitelist config key they compare the URL's
     * domain suffix against.
     */
    public boolean isAliDomains(String str) {
        String newDomainSuffix = H5DomainUtil.getNewDomainSuffix(str);
        return H5DomainUtil.isSomeDomainInternal(newDomainSuffix, getConfig("h5_AliWhiteList"));
    }

    public boolean isAlipayDomains(String str) {
        String newDomainSuffix = H5DomainUtil.getNewDomainSuffix(str);
        return H5DomainUtil.isSomeDomainInternal(newDomainSuffix, getConfig("h5_AlipayWhiteList"));
    }

    public boolean isPartnerDomains(String str) {
        String newDomainSuffix = H5DomainUtil.getNewDomainSuffix(str);
        return H5DomainUtil.isSomeDomainInternal(newDomainSuffix, getConfig("h5_PartnerWhiteList"));
    }

    public boolean isRpcDomains(String str) {
        String newDomainSuffix = H5DomainUtil.getNewDomainSuffix(str);
        return H5DomainUtil.isSomeDomainInternal(newDomainSuffix, getConfig("h5_rpcWhiteList"));
    }

    public boolean isSeriousAliDomains(String str) {
        String newDomainSuffix = H5DomainUtil.getNewDomainSuffix(str);
        return H5DomainUtil.isSomeDomainInternal(newDomainSuffix, getConfig("h5_SeriousAliWhiteList"));
    }

    public boolean permitLocation(String str) {
        return permitLocationWhiteList(str);
    }

    public void putConfigCache(Map map) {
        // The cache is emptied first. A null key or value in the map then makes putAll throw,
        // which leaves the cache partly filled or empty.
        configCache.clear();
        configCache.putAll(map);
    }
}
