package com.alipay.apmobilesecuritysdk.sensors.strategy;

/**
 * Collection state of one sensor: not started yet, collecting, or done.
 */
public enum SensorCollectStatus {
    NOT_START,
    STARTED,
    STOPED
}
