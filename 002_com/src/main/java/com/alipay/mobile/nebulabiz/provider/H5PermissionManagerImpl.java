/*
 * Keeps per-JSAPI permission entries, each holding a level string and a domain whitelist, in two
 * maps. apiInfoMap holds online config and innerApiInfoMap holds offline config. putConfig parses
 * a JSON object keyed by API name and routes each entry by its type code. Level and whitelist
 * lookups check the online map first and fall back to the offline map. setDefaultPermissionConfig
 * fills both maps: it loads the preset string once into the offline map, then fills the online map
 * from remote config, or from the preset when remote config is empty.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebula.permission.H5PermissionInfo;
import com.alipay.mobile.nebula.permission.H5PermissionManager;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.util.H5DomainUtil;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.H5JsApiPermissionHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class H5PermissionManagerImpl implements H5PermissionManager {
    private static final String TAG = "H5PermissionManagerImpl";
    /**
     * Online entries, keyed by API name and checked first by both lookups.
     */
    private Map apiInfoMap;
    /**
     * Offline entries, consulted only when the online map gives no usable value.
     */
    private Map innerApiInfoMap;
    /**
     * Type codes for putConfig; any other value still parses the JSON but stores nothing.
     */
    private static int ONLINE = 0;
    private static int OFFLINE = 1;
    /**
     * Shared across instances; it stays empty until the preset is first loaded, and once it is set
     * no instance reloads the preset into its offline map.
     */
    public static String defaultConfig = "";

    public H5PermissionManagerImpl() {
        this.apiInfoMap = new HashMap();
        this.innerApiInfoMap = new HashMap();
    }

    /**
     * Example: {"api1":{"level":"L1","whitelist":["x.com",5]}} stores api1 with level "L1" and
     * whitelist ["x.com"]; the non-string 5 is dropped. Entries are added or overwritten but never
     * cleared, and parse errors are only logged.
     */
    public void putConfig(String config, int type) {
        if(!TextUtils.isEmpty(config)) {
            try {
                long startTime = System.currentTimeMillis();
                JSONObject jsonObject = H5Utils.parseObject(config);
                if(jsonObject != null && !jsonObject.isEmpty()) {
                    Iterator iterator = jsonObject.keySet().iterator();

                    while(iterator.hasNext()) {
                        String apiName = (String)iterator.next();
                        // Entries whose value is not a JSON object, and empty names, are skipped
                        // rather than stored.
                        if(TextUtils.isEmpty(apiName) || !(jsonObject.get(apiName) instanceof JSONObject)) {
                            H5Log.d("H5PermissionManagerImpl", jsonObject.get(apiName) + " is not JSONObject is not work");
                            continue;
                        }

                        JSONObject levelJson = (JSONObject)jsonObject.get(apiName);
                        H5PermissionInfo permissionInfo = new H5PermissionInfo();
                        // An empty object still produces an entry, but setLevel and setWhiteList
                        // are never called on it.
                        if(levelJson != null && !levelJson.isEmpty()) {
                            String level = H5Utils.getString(levelJson, "level");
                            JSONArray whitelist = H5Utils.getJSONArray(levelJson, "whitelist", (JSONArray)null);
                            List list = new ArrayList();
                            if(whitelist != null && !whitelist.isEmpty()) {
                                Iterator whitelistInterator = whitelist.iterator();

                                while(whitelistInterator.hasNext()) {
                                    Object obj = whitelistInterator.next();
                                    if(obj instanceof String) {
                                        list.add((String)obj);
                                    }
                                }
                            }

                            permissionInfo.setLevel(level);
                            permissionInfo.setWhiteList(list);
                        }

                        if(type == ONLINE) {
                            this.putOnline(apiName, permissionInfo);
                        } else if(type == OFFLINE) {
                            this.putOffline(apiName, permissionInfo);
                        }
                    }
                }

                // The timing covers parsing and storing and is only logged.
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if(type == ONLINE) {
                    H5Log.d("H5PermissionManagerImpl", "put ONLINE config speed time:" + costTime);
                } else if(type == OFFLINE) {
                    H5Log.d("H5PermissionManagerImpl", "put OFFLINE config speed time:" + costTime);
                }
            } catch (Exception e) {
                H5Log.e("H5PermissionManagerImpl", e);
            }

        }
    }

    /**
     * Empty names are ignored; a later put for the same name replaces the earlier one.
     */
    public void putOnline(String apiName, H5PermissionInfo bean) {
        if(!TextUtils.isEmpty(apiName)) {
            this.apiInfoMap.put(apiName, bean);
        }

    }

    public void putOnLineConfig(String config) {
        this.putConfig(config, ONLINE);
    }

    public void putOffline(String apiName, H5PermissionInfo bean) {
        if(!TextUtils.isEmpty(apiName)) {
            this.innerApiInfoMap.put(apiName, bean);
        }

    }

    /**
     * Example: an online entry with an empty level falls through to the offline entry, say "L2",
     * which is returned; with no non-empty level in either map the result is "level_none".
     */
    public String getAliLevel(String apiName) {
        String level = "";
        if(!TextUtils.isEmpty(apiName) && this.apiInfoMap != null && this.apiInfoMap.get(apiName) != null) {
            H5PermissionInfo info = (H5PermissionInfo)this.apiInfoMap.get(apiName);
            if(info != null) {
                level = info.getLevel();
                H5Log.d("H5PermissionManagerImpl", "get level from online " + apiName + " " + level);
            }
        }

        if(TextUtils.isEmpty(level) && !TextUtils.isEmpty(apiName) && this.innerApiInfoMap != null && this.innerApiInfoMap.get(apiName) != null) {
            H5PermissionInfo innerInfo = (H5PermissionInfo)this.innerApiInfoMap.get(apiName);
            if(innerInfo != null) {
                level = innerInfo.getLevel();
                H5Log.d("H5PermissionManagerImpl", "get level from offline " + apiName + " " + level);
            }
        }

        if(TextUtils.isEmpty(level)) {
            H5Log.d("H5PermissionManagerImpl", "not find " + apiName + " set LEVEL_NONE");
            level = "level_none";
        }

        return level;
    }

    /**
     * Unlike getAliLevel, an online entry with a non-empty whitelist decides alone, even when the
     * match is false. Only an absent or empty online whitelist falls back to offline. Matching
     * uses the domain suffix of url, and an empty apiName or url gives false.
     */
    public boolean urlInWhiteList(String apiName, String url) {
        if(TextUtils.isEmpty(apiName)) {
            return false;
        } else if(TextUtils.isEmpty(url)) {
            return false;
        } else {
            if(this.apiInfoMap != null && this.apiInfoMap.get(apiName) != null) {
                H5PermissionInfo onlineInfo = (H5PermissionInfo)this.apiInfoMap.get(apiName);
                List whiteList = onlineInfo.getWhiteList();
                if(whiteList != null && !whiteList.isEmpty()) {
                    return H5DomainUtil.isInDomain(H5DomainUtil.getNewDomainSuffix(url), whiteList);
                }
            }

            if(this.innerApiInfoMap != null && this.innerApiInfoMap.get(apiName) != null) {
                H5PermissionInfo info = (H5PermissionInfo)this.innerApiInfoMap.get(apiName);
                List list = info.getWhiteList();
                if(list != null && !list.isEmpty()) {
                    return H5DomainUtil.isInDomain(H5DomainUtil.getNewDomainSuffix(url), list);
                }
            }

            return false;
        }
    }

    /**
     * Order matters: the preset must be loaded into defaultConfig before it can serve as the
     * online fallback below.
     */
    public void setDefaultPermissionConfig() {
        try {
            H5ConfigProvider provider = (H5ConfigProvider)H5Utils.getProvider(H5ConfigProvider.class.getName());
            String config = "";
            if(provider != null) {
                config = provider.getConfig("h5_jsapiPermission");
                H5Log.debug("H5PermissionManagerImpl", "from config  " + config);
            }

            // The preset goes into the offline map only while defaultConfig is still empty.
            if(TextUtils.isEmpty(defaultConfig)) {
                try {
                    defaultConfig = H5JsApiPermissionHelper.getPresetPermissionStr();
                    this.putOffLineConfig(defaultConfig);
                } catch (Exception e) {
                    H5Log.e("H5PermissionManagerImpl", e);
                }
            }

            // With no remote config the online map gets the same entries as the offline map.
            if(TextUtils.isEmpty(config)) {
                try {
                    config = defaultConfig;
                    H5Log.debug("H5PermissionManagerImpl", "from asset  " + config);
                } catch (Exception e) {
                    H5Log.e("H5PermissionManagerImpl", e);
                }
            }

            // An empty config here stores nothing, because putConfig ignores empty input.
            this.putOnLineConfig(config);
        } catch (Throwable throwable) {
            H5Log.e("H5PermissionManagerImpl", throwable);
        }

    }

    public void putOffLineConfig(String config) {
        this.putConfig(config, OFFLINE);
    }

}
