/*
 * Wraps one Bluetooth LE device as a GATT client whose connection state (DISCONNECTED, CONNECTING,
 * CONNECTED, DISCONNECTING) is guarded by m_StateLock. connect and disconnect move that state from
 * the caller's thread. The platform's connection-state callbacks are posted to a single worker
 * thread, which sets the final state and informs the IConnectionStateChangeCallback. Read, write
 * and service discovery refuse to run unless the state is CONNECTED, then wait on the superclass's
 * synchronized helpers. Notification callbacks are kept per characteristic and invoked from
 * onCharacteristicChanged. After a disconnect or failure, cleanup reconnects after a 200 ms pause
 * while auto-reconnect is on; close turns auto-reconnect off and stops the worker.
 */
package com.alipay.security.mobile.module.bracelet.lib.core;

import android.annotation.TargetApi;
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

public class GattPeripheral extends SynchronizedGattCallback implements IGattPeripheral {

    /**
     * Single worker thread that runs the connected, disconnected and failed handlers one at a
     * time, in the order the platform reported them.
     */
    private final ExecutorService m_Executor;
    /**
     * Per-instance sequence number taken from COUNT; it only appears in the worker thread's name.
     */
    final int                     ID;

    private static final AtomicInteger COUNT = new AtomicInteger(0);

    public GattPeripheral(final Context context, final BluetoothDevice device, final IConnectionStateChangeCallback cb) {
        super();
        this.m_Context = context;
        this.m_Device = device;
        this.m_ConnCB = cb;
        m_BTA = BluetoothAdapter.getDefaultAdapter();

        this.ID = COUNT.getAndIncrement();
        m_Executor = Executors.newSingleThreadExecutor(new ThreadFactory() {

            @Override
            public Thread newThread(final Runnable task) {
                // A device address "AA:BB:CC:DD:EE:FF" gives substring(12) = "EE:FF", so instance
                // 0 in process 1234 names its thread "P1234-G0-EE:FF".
                return new Thread(task, new StringBuilder("P").append(android.os.Process.myPid()).append("-G")
                                                                                                 .append(ID)
                                                                                                 .append("-")
                                                                                                 .append(m_Device.getAddress()
                                                                                                                 .substring(12))
                                                                                                 .toString());
            }
        });
    }

    public enum STATE {
        CONNECTED(2), CONNECTING(1), DISCONNECTED(0), DISCONNECTING(3);

        private STATE(final int value) {
        }
    }

    /**
     * Static, so one enableFeature call applies to every instance.
     */
    private static boolean __feature__forceRefresh = false;

    /**
     * Read by cleanup: while true, every disconnect or failure handled by the worker leads to a
     * new connect(true).
     */
    private boolean                                                     m_AutoReconnect    = true;
    private final IConnectionStateChangeCallback                        m_ConnCB;
    private final Context                                               m_Context;
    final BluetoothDevice                                               m_Device;
    private BluetoothGatt                                               m_Gatt             = null;
    /**
     * Synchronized because registration runs on caller threads while onCharacteristicChanged reads
     * it on the platform's callback thread.
     */
    private final Map<BluetoothGattCharacteristic, INotifyCallback> m_NotifyCBs        = Collections.synchronizedMap(new HashMap<BluetoothGattCharacteristic, INotifyCallback>());
    /**
     * Read and written only while holding m_StateLock.
     */
    private STATE                                                       m_State            = STATE.DISCONNECTED;
    private final Object                                                m_StateLock        = new Object();

    private static final int ERROR_CLIENT_IF_UNKNOWN = -1;

    public static final int FEATURE_FORCE_REFRESH = 1 << 0;

    /**
     * Static but reassigned by every constructor; connect reads it to check that Bluetooth is on.
     */
    private static BluetoothAdapter m_BTA = null;

    /**
     * Replaces the whole feature set: enableFeature(FEATURE_FORCE_REFRESH) turns forced refresh
     * on, and enableFeature(0) turns it off again.
     */
    public static final void enableFeature(final int features) {
        __feature__forceRefresh = (features & FEATURE_FORCE_REFRESH) > 0;
    }

    /**
     * The state is set before the callback runs, so isConnected already returns true inside
     * onConnected.
     */
    final void GattCB_onConnected() {
        synchronized (m_StateLock) {
            m_State = STATE.CONNECTED;
        }
        if (m_ConnCB != null) m_ConnCB.onConnected(m_Device);
    }

