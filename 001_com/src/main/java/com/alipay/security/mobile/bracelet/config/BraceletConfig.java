package com.alipay.security.mobile.bracelet.config;

/**
 * In this class all configurations shall be defined
 *
 */
public class BraceletConfig {
    //手环服务的最低版本
    public static final int MIN_BRACELET_XIAOMI_SERVICE_VERSION = 4;
    /**
     * The generic minimum currently has the same value as the vendor-specific one.
     */
    public static final int MIN_BRACELET_SERVICE_VERSION = 4;
}
