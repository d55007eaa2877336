/*
 * Classifies a BLE device, with NULL as a named constant distinct from a Java null.
 */
package com.alipay.security.mobile.barcode.ble;

public enum BLEDeviceType {
    WATCH, OTHER, NULL,
}
