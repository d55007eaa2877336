/*
 * Manages one GATT client connection to a single Bluetooth LE device, on top of
 * SynchronizedGattCallback. connect, disconnect and close run under this object's monitor and
 * change a four-value state guarded by m_StateLock. The system's connection callbacks are queued
 * on a single-thread executor. That executor updates the state and informs the
 * IConnectionStateChangeCallback. After a drop or failure it calls cleanup, which reconnects after
 * 200 ms while auto-reconnect is on. Read, write and service discovery are refused unless
 * connected. These calls and the descriptor writes go to the superclass's synchronized* methods,
 * and a result of 0 counts as success. Incoming notifications are routed to the callback
 * registered for that characteristic.
 */
package com.alipay.security.mobile.module.bracelet.lib.core;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;

import com.alipay.security.mobile.auth.AuthenticatorLOG;
import com.alipay.security.mobile.module.bracelet.lib.util.Utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class GattPeripheral extends SynchronizedGattCallback implements
		IGattPeripheral {

	private enum STATE {
		CONNECTED, CONNECTING, DISCONNECTED, DISCONNECTING
	};

	public static final int FEATURE_FORCE_REFRESH = 1;
	/**
	 * Static, so enableFeature affects every instance; while false, forceRefresh does nothing and
	 * reports true.
	 */
	private static boolean featureForceRefresh = false;
	private static final int ERROR_CLIENT_IF_UNKNOWN = 255;
	/**
	 * Static and reassigned to the default adapter by every constructor; connect reads it to check
	 * that Bluetooth is on.
	 */
	private static BluetoothAdapter m_BTA = null;
	private static final AtomicInteger COUNT = new AtomicInteger(0);
	/**
	 * Taken from the shared COUNT, so each instance gets a distinct number; here it is used only
	 * in executor thread names.
	 */
	final int ID;

	private BluetoothGatt m_Gatt = null;
	private final IConnectionStateChangeCallback m_ConnCB;

	/**
	 * Synchronized because onCharacteristicChanged and register/unregister may run on different
	 * threads; keys are characteristic objects.
	 */
	private final Map<BluetoothGattCharacteristic, INotifyCallback> m_NotifyCBs = Collections.synchronizedMap(new HashMap<BluetoothGattCharacteristic, INotifyCallback>());

	/**
	 * A single thread handles connection events one at a time, in arrival order.
	 */
	private final ExecutorService m_Executor;
	private final Context m_Context;
	final BluetoothDevice m_Device;

	private GattPeripheral.STATE m_State = GattPeripheral.STATE.DISCONNECTED;
	private final Object m_StateLock = new Object();
	/**
	 * True by default, so a drop or failure leads to a reconnect unless connect, disconnect or
	 * close set it to false.
	 */
	private boolean m_AutoReconnect = true;

	public GattPeripheral(Context context, BluetoothDevice btDevice,
			IConnectionStateChangeCallback connStateCB) {

		m_Context = context;
		m_Device = btDevice;
		m_ConnCB = connStateCB;
		m_BTA = BluetoothAdapter.getDefaultAdapter();
		ID = COUNT.getAndIncrement();
		m_Executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				// Example: pid 1234, ID 0 and address "AA:BB:CC:DD:EE:FF" give substring(12)
				// "EE:FF" and the name "P1234-G0-EE:FF".
				return new Thread(r, "P" + android.os.Process.myPid() + "-G" + GattPeripheral.this.ID + "-" + GattPeripheral.this.m_Device.getAddress().substring(12));
			}});
	}

	final void GattCB_onConnected() {
		synchronized (m_StateLock) {
			// The state is written before the listener runs, so a listener calling isConnected
			// sees true.
			m_State = GattPeripheral.STATE.CONNECTED;
		}

		if (m_ConnCB != null)
			m_ConnCB.onConnected(m_Device);
	}

	final void GattCB_onConnectionFailed() {
		synchronized (m_StateLock) {
			// The state is reset to DISCONNECTED before cleanup, so the reconnect inside cleanup
			// passes connect's state check.
			m_State = GattPeripheral.STATE.DISCONNECTED;
		}

		if (m_ConnCB != null)
			m_ConnCB.onConnectionFailed(m_Device);

		cleanup();
	}

	final void GattCB_onDisconnected() {
		synchronized (m_StateLock) {
			m_State = GattPeripheral.STATE.DISCONNECTED;
		}

		if (m_ConnCB != null)
			m_ConnCB.onDisconnected(m_Device);

		cleanup();
	}

	/**
	 * Reconnect path for an existing client: reflectively reads the private mService object and
	 * calls its clientConnect(int, String, boolean) with the client interface id and the device
	 * address. Returns false when the id is not positive or any reflective step throws.
	 */
	private static boolean clientConnect(BluetoothGatt gatt, BluetoothDevice device) {
		boolean result = false;
		try {
			Field f = BluetoothGatt.class.getDeclaredField("mService");
			f.setAccessible(true);
			Object iBluetoothGatt = f.get(gatt);
			Class<?> cls = iBluetoothGatt.getClass();
			Method m = cls.getDeclaredMethod("clientConnect", int.class,
					String.class, boolean.class);
			int gattClientIf = getClientIf(gatt);
			if (gattClientIf <= 0)
				return result;

			m.invoke(iBluetoothGatt, gattClientIf, device.getAddress(), true);
			result = true;
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Calls the hidden BluetoothGatt.refresh() reflectively, only when the feature flag is set.
	 * Returns true when the feature is off, and false for a null gatt or a reflective failure.
	 */
	private static boolean forceRefresh(BluetoothGatt gatt) {
		boolean result = true;
		if (!featureForceRefresh)
			return result;

		if (gatt == null)
			return false;

		Class<?> localClass = BluetoothGatt.class;
		try {
			Method localMethod = localClass.getDeclaredMethod("refresh");
			localMethod.invoke(gatt);
		} catch (Exception localException) {
			result = false;
		}
		return result;
	}

	/**
	 * Reads the private mClientIf field; returns -1 for a null gatt or when the field cannot be
	 * read.
	 */
	private static int getClientIf(BluetoothGatt gatt) {
		int gattClientIf = -1;
		if (gatt == null)
			return gattClientIf;

		try {
			Field f = BluetoothGatt.class.getDeclaredField("mClientIf");
			f.setAccessible(true);
			gattClientIf = f.getInt(gatt);
		} catch (Exception e) {
		}
		return gattClientIf;
	}

	private static void printGatt(BluetoothGatt gatt) {
	}

	public static final void enableFeature(int flags) {
		// Only bit 0 is tested: flags 1 or 3 enable refresh, and 0 or 2 disable it.
		featureForceRefresh = (flags & FEATURE_FORCE_REFRESH) > 0;
	}

	@Override
	public void cleanup() {
		super.cleanup();

		// Runs on the executor after a drop or failure, and also from close. Any exception thrown
		// by connect here is swallowed by the executor task's catch.
		if (m_AutoReconnect) {
			try {
				Thread.sleep(200L);
			} catch (InterruptedException localInterruptedException) {
			}
			connect(true);
		}
	}

	@Override
	public final void close() {
		synchronized (this) {
			// Cleared first, so the cleanup call below does not start a new connection.
			m_AutoReconnect = false;
			boolean needBluetoothGattClose = false;
			try {
				if (m_Gatt != null) {
					m_Gatt.close();
					needBluetoothGattClose = true;
				}

				cleanup();

				if ((!needBluetoothGattClose) && (m_Gatt != null))
					m_Gatt.close();
			} catch (Exception localException1) {
			}

			try {
				super.close();
			} catch (Exception ex) {
			}

			try {
				// Shutdown is permanent; connection events arriving afterwards are not queued.
				m_Executor.shutdown();
			} catch (Exception ex) {
			}
		}
	}

	public final void connect(boolean autoReconnect) {
		synchronized (this) {
			m_AutoReconnect = autoReconnect;

			// Returns silently, with the state untouched, unless the adapter reports 12
			// (BluetoothAdapter.STATE_ON).
			if (m_BTA.getState() != 12)
				return;

			m_Device.getType();

			synchronized (m_StateLock) {
				// Only DISCONNECTED may connect; calling connect while CONNECTING, CONNECTED or
				// DISCONNECTING throws.
				if (m_State != GattPeripheral.STATE.DISCONNECTED) {
					throw new RuntimeException(
							"CONNECTION ABORTED, REASON: ILLEGAL STATE ("
									+ m_State + ")");
				}
				m_State = GattPeripheral.STATE.CONNECTING;
			}

			if (m_Gatt == null) {
				AuthenticatorLOG.debug("调用connectGatt连接手环");
				// autoConnect false requests a direct connection; passing this routes all GATT
				// callbacks to this object.
				m_Gatt = m_Device.connectGatt(m_Context, false, this);

				if (m_Gatt == null) {
					throw new RuntimeException("m_Gatt == null");
				}
			} else {
				// On API 21 and above the old client is closed and a new one created; older
				// versions reuse it through the reflective clientConnect.
				if (Build.VERSION.SDK_INT >= 21) {
					AuthenticatorLOG.debug("Android 5.0重新连接");
					try {
						m_Gatt.close();
					} catch (Exception localException2) {
					}
					m_Gatt = m_Device.connectGatt(m_Context, false, this);
				} else {
					clientConnect(m_Gatt, m_Device);
				}

				getClientIf(m_Gatt);
			}

			forceRefresh(m_Gatt);
		}
	}

	public final void disconnect(boolean autoReconnect) {
		synchronized (this) {
			m_AutoReconnect = autoReconnect;
			synchronized (m_StateLock) {
				// CONNECTED moves to DISCONNECTING and the callback completes the change.
				// CONNECTING drops to DISCONNECTED at once. Other states are left alone.
				if (m_State == GattPeripheral.STATE.CONNECTED) {
					m_State = GattPeripheral.STATE.DISCONNECTING;
					m_Gatt.disconnect();
				} else if (m_State == GattPeripheral.STATE.CONNECTING) {
					m_Gatt.disconnect();
					m_State = GattPeripheral.STATE.DISCONNECTED;
				}
			}
		}
	}

	public boolean discoverServices() {
		synchronized (m_StateLock) {
			if (m_State != GattPeripheral.STATE.CONNECTED) {
				return false;
			}
		}
		// Runs outside m_StateLock, so the state can change between the check and the discovery
		// call.
		int callbackReturn = synchronizedDiscoverServices(m_Gatt);
		return callbackReturn == 0 ? true : false;
	}

	public final BluetoothDevice getDevice() {
		return m_Device;
	}

	public final BluetoothGattService getService(UUID uuid) {
		return m_Gatt.getService(uuid);
	}

	public final List<BluetoothGattService> getServices() {
		if (m_Gatt == null) {
			return null;
		}
		return m_Gatt.getServices();
	}

	@Override
	public boolean isConnected() {
		synchronized (m_StateLock) {
			if (m_State == GattPeripheral.STATE.CONNECTED) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void onCharacteristicChanged(BluetoothGatt gatt,
			BluetoothGattCharacteristic characteristic) {
		byte[] data = characteristic.getValue();
		// A characteristic with no registered callback is ignored.
		INotifyCallback cb = (INotifyCallback) m_NotifyCBs.get(characteristic);
		if (cb != null) {
			cb.notify(data);
		}
	}

	@Override
	public final void onConnectionStateChange(BluetoothGatt gatt, int status,
			int newState) {
		printGatt(m_Gatt);
		printGatt(gatt);

		// Each success path is queued on the executor, and exceptions inside it are caught so the
		// executor keeps running. Any new state other than connected or disconnected throws on the
		// callback thread. Other error statuses are queued as a disconnect or connection failure.
		if (status == BluetoothGatt.GATT_SUCCESS) {
			switch (newState) {
			case BluetoothProfile.STATE_CONNECTED: {
				m_Executor.execute(new Runnable() {
					public void run() {
						String msg = "BluetoothGatt connect success";
						try {
							AuthenticatorLOG.debug(msg);
							GattCB_onConnected();
						} catch (Exception localException1) {
						}
					}
				});
				break;
			}
			case BluetoothProfile.STATE_DISCONNECTED: {
				m_Executor.execute(new Runnable() {
					public void run() {
						String msg = "BluetoothGatt disconnected";
						try {
							AuthenticatorLOG.debug(msg);
							GattCB_onDisconnected();
						} catch (Exception localException1) {
						}
					}
				});
				break;
			}
			default: {
				throw new RuntimeException("newState: " + newState);
			}
			}
		} else if (status == 133) {
			// Status 133 is always reported as a failed connection, whatever the current state.
			m_Executor.execute(new Runnable() {
				public void run() {
					String msg = "BluetoothGatt connect fail";
					try {
						AuthenticatorLOG.debug(msg);
						GattCB_onConnectionFailed();
					} catch (Exception localException1) {
					}
				}
			});
		} else {
			postConnectionError(status);
		}
	}

	private void postConnectionError(final int status) {
		m_Executor.execute(new Runnable() {
			public void run() {
				try {
					AuthenticatorLOG.debug("BluetoothGatt connection error, status: " + status);
					boolean wasConnected;
					synchronized (m_StateLock) {
						// CONNECTED or DISCONNECTING means a link existed, so the error is
						// reported as a disconnect; CONNECTING or DISCONNECTED is reported as a
						// failed connection. Both paths end in cleanup.
						wasConnected = m_State == GattPeripheral.STATE.CONNECTED
								|| m_State == GattPeripheral.STATE.DISCONNECTING;
					}
					if (wasConnected)
						GattCB_onDisconnected();
					else
						GattCB_onConnectionFailed();
				} catch (Exception localException1) {
				}
			}
		});
	}

	public final void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
	}

	public final byte[] read(BluetoothGattCharacteristic characteristic) {
		if (characteristic == null) {
			return null;
		}

		synchronized (m_StateLock) {
			if (m_State != GattPeripheral.STATE.CONNECTED) {
				return null;
			}
		}

		int callbackReturn = synchronizedReadCharacteristic(m_Gatt,
				characteristic);
		// On success the characteristic holds the value filled in by the read callback; any
		// non-zero result gives null.
		return callbackReturn == 0 ? characteristic.getValue() : null;
	}

	public final int readRemoteRSSI() {
		// No state check; the superclass result is passed through unchanged.
		return synchronizedReadRemoteRSSI(m_Gatt);
	}

	public final boolean registerNotification(
			BluetoothGattCharacteristic characteristic, INotifyCallback cb) {
		if (characteristic == null || cb == null) {
			return false;
		}

		// The callback is stored before the enable steps, so it stays registered even when a later
		// step fails and the method returns false.
		m_NotifyCBs.put(characteristic, cb);

		if (!m_Gatt.setCharacteristicNotification(characteristic, true)) {
			return false;
		}

		BluetoothGattDescriptor descriptor = characteristic
				.getDescriptor(Utils.UUID_DESCRIPTOR_CLIENT_CHARACTERISTIC_CONFIGURATION);
		if (descriptor == null) {
			return false;
		}

		// 0x10 is PROPERTY_NOTIFY and is checked first, so a characteristic with both bits gets
		// notifications rather than indications.
		boolean isNotify = (characteristic.getProperties() & 0x10) > 0;
		if (isNotify) {
			byte[] notificationData = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;
			int callbackReturn = synchronizedWriteDescriptor(m_Gatt,
					descriptor, notificationData);
			if (callbackReturn == 0) {
				return true;
			}
			return false;
		}

		// 0x20 is PROPERTY_INDICATE. With neither bit set the method returns false, though local
		// notification was already enabled above.
		if ((characteristic.getProperties() & 0x20) > 0) {
			byte[] notificationData = BluetoothGattDescriptor.ENABLE_INDICATION_VALUE;
			int callbackReturn = synchronizedWriteDescriptor(m_Gatt,
					descriptor, notificationData);
			if (callbackReturn == 0) {
				return true;
			}
			return false;
		}
		return false;
	}

	public final boolean unregisterNotification(
			BluetoothGattCharacteristic characteristic) {
		if (characteristic == null) {
			return false;
		}

		// Removed before the state check, so the callback stops receiving data even when the
		// method returns false.
		m_NotifyCBs.remove(characteristic);

		synchronized (m_StateLock) {
			if (m_State != GattPeripheral.STATE.CONNECTED) {
				return false;
			}
		}

		if (!m_Gatt.setCharacteristicNotification(characteristic, false)) {
			return false;
		}

		BluetoothGattDescriptor descriptor = characteristic
				.getDescriptor(Utils.UUID_DESCRIPTOR_CLIENT_CHARACTERISTIC_CONFIGURATION);
		if (descriptor == null) {
			return false;
		}

		// The same disable value is written whether notifications or indications were enabled.
		byte[] notificationData = BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE;
		int callbackReturn = synchronizedWriteDescriptor(m_Gatt, descriptor,
				notificationData);
		return callbackReturn == 0 ? true : false;
	}

	public final boolean write(BluetoothGattCharacteristic characteristic,
			byte[] data) {
		if (characteristic == null || data == null) {
			return false;
		}

		synchronized (m_StateLock) {
			if (m_State != GattPeripheral.STATE.CONNECTED) {
				return false;
			}
		}

		// Returns true only when the superclass reports 0.
		int callbackReturn = synchronizedWriteCharacteristic(m_Gatt,
				characteristic, data);
		return callbackReturn == 0 ? true : false;
	}
}
