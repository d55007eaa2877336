/*
 * Receives each device reported by a scan, with its signal strength and reported service UUIDs,
 * before BraceletScanner filters it.
 */
package com.alipay.security.mobile.bracelet.scan;

import android.bluetooth.BluetoothDevice;

import java.util.List;
import java.util.UUID;

/**
 * 扫描接口
 * 
 * 
 */
interface IDeviceFoundCallback {
	void onDeviceFound(final BluetoothDevice device, final int rssi,
			final List<UUID> serviceUUIDs);
}
