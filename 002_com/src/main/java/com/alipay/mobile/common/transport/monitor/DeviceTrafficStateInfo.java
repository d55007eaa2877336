package com.alipay.mobile.common.transport.monitor;

/**
 * The device's network traffic state at one moment, as the network quality (QoE) manager takes it
 * before a transfer; DeviceTrafficStateInfoDelta is the traffic between two such states.
 */
public class DeviceTrafficStateInfo {

    /**
     * The traffic of the device between a DeviceTrafficStateInfo taken earlier and now.
     */
    public static class DeviceTrafficStateInfoDelta {
    }
}
