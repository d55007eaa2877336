/*
 * Receives each found Bluetooth device with its signal strength and raw scan record.
 */
package com.alipay.security.mobile.module.bracelet.lib.core;

import android.bluetooth.BluetoothDevice;

public interface IDeviceFoundCallback {
    void onDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord);
}