    /**
     * The state must be DISCONNECTED before cleanup, because the reconnect that cleanup may start
     * throws unless it is.
     */
    final void GattCB_onDisconnected() {
        synchronized (m_StateLock) {
            m_State = STATE.DISCONNECTED;
        }
        if (m_ConnCB != null) m_ConnCB.onDisconnected(m_Device);

        cleanup();
    }

    final void GattCB_onConnectionFailed() {
        synchronized (m_StateLock) {
            m_State = STATE.DISCONNECTED;
        }
        if (m_ConnCB != null) m_ConnCB.onConnectionFailed(m_Device);

        cleanup();
    }

    // Reconnects through the hidden IBluetoothGatt.clientConnect of the existing client
    private static boolean __clientConnect(BluetoothGatt gatt, final BluetoothDevice device) {
        try {
            final Field localGattClient = BluetoothGatt.class.getDeclaredField("mService");
            localGattClient.setAccessible(Boolean.TRUE);
            final Object localObj = localGattClient.get(gatt);
            final Method localMethod = localObj.getClass().getDeclaredMethod("clientConnect", int.class, String.class, boolean.class);
            // The -1 returned for an unknown client id fails the positive check and skips the
            // call.
            int clientIf = __getClientIf(gatt);
            if (clientIf > 0) {
                localMethod.invoke(localObj, clientIf, device.getAddress(), Boolean.valueOf(true));
                return true;
            } else {
                return false;
            }
        } catch (final Exception e) {
        }

        return false;
    }

    private static boolean __forceRefresh(final BluetoothGatt gatt) {
        if (!__feature__forceRefresh) {
            //全局没开启此feature时，默认认为都成功
            return true;
        }
        if (gatt == null) {
            return false;
        }
        try {
            // Calls the hidden refresh method; any reflective failure falls through and returns
            // false.
            final Method localMethod = BluetoothGatt.class.getDeclaredMethod("refresh");
            localMethod.invoke(gatt);
            return true;
        } catch (final Exception e) {
        }
        return false;
    }

    /**
     * Reads the hidden mClientIf field; it returns -1 when gatt is null or the field cannot be
     * read.
     */
    private static int __getClientIf(final BluetoothGatt gatt) {
        if (gatt == null) {
            return ERROR_CLIENT_IF_UNKNOWN;
        }
        try {
            final Field field = BluetoothGatt.class.getDeclaredField("mClientIf");
            field.setAccessible(true);
            return field.getInt(gatt);
        } catch (final Exception ignore) {
        }
        return ERROR_CLIENT_IF_UNKNOWN;
    }

    private static void __printGatt(final BluetoothGatt paramBluetoothGatt)
    {
    }

    /**
     * When reached from the handlers, this runs on the worker thread, so the 200 ms sleep delays
     * the next queued connection event. A RuntimeException thrown by connect is swallowed there.
     */
    @Override
    public void cleanup() {
        super.cleanup();
        if (m_AutoReconnect) {
            try {
                Thread.sleep(200);
            } catch (final InterruptedException ignore) {
            }
            connect(true);
        }
    }

