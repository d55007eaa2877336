package com.alipay.mobile.rome.syncsdk.config;

/**
 * 长连接配置: how long the SPDY link waits after a failure before it connects again, and how long
 * a connect attempt may take. A mobile network gets the longer wait.
 */
public final class LongLinkConfig {
    /** 移动网络下SPDY重连等待时间(ms) */
    public static final long SPDY_WAIT_TIMEOUT_MOBILE = 60 * 1000;
    /** WIFI下SPDY重连等待时间(ms) */
    public static final long SPDY_WAIT_TIMEOUT_WIFI = 30 * 1000;
    /** 建连超时时间(ms) */
    public static final long CONNECT_TIMEOUT = 20 * 1000;

    public static long getSpdyWaitTimeout(boolean isMobileNet) {
        return isMobileNet ? SPDY_WAIT_TIMEOUT_MOBILE : SPDY_WAIT_TIMEOUT_WIFI;
    }
}
