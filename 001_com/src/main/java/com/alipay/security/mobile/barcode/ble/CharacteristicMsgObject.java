/*
 * Carries a read, write or notification result to the manager. The value is copied, and null when
 * empty.
 */
package com.alipay.security.mobile.barcode.ble;

import android.bluetooth.BluetoothDevice;

public class CharacteristicMsgObject {
    public BluetoothDevice device;
    public String serviceUuid;
    public String characteristicUuid;
    // for write or read operation
    public int status;
    public byte[] characteristicValue;
}
