package com.alipay.android.phone.nfd.abeacon.api;

/**
 * 蓝牙启用结果监听接口
 * 
 * @see BeaconService enableBluetooth()
 */
public interface BluetoothListener {
	/**
	 * 蓝牙已开启
	 */
	public void onBluetoothEnabled();
}