    @Override
    public final void close() {
        synchronized (this) {
            // Cleared first so that the cleanup call below does not start a reconnect.
            m_AutoReconnect = false;
            boolean tmpClosed = false;
            try {
                if (m_Gatt != null) {
                    m_Gatt.close();
                    tmpClosed = true;
                }
                cleanup();
                // Closes the client here only when the first close did not run, so it is not
                // closed twice.
                if (!tmpClosed && m_Gatt != null) {
                    m_Gatt.close();
                }
            } catch (final Exception ignore) {
            }
            // Separate try blocks let the superclass close and the executor shutdown run even
            // after an earlier step throws.
            try {
                super.close();
            } catch (final Exception ignore) {
            }
            try {
                m_Executor.shutdown();
            } catch (final Exception ignore) {
            }
        }

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public final void connect(final boolean autoReconnect) {
        // Preconditions: the adapter must be on, or this returns without changing state but with
        // m_AutoReconnect already updated. The state must also be DISCONNECTED, or it throws; for
        // example, a call while CONNECTING throws "CONNECTION ABORTED, REASON: ILLEGAL STATE
        // (CONNECTING)".
        synchronized (this) {
            m_AutoReconnect = autoReconnect;
            if (m_BTA.getState() != BluetoothAdapter.STATE_ON) return;
            m_Device.getType();
            synchronized (m_StateLock) {
                if (m_State != STATE.DISCONNECTED) {
                    throw new RuntimeException("CONNECTION ABORTED, REASON: ILLEGAL STATE (" + m_State + ")");
                }
                m_State = STATE.CONNECTING;
            }
            if (m_Gatt == null) {
                AuthenticatorLOG.debug("调用connectGatt连接手环");
                // With autoConnect false a direct connection attempt is made, and this object
                // receives the callbacks.
                m_Gatt = m_Device.connectGatt(m_Context, false, this);
                if (m_Gatt == null) {
                    throw new RuntimeException("m_Gatt == null");
                }
            } else {
                // On API 21 and above the old client is closed and a new one created. Below that,
                // the existing client is asked to reconnect through reflection.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    AuthenticatorLOG.debug("Android 5.0重新连接");
                    try {
                        m_Gatt.close();
                    } catch (final Exception ignore) {
                    }
                    m_Gatt = m_Device.connectGatt(m_Context, false, this);
                } else {
                    __clientConnect(m_Gatt, m_Device);
                }
                __getClientIf(m_Gatt);
            }
            __forceRefresh(m_Gatt);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public final void disconnect(final boolean autoReconnect) {
        synchronized (this) {
            // The flag set here decides whether the cleanup that follows the disconnect event
            // reconnects.
            m_AutoReconnect = autoReconnect;
            synchronized (m_StateLock) {
                if (m_State == STATE.CONNECTED) {
                    // From CONNECTED the state goes to DISCONNECTING, and DISCONNECTED arrives
                    // later through onConnectionStateChange.
                    m_State = STATE.DISCONNECTING;
                    m_Gatt.disconnect();
                } else if (m_State == STATE.CONNECTING) {
                    m_Gatt.disconnect();
                    // A pending attempt is dropped straight to DISCONNECTED, so connect may be
                    // called again at once. Any other state leaves everything unchanged.
                    m_State = STATE.DISCONNECTED;
                }
            }
        }
    }

    @Override
    public boolean discoverServices() {
        // The lock is released before the blocking discovery, so the state can change while it
        // runs.
        synchronized (m_StateLock) {
            if (m_State != STATE.CONNECTED) return false;
        }
        if (synchronizedDiscoverServices(m_Gatt) == BluetoothGatt.GATT_SUCCESS) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final BluetoothDevice getDevice() {
        return m_Device;
    }

    @Override
    public final BluetoothGattService getService(final UUID id) {
        return m_Gatt.getService(id);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public final List<BluetoothGattService> getServices() {
        // Null until the first connect creates the client.
        if (m_Gatt == null) return null;
        return m_Gatt.getServices();
    }

    @Override
    public boolean isConnected() {
        synchronized (m_StateLock) {
            if (m_State == STATE.CONNECTED) return true;
        }
        return false;
    }

    // Android API 18
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public final void onCharacteristicChanged(final BluetoothGatt gatt, final BluetoothGattCharacteristic c) {
        // Takes the value the stack stored on the characteristic; a change with no registered
        // callback is dropped.
        final byte[] data = c.getValue();
        final INotifyCallback cb = m_NotifyCBs.get(c);
        if (cb != null) cb.notify(data);
    }

    @Override
    public final void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
        // Runs on the platform's callback thread; each outcome is handed to m_Executor so the
        // handlers, and the sleep and reconnect in cleanup, run off this thread.
        __printGatt(m_Gatt);
        __printGatt(gatt);
        // GATT_SUCCESS and 133 are handled as such; any other status is queued as a disconnect or
        // connection failure.
        switch (status) {
            case BluetoothGatt.GATT_SUCCESS:
                switch (newState) {
                    case BluetoothProfile.STATE_CONNECTED:
                        m_Executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    AuthenticatorLOG.debug("BluetoothGatt connect success");
                                    GattCB_onConnected();
                                } catch (final Exception ignore) {
                                }
                            }
                        });
                        break;
                    case BluetoothProfile.STATE_DISCONNECTED:
                        m_Executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    AuthenticatorLOG.debug("BluetoothGatt disconnected");
                                    GattCB_onDisconnected();
                                } catch (final Exception ignore) {
                                }
                            }
                        });
                        break;
                    default:
                        // Any other newState with a success status, such as CONNECTING, throws on
                        // the callback thread.
                        throw new RuntimeException("newState: " + newState);
                }
                break;
            // Status 133 is reported as a connection failure whatever newState is.
            case 133:
                m_Executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            AuthenticatorLOG.debug("BluetoothGatt connect fail");
                            GattCB_onConnectionFailed();
                        } catch (final Exception ignore) {
                        }
                    }
                });
                break;
            default:
                m_Executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            AuthenticatorLOG.debug("BluetoothGatt connection error, status: " + status);
                            final boolean wasConnected;
                            synchronized (m_StateLock) {
                                // DISCONNECTING counts as connected here. So an error during a
                                // requested disconnect reports onDisconnected, while an error
                                // during CONNECTING reports onConnectionFailed.
                                wasConnected = m_State == STATE.CONNECTED || m_State == STATE.DISCONNECTING;
                            }
                            if (wasConnected) GattCB_onDisconnected();
                            else GattCB_onConnectionFailed();
                        } catch (final Exception ignore) {
                        }
                    }
                });
                break;
        }
    }

    public final void onReliableWriteCompleted(
            final BluetoothGatt gatt,
            final int status) {
    }

    @Override
    public final byte[] read(final BluetoothGattCharacteristic c) {
        // Returns null for a null characteristic, when the state is not CONNECTED, or when the
        // read status is not GATT_SUCCESS.
        if (c != null) {
            synchronized (m_StateLock) {
                if (m_State != STATE.CONNECTED) return null;
            }
            if (synchronizedReadCharacteristic(m_Gatt, c) == BluetoothGatt.GATT_SUCCESS) {
                return c.getValue();
            }
        }
        return null;
    }

    @Override
    public final int readRemoteRSSI() {
        // No state check; the helper's result is returned as is.
        return synchronizedReadRemoteRSSI(m_Gatt);
    }

    @Override
    public final boolean registerNotification(final BluetoothGattCharacteristic nc, final INotifyCallback cb) {
        if (nc != null && cb != null) {
            // The callback is stored before any check, so it stays registered even when enabling
            // fails and false is returned.
            m_NotifyCBs.put(nc, cb);
            if (m_Gatt.setCharacteristicNotification(nc, true)) {
                final BluetoothGattDescriptor desc = nc.getDescriptor(Utils.UUID_DESCRIPTOR_CLIENT_CHARACTERISTIC_CONFIGURATION);
                if (desc != null) {
                    // Notify is preferred when both properties are set. A characteristic with
                    // neither property, or without the configuration descriptor, returns false.
                    if ((nc.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                        final int value = synchronizedWriteDescriptor(m_Gatt, desc, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        if (value == BluetoothGatt.GATT_SUCCESS) return true;
                    } else if ((nc.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0) {
                        final int value = synchronizedWriteDescriptor(m_Gatt, desc, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                        if (value == BluetoothGatt.GATT_SUCCESS) return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final boolean unregisterNotification(final BluetoothGattCharacteristic nc) {
        if (nc != null) {
            // Removed before the state check, so no further changes are delivered even when the
            // call returns false because the device is not connected.
            m_NotifyCBs.remove(nc);
            synchronized (m_StateLock) {
                if (m_State != STATE.CONNECTED) return false;
            }
            if (m_Gatt.setCharacteristicNotification(nc, false)) {
                final BluetoothGattDescriptor desc = nc.getDescriptor(Utils.UUID_DESCRIPTOR_CLIENT_CHARACTERISTIC_CONFIGURATION);
                if (desc != null) {
                    // The disable value is written whether notify or indicate had been enabled.
                    final int value = synchronizedWriteDescriptor(m_Gatt, desc, BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                    if (value == BluetoothGatt.GATT_SUCCESS) return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean write(final BluetoothGattCharacteristic c, final byte value[]) {
        // Returns false for a null characteristic or value, when the state is not CONNECTED, or
        // when the write status is not GATT_SUCCESS.
        if (c != null && value != null) {
            synchronized (m_StateLock) {
                if (m_State != STATE.CONNECTED) return false;
            }
            if (synchronizedWriteCharacteristic(m_Gatt, c, value) == BluetoothGatt.GATT_SUCCESS) {
                return true;
            }
        }
        return false;
    }
}
