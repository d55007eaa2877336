package com.alipay.android.phone.mobilecommon.dynamicrelease.util;

/**
 * How fast the connection is, slowest first. The key names the level in the saved strategy
 * config and in a download's list of allowed levels.
 */
public enum NetworkLevel {
    LEVEL_2G("2G", "2g"),
    LEVEL_3G("3G", "3g"),
    LEVEL_4G("4G", "4g"),
    LEVEL_WIFI("WIFI", "wifi");

    public final String key;
    public final String levelName;

    NetworkLevel(String key, String levelName) {
        this.key = key;
        this.levelName = levelName;
    }

    /**
     * The level whose key or name matches, ignoring case; anything else counts as 2G, the level
     * an unknown connection gets.
     */
    public static NetworkLevel fromString(String value) {
        for (NetworkLevel level : values()) {
            if (level.key.equalsIgnoreCase(value) || level.levelName.equalsIgnoreCase(value)) {
                return level;
            }
        }
        return LEVEL_2G;
    }
}
