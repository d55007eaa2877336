/*
 * Process-wide singleton that owns one AliAuthProfile for a Bluetooth LE device and tracks
 * connection progress in static volatile fields written by the profile's callbacks. init must come
 * first: it closes any previous profile, resets the status and creates a new profile whose
 * callbacks set status 2 after service discovery and a successful init, -1 plus a failure count on
 * failure, and 0 on disconnect. connect starts the link and waitForConnected polls those fields
 * every 20 ms. All methods except waitForConnected lock the instance.
 */
package com.alipay.security.mobile.alipayauthenticatorservice.bracelet.xiaomi;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.alipay.security.mobile.module.bracelet.lib.core.IConnectionStateChangeCallback;
import com.alipay.security.mobile.module.bracelet.lib.profile.AliAuthProfile;

public class BraceletConnector implements IBraceletConnector {

	/**
	 * Created with the first context passed in; later contexts are ignored.
	 */
	private static BraceletConnector connector = null;

	private Context mContext;

	/**
	 * Failures since the last connect; waitForConnected gives up once this reaches 10.
	 */
	static volatile int sFailedTimes = 0;

	/**
	 * 0 not yet connected or disconnected, 2 ready for use, -1 last attempt failed.
	 */
	public static volatile int sConnectedStatus = 0;

	protected AliAuthProfile mPeripheral = null;
	private BluetoothDevice mDevice;

	private BraceletConnector(Context context) {
		mContext = context;
	}

	public static BraceletConnector getInstance(Context context) {
		synchronized (BraceletConnector.class) {
			if (connector == null) {
				connector = new BraceletConnector(context);
			}

			return connector;
		}

	}

	/**
	 * 发起连接
	 */
	@Override
	public void connect() {
		synchronized (this) {
			// reset the failure count before a new attempt
			sFailedTimes = 0;
			// Without a prior init there is no profile and connect does nothing.
			if (mPeripheral != null) {
				mPeripheral.connect(true);
			}

		}

	}

	/**
	 * 关闭连接
	 */
	@Override
	public void disconnect() {
		synchronized (this) {
			if (mPeripheral != null) {
				try {
					mPeripheral.close();
				} catch (Exception e) {
				}
				// Clearing the profile makes getPeripheral return null and ends any
				// waitForConnected loop; close errors are ignored.
				mPeripheral = null;
			}

		}

	}

	@Override
	public AliAuthProfile getPeripheral() {
		synchronized (this) {
			return mPeripheral;
		}

	}

	@Override
	public void init(BluetoothDevice device) {
		synchronized (this) {
			// A null device leaves the current profile untouched.
			if (device != null) {
				this.mDevice = device;

				if (mPeripheral != null) {
					// If we were already connected to some device,
					// then close that connection.
					this.disconnect();
				}

				// Reset before the new profile exists so a 2 left from a previous device is not
				// taken as connected.
				sConnectedStatus = 0;
				mPeripheral = new AliAuthProfile(mContext, mDevice,
						new IConnectionStateChangeCallback() {

							@Override
							public void onConnected(BluetoothDevice connectedDevice) {
								// 连接成功直接discover service
								mPeripheral.discoverServices();
								// 初始化
								if (mPeripheral.init()) {
									// Status reaches 2 only when init succeeds; a connection alone
									// is not enough.
									sConnectedStatus = 2;
								}
							}

							@Override
							public void onConnectionFailed(BluetoothDevice failedDevice) {
								sConnectedStatus = -1;
								sFailedTimes += 1;
							}

							@Override
							public void onDisconnected(BluetoothDevice disconnectedDevice) {
								sConnectedStatus = 0;
							}
						});
			}

		}

	}

	/**
	 * 等待连接
	 * 
	 * @return : 连接成功后，返回true. 连接失败或超时，返回false
	 */
	@Override
	public boolean waitForConnected(int timeout) {
		// 连接成功2，连接失败-1，连接中0，未连接成功或失败也未超时，sleep
		int sleep = 0;
		// With timeout 100 the counter runs 0, 20, ..., 100, so the loop sleeps six times, about
		// 120 ms, before giving up.
		while (sConnectedStatus != 2 && sleep <= timeout && mPeripheral != null) {
			try {
				BluetoothAdapter mAdapter = BluetoothAdapter
						.getDefaultAdapter();
				// Bluetooth switched off ends the wait at once; errors reading the adapter are
				// ignored.
				if (mAdapter != null && mAdapter.isEnabled() == false) {
					return false;
				}
			} catch (Throwable e) {
			}

			// 蓝牙连接失败的次数达到10次则返回false
			if (sConnectedStatus == -1) {
				// A single failure does not end the wait; polling continues until ten failures,
				// success or timeout.
				if (sFailedTimes >= 10) {
					return false;
				}
			}

			try {
				// An interrupted sleep does not advance the counter.
				Thread.sleep(20);
				sleep += 20;
			} catch (Exception e) {
			}

		}

		if (sConnectedStatus == 2) {
			return true;
		}

		return false;
	}

}
