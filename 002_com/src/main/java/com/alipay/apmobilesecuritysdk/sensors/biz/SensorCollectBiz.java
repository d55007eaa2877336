package com.alipay.apmobilesecuritysdk.sensors.biz;

/**
 * The businesses that collect sensor data, each with its own config, strategy and repository.
 */
public enum SensorCollectBiz {
    KCART,
    MOBILE_CASHIER
}
