package com.alipay.security.mobile.barcode.bluetoothle;

import android.bluetooth.BluetoothDevice;

/**
 * The characteristic message object that send to the ui layer.
 */
public class CharacteristicMsgObject {

	// The characteristic property value.
	// eg: "{publicKey: ..., token: ....}"
	public byte[] characteristicValue;

	// The service uuid.
	public String serviceUuid;

	// The characteristic uuid.
	public String characteristicUuid;

	// The device connect status.
	public int status;

	// The target ble device.
	public BluetoothDevice device;
}
