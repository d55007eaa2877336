/*
 * Reads remote switch and tuning values by key and turns them into ints, booleans, millisecond
 * intervals, parsed lists and reverse-geocode cache keys, each with its own fallback. Every getter
 * starts with getConfigValue, which returns "" outside the main or lite process or when the lookup
 * throws, so a missing value and a failed lookup both take the same default branch. Values come in
 * several formats: plain numbers, "1|..." switches, plain comma lists, "bizType|seconds" entries
 * and "bizType:x:y" entries. No parsed value is kept between calls, so each getter reads the
 * config again and sees changes at once.
 */
package com.alipay.mobilelbs.biz.util;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.tianyan.mobilesdk.TianyanLoggingStatus;

import java.util.concurrent.TimeUnit;

public final class LBSSwitchConfig {
    /**
     * Ten minutes, or 600000 ms, used by getUploadLocationTime when the value is blank or not a
     * number.
     */
    private static final long defaultUploadIntervalMillis = TimeUnit.MINUTES.toMillis(10);
    /**
     * Version suffix for regeocode cache keys when "regeocode_cache_version" is blank.
     */
    private static String defaultRegeoVersion = "1.0";

    /**
     * Returns the integer under "location_cache_to_sp", or 0 when it is blank or does not parse.
     */
    public static int getLocationCacheToSp() {
        int i = 0;
        String configValue = getConfigValue("location_cache_to_sp");
        TraceLogger traceLogger = LoggerFactory.getTraceLogger();
        String str = "LBSSwitchConfig";
        StringBuilder stringBuilder = new StringBuilder("getConfigLocationCacheToSp, state=");
        stringBuilder.append(configValue);
        traceLogger.info(str, stringBuilder.toString());
        if (!TextUtils.isEmpty(configValue)) {
            try {
                // Integer.parseInt rejects surrounding spaces, so " 1" fails here and the method
                // returns 0.
                i = Integer.parseInt(configValue);
            } catch (Exception e) {
                TraceLogger traceLogger2 = LoggerFactory.getTraceLogger();
                String str2 = "LBSSwitchConfig";
                StringBuilder stringBuilder2 = new StringBuilder("getConfigLocationCacheToSp, e.getMessage=");
                stringBuilder2.append(e.getMessage());
                traceLogger2.error(str2, stringBuilder2.toString());
            }
        }
        return i;
    }

    /** Enabled when the value has the form "1|...". */
    public static boolean isSwitchEnabled(String key) {
        boolean z = false;
        String configValue = getConfigValue(key);
        LoggerFactory.getTraceLogger().info("LBSSwitchConfig", "configValue=" + configValue);
        if (!TextUtils.isEmpty(configValue)) {
            // The regex escape is needed because split takes a pattern and a bare "|" would match
            // at every position.
            String[] split = configValue.split("\\|");
            // Trailing empty strings are dropped by split, so "1|" gives one part and is off, and
            // "1|a|b" gives three parts and is also off.
            if (split.length == 2 && "1".equals(split[0])) {
                z = true;
            }
        }
        return z;
    }

