/*
 * Receives a discovered device with its RSSI and raw scan record bytes.
 */
package com.alipay.security.mobile.module.bracelet.lib.core;

import android.bluetooth.BluetoothDevice;

public interface IDeviceFoundCallback {
    void onDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord);
}
