/*
 * Callbacks for connection progress and loss of a Bluetooth device, and for string data read from
 * it.
 */
package com.alipay.security.mobile.barcode.yunoswear;

import android.bluetooth.BluetoothDevice;

public interface YunOSBLECallback {
	void onConnected(BluetoothDevice paramBluetoothDevice);
	
	void onConnecting(BluetoothDevice paramBluetoothDevice);
	
	void onDisconnected(BluetoothDevice paramBluetoothDevice);
	
	void onReadDataFromDevice(String data);
}
