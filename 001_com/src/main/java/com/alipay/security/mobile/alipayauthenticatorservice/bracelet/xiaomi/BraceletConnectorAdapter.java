/*
 * Singleton that races a Bluetooth LE connector against a classic SPP connector for the same
 * device and keeps whichever connects first. init picks a provisional connector by device type and
 * initializes both, connect starts both, and waitForConnected watches both on worker threads. When
 * one side connects it becomes the connector behind getPeripheral and the other is disconnected.
 * disconnect closes both and sets a flag that ends a wait in progress.
 */
package com.alipay.security.mobile.alipayauthenticatorservice.bracelet.xiaomi;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

import com.alipay.security.mobile.alipayauthenticatorservice.bracelet.xiaomi.spp.BraceletSPPConnector;
import com.alipay.security.mobile.auth.AuthenticatorLOG;
import com.alipay.security.mobile.module.bracelet.lib.profile.IAliAuthProfile;

@TargetApi(18)
public class BraceletConnectorAdapter {

	private static BraceletConnectorAdapter connector = null;

	Context mContext;

	private IBraceletConnector mBraceletConnector;

	/**
	 * Type of the last device given to init.
	 */
	public static int sDeviceBluetoothType = BluetoothDevice.DEVICE_TYPE_UNKNOWN;
	/**
	 * Set by disconnect and cleared by connect; each poll in waitForConnected checks it, so a
	 * disconnect from another thread ends a wait early.
	 */
	private boolean isFinish = false;

	private BraceletConnectorAdapter(Context context) {
		mContext = context;
	}

	public static BraceletConnectorAdapter getInstance(Context context) {
		synchronized (BraceletConnectorAdapter.class) {
			if (connector == null) {
				connector = new BraceletConnectorAdapter(context);
			}
			return connector;
		}
	}

	/**
	 * 发起连接
	 */
	public void connect() {

		synchronized (this) {
			isFinish = false;
			BraceletConnector.getInstance(mContext).connect();
			BraceletSPPConnector.getInstance(mContext).connect();
		}
	}

	public void disconnect() {
		synchronized (this) {
			isFinish = true;
			BraceletConnector.getInstance(mContext).disconnect();
			BraceletSPPConnector.getInstance(mContext).disconnect();
		}
	}

	/**
	 * mBraceletConnector is set only by init and waitForConnected, so init must run before this.
	 */
	public IAliAuthProfile getPeripheral() {
		synchronized (this) {
			return mBraceletConnector.getPeripheral();
		}
	}

	public void init(BluetoothDevice device) {
		synchronized (this) {
			if (device != null) {
				// Classic and dual-mode devices start on SPP; LE and unknown types start on the
				// BLE connector.
				if (device.getType() == BluetoothDevice.DEVICE_TYPE_CLASSIC
						|| device.getType() == BluetoothDevice.DEVICE_TYPE_DUAL) {
					mBraceletConnector = BraceletSPPConnector
							.getInstance(mContext);
				} else {
					mBraceletConnector = BraceletConnector.getInstance(mContext);
				}

				if (device.getType() == BluetoothDevice.DEVICE_TYPE_UNKNOWN) {
					AuthenticatorLOG.debug("bluetooth type unknown, "
							+ device.getName() + ", " + device.getAddress()
							+ ", " + device.getBondState());
				}
				sDeviceBluetoothType = device.getType();
				// Both connectors are initialized whatever the type, so both can take part in the
				// race.
				BraceletConnector.getInstance(mContext).init(device);
				BraceletSPPConnector.getInstance(mContext).init(device);
			}
		}

	}

	/**
	 * A separate lock so connect, disconnect and getPeripheral are not blocked while a wait runs.
	 */
	private Object mWaitingLock = new Object();

	public boolean waitForConnected(final int timeout) {
		synchronized (mWaitingLock) {
			// Workers write only this call's state, so a worker left from an earlier call cannot
			// change this call's result.
			final AtomicInteger bleState = new AtomicInteger(0);
			final AtomicInteger socketState = new AtomicInteger(0);
			// Each worker blocks up to timeout in its own connector and then records 1 for
			// connected or -1 for not.
			new Thread(new Runnable() {

				@Override
				public void run() {
					socketState.set(BraceletSPPConnector
							.getInstance(mContext).waitForConnected(timeout) ? 1
							: -1);
				}
			}).start();

			new Thread(new Runnable() {

				@Override
				public void run() {
					bleState.set(BraceletConnector.getInstance(mContext)
							.waitForConnected(timeout) ? 1 : -1);
				}
			}).start();

			int sleep = 0;

			// Order checked each 20 ms poll: Bluetooth off, disconnect requested, BLE connected,
			// SPP connected, both failed; if both connected by the same poll, BLE wins.
			while (sleep <= timeout) {
				try {
					BluetoothAdapter mAdapter = BluetoothAdapter
							.getDefaultAdapter();
					if (mAdapter != null && mAdapter.isEnabled() == false) {
						return false;
					}
				} catch (Throwable e) {
				}
				int isBLEConnected = bleState.get();
				int isSocketConnected = socketState.get();

				if (isFinish) {
					return false;
				}
				if (isBLEConnected == 1) {
					AuthenticatorLOG.debug("connected as ble");
					mBraceletConnector = BraceletConnector
							.getInstance(mContext);
					BraceletSPPConnector.getInstance(mContext).disconnect();
					return true;
				}

				if (isSocketConnected == 1) {
					AuthenticatorLOG.debug("connected as socket");
					mBraceletConnector = BraceletSPPConnector
							.getInstance(mContext);
					BraceletConnector.getInstance(mContext).disconnect();
					return true;
				}

				// If one side is still pending (0), waiting continues.
				if (isBLEConnected == -1 && isSocketConnected == -1) {
					AuthenticatorLOG.debug("all is disconnected");
					return false;
				}
				try {
					Thread.sleep(20);
					sleep += 20;
				} catch (Exception e) {
				}
			}
		}

		// After the timeout the answer is false even if a worker succeeds later; that late success
		// does not change the chosen connector.
		return false;

	}
}
