/*
 * Package-private contract for working with one remote Bluetooth device over GATT. It covers
 * connecting and disconnecting, discovering services and looking one up by UUID, and reading and
 * writing characteristic bytes. It also reads the remote signal strength and registers or drops a
 * notification callback per characteristic.
 */
package com.alipay.security.mobile.module.bracelet.lib.core;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.UUID;

interface IGattPeripheral {
    BluetoothDevice getDevice();

    boolean discoverServices();

    BluetoothGattService getService(UUID service);

    byte[] read(BluetoothGattCharacteristic characteristic);

    boolean write(BluetoothGattCharacteristic characteristic, byte[] data);

    int readRemoteRSSI();

    void connect(boolean autoConnect);

    void disconnect(boolean refreshCache);

    boolean registerNotification(BluetoothGattCharacteristic characteristic, INotifyCallback callback);

    boolean unregisterNotification(BluetoothGattCharacteristic characteristic);
}
