/*
 * Chooses a per-device configuration variant from raw JSON strings stored by key. putConfigContent
 * fills mConfigMap, and getDeviceConfig reads from it. parseDeviceConfig sorts each JSON's keys
 * and matches them, by leading digit, against this device's manufacturer, model and Android
 * release. The result is cached in mDeviceMap until it is flagged for update.
 * getNormalNavigationBarHeight reads the system navigation bar size.
 */
package com.alipay.mobile.scan.arplatform.config;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.scan.arplatform.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceConfigUtils {
    private static final String TAG = "DeviceConfigUtils";
    /**
     * Lowercased once at class load. Model comparisons in compareMatch are case-sensitive, so
     * configured model names must be lowercase to match.
     */
    public static final String manufacturer = Build.MANUFACTURER.toLowerCase();
    public static final String model = Build.MODEL.toLowerCase();
    /**
     * Kept as reported and only compared for exact equality against '|'-separated tokens.
     */
    public static final String version = Build.VERSION.RELEASE;
    /**
     * Parsed DeviceConfig per config key, filled by getDeviceConfig.
     */
    private static ConcurrentHashMap mDeviceMap = new ConcurrentHashMap();
    /**
     * Raw JSON per config key, written by putConfigContent and read by getConfigValue.
     */
    private static ConcurrentHashMap mConfigMap = new ConcurrentHashMap();

    private static boolean compareMatch(String value, String pattern, boolean prefixMatch) {
        return prefixMatch ? value.startsWith(pattern) : value.equals(pattern);
    }

    /**
     * The content is the chosen key, and its first character becomes the level, so key "1b" yields
     * level "1". Empty content means no key matched and no default key existed, giving null.
     */
    private static DeviceConfig generateDeviceConfig(String content, String defaultVal, String configKey) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        DeviceConfig deviceConfig = new DeviceConfig(configKey);
        deviceConfig.content = content;
        if (content.length() > 0) {
            deviceConfig.level = String.valueOf(content.charAt(0));
        }
        deviceConfig.defaultVal = defaultVal;
        deviceConfig.updateTime();
        return deviceConfig;
    }

    /**
     * Any failure reading the map is swallowed and the default is returned, the same as for a null
     * or absent key.
     */
    public static String getConfigValue(String key, String defaultValue) {
        if (key != null) {
            try {
                if (mConfigMap.containsKey(key)) {
                    defaultValue = (String) mConfigMap.get(key);
                }
            } catch (Throwable e) {
            }
        }
        return defaultValue;
    }

    public static DeviceConfig getDeviceConfig(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        DeviceConfig deviceConfig = (DeviceConfig) mDeviceMap.get(key);
        // Rebuilds from the raw JSON when nothing is cached or the cached entry is flagged. A null
        // parse leaves a flagged entry in the cache, so the next call tries again.
        if (deviceConfig == null || deviceConfig.needUpdate()) {
            String configValue = getConfigValue(key, "");
            Logger.d(TAG, "getDeviceConfig from remote, json:" + configValue);
            deviceConfig = parseDeviceConfig(key, configValue);
            if (deviceConfig != null) {
                mDeviceMap.put(key, deviceConfig);
            }
        } else {
            Logger.d(TAG, "getDeviceConfig from memory");
        }
        return deviceConfig;
    }

    /**
     * Returns the pixel height as a float. Returns 0 when the platform flag says no bar is shown,
     * when a resource is missing, or when any lookup throws.
     */
    public static float getNormalNavigationBarHeight(Context context) {
        float height = 0.0f;
        try {
            Resources resources = context.getResources();
            int identifier = resources.getIdentifier("config_showNavigationBar", "bool", "android");
            if (identifier <= 0 || !resources.getBoolean(identifier)) {
                return 0.0f;
            }
            identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (identifier > 0) {
                height = (float) resources.getDimensionPixelSize(identifier);
            }
            return height;
        } catch (Throwable e) {
            return 0.0f;
        }
    }

    /**
     * Finds the key case-insensitively among the top-level keys. Returns null for empty arguments,
     * but "" when parsing fails or no key matches, so callers should test with TextUtils.isEmpty.
     */
    public static String getValFromjson(String json, String key) {
        if (TextUtils.isEmpty(json) || TextUtils.isEmpty(key)) {
            return null;
        }
        String emptyResult = "";
        try {
            JSONObject jsonObject = (JSONObject) JSONObject.parse(json);
            if (jsonObject == null) {
                return emptyResult;
            }
            for (String jsonKey : jsonObject.keySet()) {
                if (key.equalsIgnoreCase(jsonKey)) {
                    return jsonObject.getString(jsonKey);
                }
            }
            return emptyResult;
        } catch (Throwable e) {
            Logger.e(TAG, "getValFromjson exp:" + e);
            return emptyResult;
        }
    }

    /**
     * Flattens top-level entries to strings and drops null keys and values. Nested objects stay as
     * JSON text, which getValFromjson can parse again. Returns null for empty input or when
     * parsing fails before the map exists.
     */
    public static HashMap jsonToHashMap(String json) {
        HashMap result = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = (JSONObject) JSONObject.parse(json);
                if (jsonObject != null) {
                    HashMap map = new HashMap();
                    // entries read before a failure are still returned
                    result = map;
                    for (Object key : jsonObject.keySet()) {
                        if (key != null) {
                            Object value = jsonObject.get(key);
                            if (value != null) {
                                map.put((String) key, value.toString());
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                Logger.e(TAG, "jsonToHashMap exp:" + e);
            }
        }
        return result;
    }

    /**
     * The leading digit of each key selects the rule: 0 is the default, 1 maps manufacturer to
     * models, 2 maps manufacturer to versions, 3 is a version list, 4 matches any device, and 5 is
     * a manufacturer list.
     */
    private static DeviceConfig parseDeviceConfig(String configKey, String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        HashMap map = jsonToHashMap(json);
        if (map == null || map.isEmpty()) {
            return null;
        }
        // Sorting puts "0" keys first and lower digits ahead of higher ones. Among several "0"
        // keys, the last one wins.
        List entries = new ArrayList(map.entrySet());
        if (entries.size() > 1) {
            Collections.sort(entries, new EntryKeyComparator());
        }
        // key chosen so far; keys starting with "0" give the fallback key and default value
        String destKey = "";
        String defaultVal = "";
        String defaultKey = "";
        for (int i = 0; i < entries.size(); i++) {
            Map.Entry entry = (Map.Entry) entries.get(i);
            if (entry == null) {
                continue;
            }
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            if (key == null || value == null) {
                continue;
            }
            if (key.startsWith("0")) {
                defaultKey = key;
                defaultVal = value;
                continue;
            }
            // Only "1" keys are looked up by manufacturer. A "1" key that lacks this manufacturer
            // falls into the else branch and matches nothing there.
            String valFromjson = key.startsWith("1") ? getValFromjson(value, manufacturer) : null;
            if (!TextUtils.isEmpty(valFromjson)) {
                String[] models = valFromjson.split("\\|");
                // An exact model match wins at once. A prefix match is remembered, but the loop
                // continues so a later "1" key can still match exactly. Example: with manufacturer
                // "vendor", model "x1" and release "10", the value {"vendor":"x1#10|y2"} splits
                // into "x1#10" and "y2". "x1#10" matches both model and release, so this key is
                // chosen.
                if (parseLevelManuModelVer(models, false)) {
                    destKey = key;
                    break;
                }
                if (parseLevelManuModelVer(models, true)) {
                    destKey = key;
                }
            } else {
                // Once a prefix match is held, the first entry that yields no manufacturer value
                // ends the search, so rules 2 to 5 cannot override it.
                if (!TextUtils.isEmpty(destKey)) {
                    break;
                }
                boolean matched;
                if (key.startsWith("2")) {
                    matched = parseLevelManuVer(value);
                } else if (key.startsWith("3")) {
                    matched = parseLevelVer(value);
                } else if (key.startsWith("4")) {
                    matched = parseLevelUid();
                } else if (key.startsWith("5")) {
                    matched = parseLevelManu(value);
                } else {
                    matched = false;
                }
                if (matched) {
                    destKey = key;
                    break;
                }
            }
        }
        // Falls back to the last "0" key. defaultVal is passed on in either case.
        if (TextUtils.isEmpty(destKey) && !TextUtils.isEmpty(defaultKey)) {
            destKey = defaultKey;
        }
        Logger.d(TAG, "getDeviceSubKey destKey=" + destKey + ";defaultVal=" + defaultVal);
        return generateDeviceConfig(destKey, defaultVal, configKey);
    }

    public static boolean parseLevelManu(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        for (String item : value.split("\\|")) {
            if (manufacturer.equalsIgnoreCase(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each token is either a bare model, or model#version#...; in the second form the model must
     * match and one part must equal the release.
     */
    private static boolean parseLevelManuModelVer(String[] items, boolean prefixMatch) {
        for (String item : items) {
            if (item.contains("#")) {
                String[] parts = item.split("#");
                if (parts.length <= 0 || compareMatch(model, parts[0], prefixMatch)) {
                    for (String part : parts) {
                        if (version.equals(part)) {
                            return true;
                        }
                    }
                }
            } else if (compareMatch(model, item, prefixMatch)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The contains check only rejects early. "10" is contained in "100|11", yet no token equals
     * it, so the result is false.
     */
    public static boolean parseLevelManuVer(String json) {
        String valFromjson = getValFromjson(json, manufacturer);
        if (TextUtils.isEmpty(valFromjson) || !valFromjson.contains(version)) {
            return false;
        }
        for (String item : valFromjson.split("\\|")) {
            if (version.equals(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always true, so any "4" key reached in the sorted scan is selected.
     */
    public static boolean parseLevelUid() {
        return true;
    }

    public static boolean parseLevelVer(String value) {
        if (TextUtils.isEmpty(value) || !value.contains(version)) {
            return false;
        }
        for (String item : value.split("\\|")) {
            if (version.equals(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Empty keys or content are ignored, so an entry can be replaced here but not cleared. Storing
     * new content does not by itself flag the cached DeviceConfig.
     */
    public static void putConfigContent(String key, String content) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(content)) {
            try {
                if (mConfigMap != null) {
                    mConfigMap.put(key, content);
                }
            } catch (Exception e) {
                Logger.e(TAG, "putConfigContent exception:" + e);
            }
        }
    }

    /**
     * Flags the cached entry so the next getDeviceConfig re-parses it from mConfigMap. Keys never
     * cached are ignored.
     */
    public static void setDeviceConfigNeedUpdate(String key) {
        DeviceConfig deviceConfig = (DeviceConfig) mDeviceMap.get(key);
        if (deviceConfig != null) {
            deviceConfig.setNeedUpdate();
        }
    }
}
