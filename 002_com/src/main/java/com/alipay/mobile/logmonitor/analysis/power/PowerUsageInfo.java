package com.alipay.mobile.logmonitor.analysis.power;

/**
 * The power usage that the monitor gathers. BatterySipper names its DrainType: the kind of drain
 * that one sipper's record stands for.
 */
public class PowerUsageInfo {

    public enum DrainType {
    }
}
