/*
 * Package-internal hook that reports each scanned device with its signal strength and advertised
 * UUIDs.
 */
package com.alipay.security.mobile.bracelet.scan;

import android.bluetooth.BluetoothDevice;

import java.util.List;

/**
 * 设备发现回调接口
 *
 */
interface IDeviceFoundCallback {
    void onDeviceFound(BluetoothDevice device, int rssi, List listUUIDs);
}
