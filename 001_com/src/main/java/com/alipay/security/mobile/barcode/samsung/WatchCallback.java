/*
 * Receives events from WatchManager, which reports onDisconnected when no connection or exchange
 * succeeds and passes the text read back from the device to onGetDataFromDevice.
 */
package com.alipay.security.mobile.barcode.samsung;

import android.bluetooth.BluetoothDevice;

import com.alipay.android.hackbyte.ClassVerifier;

public abstract interface WatchCallback
{
  public static final Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;

  public abstract void onConnected(BluetoothDevice device);

  public abstract void onConnecting(BluetoothDevice device);

  public abstract void onDisconnected(BluetoothDevice device);

  public abstract void onGetDataFromDevice(String data);
}
