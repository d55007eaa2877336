package com.alipay.security.mobile.barcode.yunoswear;

import android.bluetooth.BluetoothDevice;

public abstract interface YunOSBLECallback {

	/**
	 * device connecting
	 * @param device
	 */
	public abstract void onConnecting(BluetoothDevice device);

	/**
	 * device connected
	 * @param device
	 */
	public abstract void onConnected(BluetoothDevice device);

	/**
	 * device disconnect
	 * @param device
	 */
	public abstract void onDisconnected(BluetoothDevice device);

	/**
	 * read data from device
	 * @param msg
	 */
	public abstract void onReadDataFromDevice(String msg);

}
