/*
 * Receives connection-state changes for a BLE device and text messages read from it.
 */
package com.alipay.security.mobile.barcode.ble;

import android.bluetooth.BluetoothDevice;

public interface YunOSBLECallback {
    /**
     * 设备连接中
     */
    void onConnecting(BluetoothDevice device);

    /**
     * 设备已经连接
     */
    void onConnected(BluetoothDevice device);

    /**
     * 设备已经断开连接
     */
    void onDisconnected(BluetoothDevice device);

    /**
     * 读取设备数据
     */
    void onReadDataFromDevice(String message);
}
