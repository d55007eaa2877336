package com.alipay.security.mobile.barcode.ble;

import android.bluetooth.BluetoothDevice;

/**
 * Receives a BLE device's connection-state changes (connecting, connected, disconnected) and data
 * read from the device as a string.
 */
public abstract interface YunOSBLECallback {
  public abstract void onConnected(BluetoothDevice device);
  
  public abstract void onConnecting(BluetoothDevice device);
  
  public abstract void onDisconnected(BluetoothDevice device);
  
  public abstract void onReadDataFromDevice(String data);
}
