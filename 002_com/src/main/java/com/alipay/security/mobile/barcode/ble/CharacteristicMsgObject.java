/*
 * Holds the data from a single GATT characteristic event, filled by BLEGattCallback and passed to
 * YunOSBLEManager.
 */
package com.alipay.security.mobile.barcode.ble;

import android.bluetooth.BluetoothDevice;

public class CharacteristicMsgObject
{
  public String characteristicUuid;
  public byte[] characteristicValue;
  public BluetoothDevice device;
  public String serviceUuid;
  public int status;
}
