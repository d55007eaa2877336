package com.alipay.mobilelbs.biz.core;

/**
 * Unchecked, because it extends IllegalMonitorStateException.
 */
public class LBSLocationManager$LBSRefusedByPowerException extends IllegalMonitorStateException {
    public LBSLocationManager$LBSRefusedByPowerException() {
        super("LBS invoke refused by battery monitor");
    }
}
