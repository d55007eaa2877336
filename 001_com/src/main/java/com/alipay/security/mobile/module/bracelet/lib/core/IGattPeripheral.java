/*
 * Package-private contract that GattPeripheral implements: connection control with an
 * auto-reconnect flag, service discovery and lookup, blocking characteristic reads and writes,
 * RSSI reading, and notification registration.
 */
package com.alipay.security.mobile.module.bracelet.lib.core;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.UUID;

interface IGattPeripheral {
    void connect(boolean autoReconnect);
    void disconnect(boolean autoReconnect);
    boolean discoverServices();
    BluetoothGattService getService(UUID id);
    int readRemoteRSSI();
    byte[] read(BluetoothGattCharacteristic c);
    boolean registerNotification(BluetoothGattCharacteristic c, INotifyCallback cb);
    boolean unregisterNotification(BluetoothGattCharacteristic c);
    boolean write(BluetoothGattCharacteristic c, byte[] value);
    BluetoothDevice getDevice();
}
