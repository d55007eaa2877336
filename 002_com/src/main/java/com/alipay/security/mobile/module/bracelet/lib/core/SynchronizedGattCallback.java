/*
 * Turns the asynchronous Android GATT callbacks into blocking calls that return a status code.
 * Each synchronized* method holds the instance monitor, so only one operation runs at a time. It
 * posts a Runnable that starts the request on a private HandlerThread, then waits on
 * m_GattOperationLock until a final callback passes a status to notifyGattOperation or 30 seconds
 * pass. RSSI reads take a separate path through m_RSSILock. cleanup wakes any waiter, and close
 * stops the queue thread.
 */
package com.alipay.security.mobile.module.bracelet.lib.core;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.os.Handler;
import android.os.HandlerThread;

abstract class SynchronizedGattCallback extends BluetoothGattCallback {
    private static final String CLASS_NAME = SynchronizedGattCallback.class.getSimpleName();

    /**
     * Status 0 counts as success; the private codes 65280 to 65285 below are what this class
     * returns for its own local failures.
     */
    protected static final int ERROR_GATT_SUCCESS = 0;

    private static final int ERROR_GATT_INVALID = 65281;
    private static final int ERROR_GATT_OPERATION_FAILED = 65282;
    private static final int ERROR_GATT_OPERATION_TIMEOUT = 65283;
    private static final int ERROR_GATT_NOT_CONNECTED = 65284;
    private static final int ERROR_POST = 65285;
    private static final int ERROR_UNKNOWN = 65280;

    /**
     * Milliseconds a single wait may block before the operation counts as timed out.
     */
    private static final long GATT_OPERATION_TIMEOUT = 30000;
    /**
     * -1 has all 32 bits set and the unsigned shift clears the sign bit, giving Integer.MAX_VALUE
     * (2147483647), the RSSI returned on any failure.
     */
    private static final int INVALID_RSSI = -1 >>> 1;
    private static final String GATT_QUEUE_THREAD_NAME = CLASS_NAME;
    private final HandlerThread m_GattQueueThread;
    private final Handler m_GattQueue;
    private final Object m_GattOperationLock = new Object();
    /**
     * Set when a caller starts waiting and cleared by a callback, a failure path or cleanup; the
     * waiter loops on it.
     */
    private boolean m_isGattOperationLocking = false;
    private int m_GattOperationStatus = ERROR_UNKNOWN;
    private final Object m_RSSILock = new Object();
    /**
     * RSSI counterparts of the operation flag and status, guarded by m_RSSILock instead.
     */
    private boolean m_isRSSILocking = false;
    private int m_ReadRSSIStatus = ERROR_UNKNOWN;
    private int m_RSSI = INVALID_RSSI;

