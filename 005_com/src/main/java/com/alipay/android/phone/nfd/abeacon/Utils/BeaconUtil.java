/*
 * Checks whether Bluetooth can be used, in four steps that return false at the first failure. The
 * BluetoothManager class must exist, FoundUtil.isSupported() must agree, the system Bluetooth
 * service must be fetched without an exception, and its adapter must be non-null.
 */
package com.alipay.android.phone.nfd.abeacon.Utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.ContextWrapper;

import com.alipay.android.phone.nfd.abeacon.utils.LogUtil;
import com.taobao.mteam.abeacon.found.utils.FoundUtil;

public class BeaconUtil {

	private static final String logTag = BeaconUtil.class.getName();

	public static boolean isBluetoothAvailable(ContextWrapper context) {
		BluetoothManager bluetoothManager = null;

		// The class is looked up by name first, so if it is absent the method returns false before
		// reaching the code that uses BluetoothManager.
		try {
			Class.forName("android.bluetooth.BluetoothManager");
			LogUtil.log(logTag, "find class BluetoothManager!");
		} catch (ClassNotFoundException e) {
			LogUtil.log(logTag, "BluetoothManager class not found!");
			return false;
		}

		if (!FoundUtil.isSupported())
			return false;
		LogUtil.log(logTag, "begin get BluetoothManager!");
		// Any exception from getSystemService is turned into a false result.
		try {
			bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
			LogUtil.log(logTag, "bluetoothManager : " + bluetoothManager);
		} catch (Exception e) {
			return false;
		}
		BluetoothAdapter mBluetoothAdapter = null;
		mBluetoothAdapter = bluetoothManager.getAdapter();
		LogUtil.log(logTag, "mBluetoothAdapter : " + mBluetoothAdapter);
		// Only a null adapter is rejected; whether Bluetooth is switched on is not tested here.
		if (mBluetoothAdapter == null) {
			LogUtil.log(logTag, "mBluetoothAdapter is null or disabled !");
			return false;
		} else {
			LogUtil.log(logTag, "BluetoothAdapter found!");
			return true;
		}
	}

}
