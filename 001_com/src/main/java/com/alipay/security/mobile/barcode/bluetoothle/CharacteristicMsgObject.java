/*
 * Plain holder for one characteristic event; BLEManager.onChangedCharacteristic reads only its
 * device and characteristicValue.
 */
package com.alipay.security.mobile.barcode.bluetoothle;

import android.bluetooth.BluetoothDevice;

public class CharacteristicMsgObject {
    public BluetoothDevice device;
    public byte[] characteristicValue = null;
    public String serviceUuid = null;
    public String characteristicUuid = null;
    public int status = 0;
}
