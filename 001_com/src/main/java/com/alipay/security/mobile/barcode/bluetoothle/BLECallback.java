package com.alipay.security.mobile.barcode.bluetoothle;

import android.bluetooth.BluetoothDevice;

/**
 * Receives connection state changes and incoming data from a BLE device that BLEManager talks to.
 */
public abstract interface BLECallback {
  public abstract void onConnected(BluetoothDevice device);

  public abstract void onConnecting(BluetoothDevice device);

  public abstract void onDisconnected(BluetoothDevice device);

  public abstract void onReadDataFromDevice(String data);
}