    /**
     * Starts the queue thread at construction, so each instance owns a running thread until close
     * is called.
     */
    SynchronizedGattCallback() {
        m_GattQueueThread = new HandlerThread(GATT_QUEUE_THREAD_NAME);
        // A posted operation's runtime exception is caught in waitGattOperation and reported
        // to its caller as ERROR_GATT_OPERATION_FAILED.
        m_GattQueueThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            public void uncaughtException(Thread t, Throwable e) {
            }
        });
        m_GattQueueThread.start();
        m_GattQueue = new Handler(m_GattQueueThread.getLooper());
    }

    /**
     * Uses notify rather than notifyAll because waitGattOperation runs only under the instance
     * monitor, so at most one caller waits on this lock at a time.
     */
    final void notifyGattOperation(int status) {
        synchronized (m_GattOperationLock) {
            m_GattOperationStatus = status;
            m_isGattOperationLocking = false;
            m_GattOperationLock.notify();
        }
    }

    // Posts the operation to the GATT queue thread and blocks until its callback reports a status or the timeout passes.
    private int waitGattOperation(BluetoothGatt gatt, final Runnable operation) {
        if (gatt == null) {
            return ERROR_GATT_INVALID;
        }
        // The lock is held from setting the flag until wait releases it. A status the queue thread
        // reports at once, such as a refused request, therefore blocks in notifyGattOperation
        // until the caller is waiting and cannot be lost.
        synchronized (m_GattOperationLock) {
            m_isGattOperationLocking = true;
            if (!m_GattQueue.post(new Runnable() {
                public void run() {
                    try {
                        operation.run();
                    } catch (RuntimeException ex) {
                        notifyGattOperation(ERROR_GATT_OPERATION_FAILED);
                    }
                }
            })) {
                // The handler refuses the post once its looper is quitting, as after close, so the
                // caller gets ERROR_POST without waiting.
                return ERROR_POST;
            }
            while (m_isGattOperationLocking && gatt != null) {
                try {
                    m_GattOperationLock.wait(GATT_OPERATION_TIMEOUT);
                } catch (InterruptedException ex) {

                }
                // Any return from wait with the flag still set is reported as
                // ERROR_GATT_OPERATION_TIMEOUT, including the 30 s timeout, an interrupt or a
                // spurious wakeup; the flag itself stays set.
                if (m_isGattOperationLocking) {
                    m_GattOperationStatus = ERROR_GATT_OPERATION_TIMEOUT;
                    break;
                }
            }
            return m_GattOperationStatus;
        }
    }

    /**
     * Releases any blocked caller: the GATT waiter returns ERROR_UNKNOWN, and the RSSI waiter sees
     * a non-zero status and returns INVALID_RSSI.
     */
    public void cleanup() {
        synchronized (m_GattOperationLock) {
            m_isGattOperationLocking = false;
            m_GattOperationStatus = ERROR_UNKNOWN;
            m_GattOperationLock.notifyAll();
        }

        synchronized (m_RSSILock) {
            m_isRSSILocking = false;
            m_ReadRSSIStatus = ERROR_UNKNOWN;
            m_RSSI = 0;
            m_RSSILock.notifyAll();
        }
    }

    /**
     * quitSafely lets messages already queued run before the thread stops; later posts fail.
     */
    protected void close() {
        m_GattQueueThread.quitSafely();
    }

    /**
     * Overridable hook; here it always succeeds.
     */
    public boolean init() {
        return true;
    }

    /**
     * Checked on the queue thread before each request; here it always reports true, so the
     * not-connected branches are reached only through an override.
     */
    protected boolean isConnected() {
        return true;
    }

    /**
     * Each completion callback passes its status to notifyGattOperation without checking which
     * characteristic or descriptor it concerns, so the current waiter gets whichever status
     * arrives first. These methods are final, so subclasses cannot bypass this.
     */
    @Override
    public final void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        notifyGattOperation(status);
    }

    @Override
    public final void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        notifyGattOperation(status);
    }

    @Override
    public final void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        notifyGattOperation(status);
    }

    @Override
    public final void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        notifyGattOperation(status);
    }

    /**
     * Stores both value and status; the waiter returns m_RSSI only when the status is
     * ERROR_GATT_SUCCESS.
     */
    @Override
    public final void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        synchronized (m_RSSILock) {
            m_RSSI = rssi;
            m_ReadRSSIStatus = status;
            m_isRSSILocking = false;
            m_RSSILock.notify();
        }
    }

    @Override
    public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
        notifyGattOperation(status);
    }

    /**
     * Nothing is reported when gatt.discoverServices returns true; that status arrives later
     * through onServicesDiscovered. Only a failed check or a refused request reports at once.
     */
    final int synchronizedDiscoverServices(final BluetoothGatt gatt) {
        synchronized (this) {
            return waitGattOperation(gatt, new Runnable() {
                public void run() {
                    if (gatt == null) {
                        notifyGattOperation(ERROR_GATT_INVALID);
                    } else if (!isConnected()) {
                        notifyGattOperation(ERROR_GATT_NOT_CONNECTED);
                    } else if (!gatt.discoverServices()) {
                        notifyGattOperation(ERROR_GATT_OPERATION_FAILED);
                    }
                }
            });
        }
    }

    /**
     * Same pattern, with the later status coming from onCharacteristicRead; only the status is
     * returned, not the read bytes.
     */
    final int synchronizedReadCharacteristic(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
        synchronized (this) {
            return waitGattOperation(gatt, new Runnable() {
                public void run() {
                    if (gatt == null) {
                        notifyGattOperation(ERROR_GATT_INVALID);
                    } else if (!isConnected()) {
                        notifyGattOperation(ERROR_GATT_NOT_CONNECTED);
                    } else if (!gatt.readCharacteristic(characteristic)) {
                        notifyGattOperation(ERROR_GATT_OPERATION_FAILED);
                    }
                }
            });
        }
    }

    /**
     * Same pattern; onDescriptorRead supplies the later status.
     */
    final int synchronizedReadDescriptor(final BluetoothGatt gatt, final BluetoothGattDescriptor descriptor) {
        synchronized (this) {
            return waitGattOperation(gatt, new Runnable() {
                public void run() {
                    if (gatt == null) {
                        notifyGattOperation(ERROR_GATT_INVALID);
                    } else if (!isConnected()) {
                        notifyGattOperation(ERROR_GATT_NOT_CONNECTED);
                    } else if (!gatt.readDescriptor(descriptor)) {
                        notifyGattOperation(ERROR_GATT_OPERATION_FAILED);
                    }
                }
            });
        }
    }

    /**
     * Returns an RSSI value, not a status. A null gatt, a failed isConnected check, a refused
     * request, a timeout or a non-zero callback status all give INVALID_RSSI.
     */
    final int synchronizedReadRemoteRSSI(final BluetoothGatt gatt) {
        synchronized (this) {
            if (gatt == null || !isConnected()) {
                return INVALID_RSSI;
            }

            synchronized (m_RSSILock) {
                m_isRSSILocking = true;

                // Unlike the other operations, the request is issued on the calling thread while
                // m_RSSILock is held, so onReadRemoteRssi cannot store its result before the wait
                // begins.
                if (gatt.readRemoteRssi()) {
                    while (m_isRSSILocking) {
                        try {
                            m_RSSILock.wait(GATT_OPERATION_TIMEOUT);
                        } catch (InterruptedException ex) {

                        }

                        // Same rule as waitGattOperation: an early return with the flag still set
                        // counts as a timeout.
                        if (m_isRSSILocking) {
                            m_ReadRSSIStatus = ERROR_GATT_OPERATION_TIMEOUT;
                            break;
                        }
                    }
                    return m_ReadRSSIStatus == ERROR_GATT_SUCCESS ? m_RSSI : INVALID_RSSI;
                } else {
                    // A refused request produces no callback, so the flag is cleared here.
                    m_isRSSILocking = false;
                    return INVALID_RSSI;
                }
            }
        }
    }

    /**
     * The value is set on the characteristic on the queue thread immediately before the write
     * request; onCharacteristicWrite supplies the final status.
     */
    final int synchronizedWriteCharacteristic(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, final byte[] value) {
        synchronized (this) {
            return waitGattOperation(gatt, new Runnable() {
                public void run() {
                    if (gatt == null) {
                        notifyGattOperation(ERROR_GATT_INVALID);
                    } else if (!isConnected()) {
                        notifyGattOperation(ERROR_GATT_NOT_CONNECTED);
                    } else {
                        characteristic.setValue(value);
                        if (!gatt.writeCharacteristic(characteristic)) {
                            notifyGattOperation(ERROR_GATT_OPERATION_FAILED);
                        }
                    }
                }
            });
        }
    }

    /**
     * Descriptor counterpart of the characteristic write; the final status comes from
     * onDescriptorWrite.
     */
    final int synchronizedWriteDescriptor(final BluetoothGatt gatt, final BluetoothGattDescriptor descriptor, final byte[] value) {
        synchronized (this) {
            return waitGattOperation(gatt, new Runnable() {
                public void run() {
                    if (gatt == null) {
                        notifyGattOperation(ERROR_GATT_INVALID);
                    } else if (!isConnected()) {
                        notifyGattOperation(ERROR_GATT_NOT_CONNECTED);
                    } else {
                        descriptor.setValue(value);
                        if (!gatt.writeDescriptor(descriptor)) {
                            notifyGattOperation(ERROR_GATT_OPERATION_FAILED);
                        }
                    }
                }
            });
        }
    }
}
