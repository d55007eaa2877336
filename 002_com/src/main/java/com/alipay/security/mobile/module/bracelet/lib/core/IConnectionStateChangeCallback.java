/*
 * Callbacks for a Bluetooth device's connection outcomes: connected, disconnected, or a failed
 * connection attempt.
 */
package com.alipay.security.mobile.module.bracelet.lib.core;

import android.bluetooth.BluetoothDevice;

public interface IConnectionStateChangeCallback {
    void onConnected(BluetoothDevice device);

    void onDisconnected(BluetoothDevice device);

    void onConnectionFailed(BluetoothDevice device);
}
