/*
 * Shared string keys. The broadcast action is the one ConfigManager listens for, and the three
 * platform-compatible names are the config keys it fetches and stores.
 */
package com.alipay.android.phone.falcon.ar.render.cloudconfig;

public class ConfigConstants {

    public static final String CONFIG_CHANGE_ACTION = "com.alipay.mobile.client.CONFIG_CHANGE";

    public static final String FALCON_AR_CLOUD_CONFIG = "FALCON_AR_CLOUD_CONFIG";

    public static final String FALCON_AR_PLATFORM_COMPATIBLE_SURFFREAK = "FALCON_AR_PLATFORM_COMPATIBLE_SURFFREAK";
    public static final String FALCON_AR_PLATFORM_COMPATIBLE_NEON = "FALCON_AR_PLATFORM_COMPATIBLE_NEON";
    public static final String FALCON_AR_PLATFORM_COMPATIBLE_FACE = "FALCON_AR_PLATFORM_COMPATIBLE_FACE";
}
