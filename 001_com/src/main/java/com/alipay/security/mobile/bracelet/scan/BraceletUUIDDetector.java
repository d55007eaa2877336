/*
 * Connects to one Bluetooth device at a time through a GATT profile to find out which services it
 * offers. One shared instance, keeping the context of its first caller, is driven in the order
 * init, connect, waitForConnected, isMatchUUIDs, disconnect. Connection callbacks write the static
 * status fields, and waitForConnected polls them.
 */
package com.alipay.security.mobile.bracelet.scan;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import com.alipay.security.mobile.module.bracelet.lib.core.IConnectionStateChangeCallback;
import com.alipay.security.mobile.module.bracelet.lib.profile.AliAuthProfile;

import java.util.List;
import java.util.UUID;

/**
 * UUID连接器
 * 
 *
 */
public class BraceletUUIDDetector {
	private static BraceletUUIDDetector connector = null;
	private BraceletUUIDDetector(Context context){
		mContext = context;
	}
	/**
	 * Once the instance exists, the context given on later calls is ignored.
	 */
	public static BraceletUUIDDetector getInstance(Context context)
	{
		synchronized (BraceletUUIDDetector.class) {
			if (connector == null) {
				connector = new BraceletUUIDDetector(context);
			}
			return connector;
		}
		
	}
	public void connect()
	{

		synchronized (BraceletUUIDDetector.this) {
			// The failure count resets on every connect, so the 10-failure limit in
			// waitForConnected applies per attempt.
			sFailedTimes = 0;
			if (mPeripheral != null) {
				mPeripheral.connect(true);
			}
		}

	}

	public void disconnect() {
		synchronized (BraceletUUIDDetector.this) {
			if (mPeripheral != null) {
				try {
					mPeripheral.close();
				} catch (Exception ex) {}
				mPeripheral = null;
			}
		}
	}

	protected AliAuthProfile mPeripheral = null;
	private BluetoothDevice mDevice = null;
	private Context mContext = null;
	/**
	 * Set to 2 by onConnected, to 0 by onDisconnected or init, and to -1 by onConnectionFailed. It
	 * is volatile because callbacks write it while waitForConnected polls.
	 */
	public static volatile int sConnectedStatus = 0;
	static int sFailedTimes = 0;

	public void init(BluetoothDevice dev) {
		synchronized (BraceletUUIDDetector.this) {
			if (dev != null) {
				mDevice = dev;
				if (mPeripheral != null) {
					// Any previous profile is closed before a new one replaces it.
					disconnect();
				}
				sConnectedStatus = 0;
				sFailedTimes = 0;
				mPeripheral = new AliAuthProfile(mContext,mDevice, new IConnectionStateChangeCallback() {
					@Override
					public void onConnected(BluetoothDevice device) {
						// Service discovery starts as soon as the link is up; isMatchUUIDs later
						// reads whatever services the profile then holds.
						mPeripheral.discoverServices();
						sConnectedStatus = 2;
					}

					@Override
					public void onDisconnected(BluetoothDevice device) {
						sConnectedStatus = 0;
					}

					@Override
					public void onConnectionFailed(BluetoothDevice device) {
						sConnectedStatus = -1;
						sFailedTimes += 1;
					}
				});

			}
		}

	}

	@SuppressLint("NewApi")
	public boolean isMatchUUIDs(List<UUID> connectServiceUUIDs)
	{
		synchronized (BraceletUUIDDetector.this) {
			// A null or empty expected list matches anything, and a device without services
			// matches nothing. Call only between init and disconnect, because disconnect nulls
			// mPeripheral.
			if(connectServiceUUIDs==null||connectServiceUUIDs.size()==0 )return true;
			List<BluetoothGattService> services = mPeripheral.getServices();
			if(services == null||services.size()==0)return false;
			for (BluetoothGattService svs : services) {
				if (svs.getUuid() != null && connectServiceUUIDs.contains(svs.getUuid())) {
					return true;

				}
			}
			return false;
		}
		
	}

	/**
	 * Polls every 20 ms until connected, returning false early if the adapter is off, or stopping
	 * after 10 failed attempts. Example: a timeOut of 8000 lets time reach 8020 before the loop
	 * breaks, about 8 seconds. The instance lock is held throughout, so init, connect and
	 * disconnect on other threads wait. The callbacks do not take this lock and can still change
	 * the status.
	 */
	public boolean waitForConnected(int timeOut) {
		synchronized (BraceletUUIDDetector.this) {
			int time = 0;

			while (sConnectedStatus != 2) {
				if (time > timeOut) {

					break;
				}
				try {
					BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
					if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
						return false;
					}
				} catch (Throwable t) {

				}
				if (sConnectedStatus == -1 && sFailedTimes >= 10) {
					break;
				}
				try {
					Thread.sleep(20);
					time += 20;
				} catch (Exception e) {	}
			}
			if (sConnectedStatus == 2) {
				return true;
			}
			return false;
		}
	}
}
