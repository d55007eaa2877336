/*
 * Callbacks for a Bluetooth device's connection state and for text read back from it.
 */
package com.alipay.security.mobile.barcode.samsung;

import android.bluetooth.BluetoothDevice;

public interface WatchCallback {
    public void onConnected(BluetoothDevice device);
    public void onConnecting(BluetoothDevice device);
    public void onDisconnected(BluetoothDevice device);
    public void onGetDataFromDevice(String data);
}
