package com.alipay.mobile.common.logging.api.monitor;

/**
 * What a power consume record is filed under.
 */
public enum BatteryID {
    LOCATION,
    SEND_BROADCAST,
    STATISTIC,
    SAMPLE_STATS
}