    /** Expects a value of the form "1|type1,type2,..." and checks whether the type is listed. */
    public static boolean isTypeInSwitchValue(String type, String key) {
        String configValue = getConfigValue(key);
        LoggerFactory.getTraceLogger().info("LBSSwitchConfig", "type=" + type + ",value=" + configValue);
        if (!TextUtils.isEmpty(configValue)) {
            String[] split = configValue.split("\\|");
            if (split.length == 2 && "1".equals(split[0])) {
                for (String item : split[1].split(",")) {
                    if (item.equals(type)) {
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }

    /**
     * The default size is 100, used when the value is blank or not an integer.
     */
    public static int getRegeoCacheSize() {
        int i = 100;
        String configValue = getConfigValue("regeocode_cache_size");
        LoggerFactory.getTraceLogger().info("LBSSwitchConfig", "getConfigRegeoCacheSize, cacheSize=" + configValue);
        if (!TextUtils.isEmpty(configValue)) {
            try {
                i = Integer.parseInt(configValue);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("LBSSwitchConfig", "e.getMessage=" + e.getMessage());
            }
        }
        return i;
    }

    /**
     * Parses the value under any key as an int, with 0 for blank or non-numeric values.
     */
    public static int getSwitchValueFromConfig(String key) {
        int i = 0;
        String configValue = getConfigValue(key);
        LoggerFactory.getTraceLogger().info("LBSSwitchConfig", "getSwitchValueFromConfig,key=" + key + ",configValue=" + configValue);
        if (!TextUtils.isEmpty(configValue)) {
            try {
                i = Integer.parseInt(configValue);
            } catch (Exception e) {
                TraceLogger traceLogger = LoggerFactory.getTraceLogger();
                String str = "LBSSwitchConfig";
                StringBuilder stringBuilder = new StringBuilder("getUploadLocationSwitch, e.getMessage=");
                stringBuilder.append(e.getMessage());
                traceLogger.error(str, stringBuilder.toString());
            }
        }
        return i;
    }

    /**
     * The configured value is in seconds, so "600" gives 600000 ms, the same as the default.
     */
    public static long getUploadLocationTime() {
        String str = "LBSSwitchConfig";
        long millis;
        String configValue = getConfigValue("locate_upload_time");
        LoggerFactory.getTraceLogger().info("LBSSwitchConfig", "getConfigUploadLocationTime, str=" + configValue);
        if (TextUtils.isEmpty(configValue)) {
            millis = defaultUploadIntervalMillis;
        } else {
            try {
                millis = Long.parseLong(configValue) * 1000;
            } catch (Exception e) {
                TraceLogger traceLogger = LoggerFactory.getTraceLogger();
                StringBuilder stringBuilder = new StringBuilder("getConfigUploadLocationTime,e=");
                stringBuilder.append(e.getMessage());
                traceLogger.error(str, stringBuilder.toString());
                millis = defaultUploadIntervalMillis;
            }
        }
        return millis;
    }

    /** Reads the interval in seconds from entries like "bizType|seconds" and returns it in milliseconds, or -1. */
    public static long getContinueIntervalTime(String bizType) {
        long j = -1;
        if (TextUtils.isEmpty(bizType)) {
            LoggerFactory.getTraceLogger().info("LBSSwitchConfig", "getContinueIntervalTime, bizType=" + bizType);
            return j;
        }
        String configValue = getConfigValue("continue_location_limit_key");
        LoggerFactory.getTraceLogger().info("LBSSwitchConfig", "getContinueIntervalTime, bizType=" + bizType + ",switchValue=" + configValue);
        // contains is a substring test, so it only filters. The exact ",bizType|" search comes
        // next.
        if (!TextUtils.isEmpty(configValue) && configValue.contains(bizType)) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(",");
            stringBuilder.append(bizType);
            stringBuilder.append("|");
            // The match is made against ",bizType|" at the start of an entry, so the number must
            // follow the pipe directly.
            // For "a|30,b|60" and bizType "b", the text after "b|" is "60", giving 60000 ms.
            bizType = stringBuilder.toString();
            try {
                // The leading comma lets the first entry match the ",bizType|" pattern as well.
                configValue = "," + configValue;
                // If ",bizType|" is absent, indexOf gives -1 and the cut starts at length minus
                // one. For "ab|30" and bizType "b" this leaves "b|30", parseLong throws, and the
                // result stays -1.
                configValue = configValue.substring(configValue.indexOf(bizType) + bizType.length());
                // The last entry has no trailing comma, so the rest of the string is taken whole.
                int indexOf = configValue.indexOf(",");
                if (indexOf != -1) {
                    configValue = configValue.substring(0, indexOf);
                }
                LoggerFactory.getTraceLogger().info("LBSSwitchConfig", "switchValue = " + configValue);
                j = Long.parseLong(configValue) * 1000;
            } catch (Exception e) {
                TraceLogger traceLogger = LoggerFactory.getTraceLogger();
                StringBuilder stringBuilder2 = new StringBuilder("switchValue error ");
                stringBuilder2.append(e.getMessage());
                traceLogger.info("LBSSwitchConfig", stringBuilder2.toString());
            }
        }
        return j;
    }

    /**
     * Builds the cache key from the position and the configured version. Keys built under one
     * version never equal keys built under another, because the version is the suffix after "#".
     */
    public static String getRegeoCacheKey(double latitude, double longitude, int samitude) {
        String configValue = getConfigValue("regeocode_cache_version");
        LoggerFactory.getTraceLogger().info("LBSSwitchConfig", "getRegeoKeyByRegeoVersionAndLatLonPoint, reVersion=" + configValue + ", lat=" + latitude + ", lon=" + longitude);
        if (TextUtils.isEmpty(configValue)) {
            configValue = defaultRegeoVersion;
        }
        configValue = buildRegeoKey(latitude, longitude, samitude, configValue);
        LoggerFactory.getTraceLogger().info("LBSSwitchConfig", "getRegeoKeyByRegeoVersionAndLatLonPoint, key=" + configValue);
        return configValue;
    }

    /**
     * Returns the encoded position, "#", then the version, or "" if encoding throws.
     */
    private static String buildRegeoKey(double latitude, double longitude, int samitude, String reVersion) {
        String str = "";
        try {
            StringBuilder stringBuilder = new StringBuilder();
            // samitude above 6 passes 10 to the encoder, otherwise 8. So 7 gives 10 and 6 gives 8.
            stringBuilder.append(GeoHashEncoder.encode(latitude, longitude, samitude > 6 ? 10 : 8));
            stringBuilder.append("#");
            stringBuilder.append(reVersion);
            return stringBuilder.toString();
        } catch (Throwable th) {
            TraceLogger traceLogger = LoggerFactory.getTraceLogger();
            StringBuilder stringBuilder2 = new StringBuilder("getKeyFromLatLonPoint, error, t.message=");
            stringBuilder2.append(th.getMessage());
            traceLogger.error("LBSSwitchConfig", stringBuilder2.toString());
            return str;
        }
    }

    /**
     * The value is in seconds. Blank or unparseable input falls back to 3600 s, which is 3600000
     * ms.
     */
    public static long getLocationValidTime() {
        String str = "LBSSwitchConfig";
        long millis;
        String configValue = getConfigValue("lbslocation_valid_time");
        LoggerFactory.getTraceLogger().info("LBSSwitchConfig", "getConfigLocationValidTime, str=" + configValue);
        if (TextUtils.isEmpty(configValue)) {
            millis = TimeUnit.SECONDS.toMillis(3600);
        } else {
            try {
                // TimeUnit.toMillis saturates at Long.MAX_VALUE instead of overflowing.
                millis = TimeUnit.SECONDS.toMillis(Long.parseLong(configValue));
            } catch (Exception e) {
                TraceLogger traceLogger = LoggerFactory.getTraceLogger();
                StringBuilder stringBuilder = new StringBuilder("e.getMessage=");
                stringBuilder.append(e.getMessage());
                traceLogger.error(str, stringBuilder.toString());
                millis = TimeUnit.SECONDS.toMillis(3600);
            }
        }
        return millis;
    }

    /** Finds the entry "bizType:x:y" in the comma separated list and returns its three parts, or null. */
    public static String[] getAuthGuideConfig(String bizType) {
        int i = 0;
        String[] strArr = null;
        String configValue = getConfigValue("locate_in_invalidrom_key");
        LoggerFactory.getTraceLogger().info("LBSSwitchConfig", "getAuthGuideConfigValue, bizType=" + bizType + ",list=" + configValue);
        // This substring test only rules out lists that cannot hold bizType. The loop does the
        // exact match.
        if (TextUtils.isEmpty(configValue) || !configValue.contains(bizType)) {
            return null;
        }
        try {
            String[] split = configValue.split(",");
            int length = split.length;
            while (i < length) {
                // startsWith also accepts longer names, so the parts[0] check below keeps only the
                // exact bizType. For "ab:1:2,a:3:4" with "a", the first entry is skipped and the
                // result is ["a","3","4"].
                if (split[i].startsWith(bizType)) {
                    String[] parts = split[i].split(":");
                    // The first entry that starts with bizType and lacks exactly three parts ends
                    // the search with null, even if a later entry would match. So "ab:1,a:3:4"
                    // with "a" gives null, and "a:1:" also gives null because split drops the
                    // trailing empty part.
                    if (parts.length != 3) {
                        return null;
                    }
                    if (bizType.equals(parts[0])) {
                        strArr = parts;
                        break;
                    }
                }
                i++;
            }
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error("LBSSwitchConfig", "getAuthGuideConfigValue, th=" + th);
            return null;
        }
        return strArr;
    }

    /**
     * Returns the integer under "regeocode_cache_to_sp", or 0 when it is blank or not a number.
     */
    public static int getRegeoCacheToSp() {
        int i = 0;
        String configValue = getConfigValue("regeocode_cache_to_sp");
        LoggerFactory.getTraceLogger().info("LBSSwitchConfig", "getConfigRegeoCacheToSp, state=" + configValue);
        if (!TextUtils.isEmpty(configValue)) {
            try {
                i = Integer.parseInt(configValue);
            } catch (Exception e) {
                TraceLogger traceLogger = LoggerFactory.getTraceLogger();
                String str = "LBSSwitchConfig";
                StringBuilder stringBuilder = new StringBuilder("getConfigRegeoCacheToSp, e.getMessage=");
                stringBuilder.append(e.getMessage());
                traceLogger.error(str, stringBuilder.toString());
            }
        }
        return i;
    }

    /**
     * Returns true only when some comma-separated entry under key equals bizType exactly. An empty
     * bizType or a blank value gives false.
     */
    public static boolean isBizTypeInConfigList(String bizType, String key) {
        boolean z = false;
        LoggerFactory.getTraceLogger().info("LBSSwitchConfig", "isBizTypeInConfigList, bizType=" + bizType + ",configKey=" + key);
        if (TextUtils.isEmpty(bizType)) {
            return false;
        }
        String configValue = getConfigValue(key);
        LoggerFactory.getTraceLogger().info("LBSSwitchConfig", "blackListStr=" + configValue);
        if (TextUtils.isEmpty(configValue)) {
            return false;
        }
        String[] split = configValue.split(",");
        if (split == null || split.length == 0) {
            return false;
        }
        // Empty entries from ",," never match, because bizType has already been checked for
        // emptiness.
        for (String equals : split) {
            if (bizType.equals(equals)) {
                z = true;
                break;
            }
        }
        return z;
    }

    /**
     * Returns the integer under "location_broadcast_key", or 0 when it is blank or not a number.
     */
    public static int getLocationBroadcastSwitch() {
        int i = 0;
        String configValue = getConfigValue("location_broadcast_key");
        LoggerFactory.getTraceLogger().info("LBSSwitchConfig", "getConfigLocationBroadcast, str=" + configValue);
        if (!TextUtils.isEmpty(configValue)) {
            try {
                i = Integer.parseInt(configValue);
            } catch (Exception e) {
                TraceLogger traceLogger = LoggerFactory.getTraceLogger();
                String str = "LBSSwitchConfig";
                StringBuilder stringBuilder = new StringBuilder("e.getMessage=");
                stringBuilder.append(e.getMessage());
                traceLogger.error(str, stringBuilder.toString());
            }
        }
        return i;
    }

    /**
     * Unlike the other integer getters, this one falls back to 1, not 0, when "encrypt_switch_key"
     * is blank or fails to parse.
     */
    public static int getGpsSwitchPermissionCheckFlag() {
        int i = 1;
        String configValue = getConfigValue("encrypt_switch_key");
        LoggerFactory.getTraceLogger().info("LBSSwitchConfig", "getGpsSwitchPermissionCheckFlag, state=" + configValue);
        if (!TextUtils.isEmpty(configValue)) {
            try {
                i = Integer.parseInt(configValue);
            } catch (Exception e) {
                TraceLogger traceLogger = LoggerFactory.getTraceLogger();
                String str = "LBSSwitchConfig";
                StringBuilder stringBuilder = new StringBuilder("getGpsSwitchPermissionCheckFlag, e.getMessage=");
                stringBuilder.append(e.getMessage());
                traceLogger.error(str, stringBuilder.toString());
            }
        }
        return i;
    }

    /** Config values are only read in the main or lite process; elsewhere an empty string is returned. */
    public static String getConfigValue(String key) {
        String configValueByKey;
        try {
            LoggerFactory.getTraceLogger().info("LBSSwitchConfig", "current process name=" + LoggerFactory.getProcessInfo().getProcessName());
            // Both process checks sit inside the try, so a failure while reading process info also
            // ends in "".
            if (LoggerFactory.getProcessInfo().isMainProcess() || LoggerFactory.getProcessInfo().isLiteProcess()) {
                // Passing "" as the default means an absent key looks the same as the other
                // fallback cases to every caller.
                return TianyanLoggingStatus.getConfigValueByKey(key, "");
            }
            LoggerFactory.getTraceLogger().info("LBSSwitchConfig", "current process is not mainprocess or liteprocess");
            return "";
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error("LBSSwitchConfig", "t.msg=" + th);
            configValueByKey = "";
        }
        return configValueByKey;
    }
}
