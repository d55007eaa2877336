/*
 * Holds one pending characteristic write, with its own copy of the bytes taken at construction so
 * later changes to the caller's array do not reach the device.
 */
package com.alipay.security.mobile.barcode.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

class WriteCharacteristicTask {
	final WriteCharacteristicTasksManager manager;
	BluetoothGatt mBluetoothGatt;
	private BluetoothGattCharacteristic mBluetoothGattCharacteristic;
	private byte[] mContent;
	
	public WriteCharacteristicTask(WriteCharacteristicTasksManager manager, BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic, byte[] content){
		this.manager = manager;
		this.mBluetoothGatt = bluetoothGatt;
		this.mBluetoothGattCharacteristic = bluetoothGattCharacteristic;
		this.mContent = Utils.clonebytes(content);
	}
	
	public void clear(){
		mBluetoothGatt = null;
		mBluetoothGattCharacteristic = null;
		mContent = null;
	}
	
	public void run(){
		if (mBluetoothGatt == null || mBluetoothGattCharacteristic == null) {
			return;
		}
		// The value is set just before writing, not when queued, so tasks that share one
		// characteristic object each send their own bytes.
		mBluetoothGattCharacteristic.setValue(mContent);
		mBluetoothGatt.writeCharacteristic(mBluetoothGattCharacteristic);
	}
}
