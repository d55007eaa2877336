/*
 * Receives connection outcomes for a device; GattPeripheral calls these from its worker thread
 * after updating its own state.
 */
package com.alipay.security.mobile.module.bracelet.lib.core;

import android.bluetooth.BluetoothDevice;

public interface IConnectionStateChangeCallback {
    void onConnected(BluetoothDevice device);
    void onConnectionFailed(BluetoothDevice device);
    void onDisconnected(BluetoothDevice device);
}
