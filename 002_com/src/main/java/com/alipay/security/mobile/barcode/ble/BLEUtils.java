package com.alipay.security.mobile.barcode.ble;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;

/**
 * Helpers on the BLE devices the barcode is sent to.
 */
public class BLEUtils
{
  /**
   * True when the device says it is a wrist watch (or another wearable) in its Bluetooth class;
   * false for a null device or one with no class.
   */
  public static boolean isWatch(BluetoothDevice device)
  {
    if (device == null) {
      return false;
    }
    BluetoothClass bluetoothClass = device.getBluetoothClass();
    if (bluetoothClass == null) {
      return false;
    }
    return bluetoothClass.getMajorDeviceClass() == BluetoothClass.Device.Major.WEARABLE;
  }
}
