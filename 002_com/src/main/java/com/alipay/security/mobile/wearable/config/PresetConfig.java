/*
 * Holds a fallback wearable device list as a JSON array string, which WearableConfigUtil parses
 * when the server value is blank or fails to parse.
 */
package com.alipay.security.mobile.wearable.config;

/**
 * Built-in wearable config, used when the server config is missing or invalid.
 */
public class PresetConfig {
    
    /**
     * Four entries, and each entry's mac value is matched as a case-insensitive prefix of a device
     * address.
     */
    public static final String WEARABLE_CONFIG = "[{\"mac\":\"88:0F:10\",\"type\":\"1\",\"model\":\"miband\",\"pass\":\"1\",\"tip\":\"knock\",\"qr\":\"0\"}"
        + ",{\"mac\":\"1c:96:5A\",\"type\":\"2\",\"model\":\"tic\",\"pass\":\"1\",\"tip\":\"knock\",\"qr\":\"0\"}"
        + ",{\"mac\":\"00:02\",\"type\":\"2\",\"model\":\"gear\",\"pass\":\"0\",\"qr\":\"1\",\"qrbl\":\"spp\"}"
        + ",{\"mac\":\"22:22\",\"type\":\"2\",\"model\":\"yunos\",\"pass\":\"0\",\"qr\":\"1\",\"qrbl\":\"ble\"}]";
}
