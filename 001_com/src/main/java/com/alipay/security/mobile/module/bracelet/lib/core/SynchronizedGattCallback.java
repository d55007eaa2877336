/*
 * Turns Android's asynchronous GATT calls into blocking calls that return a status code. Each
 * synchronized method holds the object's monitor, so only one request runs at a time. It hands a
 * task to a private queue thread through waitGattOperation and sleeps on a shared lock until
 * notifyGattOperation delivers a status, either from a GATT callback or from the task itself on
 * failure. A 30 second wait with no result gives a timeout code. Remote RSSI reads skip the queue
 * and use their own lock and fields; cleanup wakes any waiter early, and close stops the queue
 * thread.
 */
package com.alipay.security.mobile.module.bracelet.lib.core;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.os.Handler;
import android.os.HandlerThread;

/**
 * Subclasses supply connection state through isConnected, which each queued task checks before its
 * GATT call, and can compare returned statuses with ERROR_GATT_SUCCESS.
 */
abstract class SynchronizedGattCallback extends BluetoothGattCallback {
	
	private static final String CLASS_NAME = SynchronizedGattCallback.class.getSimpleName();
	
	//--------------------------------------------------------------------------------------------
	
	protected static final int ERROR_GATT_SUCCESS 			= BluetoothGatt.GATT_SUCCESS;
	
	//--------------------------------------------------------------------------------------------
	
	private static final long GATT_OPERATION_TIMEOUT = 30000L;
	
	/**
	 * Library failure codes, returned by the same methods that return the status values passed to
	 * the callbacks; a caller whose wait is ended by cleanup receives ERROR_UNKNOWN.
	 */
	private static final int ERROR_UNKNOWN 					= 0xFF00;
	private static final int ERROR_GATT_INVALID 			= 0xFF01;
	private static final int ERROR_GATT_OPERATION_FAILED 	= 0xFF02;
	private static final int ERROR_GATT_OPERATION_TIMEOUT 	= 0xFF03;
	private static final int ERROR_GATT_NOT_CONNECTED 		= 0xFF04;
	private static final int ERROR_POST 					= 0xFF05;
	
	//--------------------------------------------------------------------------------------------
	
	private static final String GATT_QUEUE_THREAD_NAME = SynchronizedGattCallback.CLASS_NAME;
	
	/**
	 * Runs each queued GATT task in posting order, off the caller's thread; m_GattQueue posts to
	 * this thread's looper.
	 */
	private final HandlerThread m_GattQueueThread;
	private final Handler m_GattQueue;
	
	/**
	 * Guards the flag and status below; it is taken by the waiting caller, by a failing queue task
	 * and by the callbacks.
	 */
	private final Object m_GattOperationLock = new Object();
	
	/**
	 * Set to true just before a task is posted and cleared when a result arrives; the wait loop
	 * stops as soon as it reads false.
	 */
	private boolean m_isGattOperationLocking = false;
	
	/**
	 * Read by waitGattOperation after the wait; it keeps its previous value between operations.
	 */
	private int m_GattOperationStatus = ERROR_UNKNOWN;
	
	//--------------------------------------------------------------------------------------------
	
	private static final int INVALID_RSSI = Integer.MAX_VALUE;
	
	/**
	 * A separate lock, so RSSI reads never share the flag and status with queued operations.
	 */
	private final Object m_RSSILock = new Object();
	private boolean m_isRSSILocking = false;
	private int m_ReadRSSIStatus = ERROR_UNKNOWN;
	/**
	 * Filled by onReadRemoteRssi and returned only when m_ReadRSSIStatus equals
	 * ERROR_GATT_SUCCESS.
	 */
	private int m_RSSI = INVALID_RSSI;
	
	//--------------------------------------------------------------------------------------------
	
	SynchronizedGattCallback() {
		
		super();
		
		// create new thread
		this.m_GattQueueThread = new HandlerThread(GATT_QUEUE_THREAD_NAME);
		// A task's runtime exception is caught in waitGattOperation and reported to its caller as
		// ERROR_GATT_OPERATION_FAILED.
		this.m_GattQueueThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread thread, Throwable exception) {
				// exceptions on the GATT queue thread are ignored
			}
		});
		// The thread must be started before getLooper, which waits until a running thread's looper
		// is ready.
		this.m_GattQueueThread.start();
		
		// create new queue
		this.m_GattQueue = new Handler(this.m_GattQueueThread.getLooper());
	}
	
	/**
	 * Always reports success here; subclasses may override it.
	 */
	public boolean init() {
		
		return true;
	}
	
	protected void close() {
		
		// Lets messages that are already due run, then ends the looper; later posts fail, so
		// waitGattOperation returns ERROR_POST instead of waiting.
		this.m_GattQueueThread.quitSafely();
	}
	
	/**
	 * Returns true unless overridden; queued tasks call it on the queue thread, and the RSSI read
	 * calls it on the caller's thread.
	 */
	protected boolean isConnected() {
		
		return true;
	}
	
	//--------------------------------------------------------------------------------------------
	
	final void notifyGattOperation(int status) {
		
		// Status and flag are written together under the lock, so the waiter sees both at once; a
		// single notify is enough because the monitor on this allows only one waiter.
		synchronized (this.m_GattOperationLock) {
			this.m_GattOperationStatus = status;
			this.m_isGattOperationLocking = false;
			
			this.m_GattOperationLock.notify();
		}
	}
	
	/**
	 * Returns the delivered status, ERROR_GATT_INVALID for a null gatt, ERROR_POST if the queue
	 * rejects the task, or ERROR_GATT_OPERATION_TIMEOUT. For example, if writeCharacteristic
	 * returns false, the task notifies with 0xFF02, the flag clears and the caller returns 0xFF02.
	 */
	private int waitGattOperation(BluetoothGatt gatt, final Runnable gattOperationTask) {
		
		if (gatt == null) {
			return ERROR_GATT_INVALID;
		}
		
		// The task is posted while this lock is held, so its notify or a callback's notify cannot
		// run until wait releases the lock, and a fast result is never lost.
		synchronized (this.m_GattOperationLock) {
			this.m_isGattOperationLocking = true;
			
			boolean flag = this.m_GattQueue.post(new Runnable() {
				@Override
				public void run() {
					try {
						gattOperationTask.run();
					} catch (RuntimeException e) {
						notifyGattOperation(ERROR_GATT_OPERATION_FAILED);
					}
				}
			});
			if (flag == false) {
				// error
				return ERROR_POST;
			}
			
			while (true) {
				if (this.m_isGattOperationLocking == false) {
					// success
					break;
				}
				else if (gatt == null) {
					// error
					break;
				}
				
				long millis = GATT_OPERATION_TIMEOUT;
				
				try {
					// Waits at most 30000 ms; an interrupt ends the wait early.
					this.m_GattOperationLock.wait(millis);
				} catch (InterruptedException e) {
				}
				
				// Any wake-up that finds no result, whether after 30 s or after an interrupt, is
				// reported as a timeout.
				if (this.m_isGattOperationLocking == true) {
					this.m_GattOperationStatus = ERROR_GATT_OPERATION_TIMEOUT;
					break;
				}
			}
		}
		
		return this.m_GattOperationStatus;
	}
	
	/**
	 * Not synchronized on this, so it can run while a synchronized method is waiting: that waiter
	 * wakes, sees the cleared flag and returns ERROR_UNKNOWN, while a pending RSSI read returns
	 * INVALID_RSSI because its status is no longer success.
	 */
	public void cleanup() {
		
		synchronized (this.m_GattOperationLock) {
			this.m_isGattOperationLocking = false;
			this.m_GattOperationStatus = ERROR_UNKNOWN;
			this.m_GattOperationLock.notifyAll();
		}
		
		synchronized (this.m_RSSILock) {
			this.m_isRSSILocking = false;
			this.m_ReadRSSIStatus = ERROR_UNKNOWN;
			this.m_RSSI = 0;
			this.m_RSSILock.notifyAll();
		}
	}
	
	//--------------------------------------------------------------------------------------------
	
	@Override
	public final void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
		
		// Only the status is passed on; this callback and the other operation callbacks do not
		// store the characteristic or descriptor.
		this.notifyGattOperation(status);
	}
	
	@Override
	public final void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
		
		this.notifyGattOperation(status);
	}
	
	@Override
	public final void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
		
		this.notifyGattOperation(status);
	}
	
	@Override
	public final void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
		
		this.notifyGattOperation(status);
	}
	
	@Override
	public final void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
		
		// Fills the RSSI fields that synchronizedReadRemoteRSSI waits on, not the shared operation
		// status.
		synchronized (this.m_RSSILock) {
			this.m_RSSI = rssi;
			this.m_ReadRSSIStatus = status;
			this.m_isRSSILocking = false;
			
			this.m_RSSILock.notify();
		}
	}
	
	@Override
	public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
		
		this.notifyGattOperation(status);
	}
	
	//--------------------------------------------------------------------------------------------
	
	final int synchronizedDiscoverServices(final BluetoothGatt gatt) {
		
		// Lock order is this, then m_GattOperationLock; callbacks take only the inner lock, so
		// they can still deliver a result while this monitor is held.
		synchronized (this) {
			return waitGattOperation(gatt, new Runnable() {
				@Override
				public void run() {
					
					int status;
					
					if (gatt == null) {
						// error
						status = ERROR_GATT_INVALID;
						notifyGattOperation(status);
						return;
					}
					
					if (SynchronizedGattCallback.this.isConnected() == true) {
						// nothing
					} else {
						// error
						status = ERROR_GATT_NOT_CONNECTED;
						notifyGattOperation(status);
						return;
					}
					
					// When the request is accepted, the task returns without notifying, and
					// onServicesDiscovered supplies the status later.
					boolean flag = gatt.discoverServices();
					if (flag == true) {
						// nothing
					} else {
						// error
						status = ERROR_GATT_OPERATION_FAILED;
						notifyGattOperation(status);
						return;
					}
				}
			});
		}
	}
	
	/**
	 * Same pattern as service discovery; the status comes from onCharacteristicRead.
	 */
	final int synchronizedReadCharacteristic(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
		
		synchronized (this) {
			return waitGattOperation(gatt, new Runnable() {
				@Override
				public void run() {
					
					int status;
					
					if (gatt == null) {
						// error
						status = ERROR_GATT_INVALID;
						notifyGattOperation(status);
						return;
					}
					
					if (SynchronizedGattCallback.this.isConnected() == true) {
						// nothing
					} else {
						// error
						status = ERROR_GATT_NOT_CONNECTED;
						notifyGattOperation(status);
						return;
					}
					
					boolean flag = gatt.readCharacteristic(characteristic);
					if (flag == true) {
						// nothing
					} else {
						// error
						status = ERROR_GATT_OPERATION_FAILED;
						notifyGattOperation(status);
						return;
					}
				}
			});
		}
	}
	
	/**
	 * Same pattern again; the status comes from onDescriptorRead.
	 */
	final int synchronizedReadDescriptor(final BluetoothGatt gatt, final BluetoothGattDescriptor descriptor) {
		
		synchronized (this) {
			return waitGattOperation(gatt, new Runnable() {
				
				@Override
				public void run() {
					
					int status;
					
					if (gatt == null) {
						// error
						status = ERROR_GATT_INVALID;
						notifyGattOperation(status);
						return;
					}
					
					if (SynchronizedGattCallback.this.isConnected() == true) {
						// nothing
					} else {
						// error
						status = ERROR_GATT_NOT_CONNECTED;
						notifyGattOperation(status);
						return;
					}
					
					boolean flag = gatt.readDescriptor(descriptor);
					if (flag == true) {
						// nothing
					} else {
						// error
						status = ERROR_GATT_OPERATION_FAILED;
						notifyGattOperation(status);
						return;
					}
				}
			});
		}
	}
	
	/**
	 * Runs on the caller's thread rather than the queue and returns the signal strength, or
	 * INVALID_RSSI (Integer.MAX_VALUE) on a null gatt, no connection, a refused request, a timeout
	 * or a non-success status.
	 */
	final int synchronizedReadRemoteRSSI(final BluetoothGatt gatt) {
		
		synchronized (this) {
			if (gatt == null) {
				// error
				return INVALID_RSSI;
			}
			
			if (this.isConnected() == true) {
				// nothing
			} else {
				// error
				return INVALID_RSSI;
			}
			
			synchronized (this.m_RSSILock) {
				this.m_isRSSILocking = true;
				
				// Called with m_RSSILock held, so onReadRemoteRssi blocks until wait releases the
				// lock, and the result cannot arrive before the wait starts.
				boolean flag = gatt.readRemoteRssi();
				if (flag == true) {
					// nothing
				} else {
					// error
					this.m_isRSSILocking = false;
					return INVALID_RSSI;
				}
				
				while (true) {
					if (this.m_isRSSILocking == false) {
						// success
						break;
					} else if (gatt == null) {
						// error
						break;
					}
					
					long millis = GATT_OPERATION_TIMEOUT;
					
					try {
						this.m_RSSILock.wait(millis);
					} catch (InterruptedException e) {
					}
					
					// A missing result after the wait counts as a timeout, which then fails the
					// success check below.
					if (this.m_isRSSILocking == true) {
						this.m_ReadRSSIStatus = ERROR_GATT_OPERATION_TIMEOUT;
						break;
					}
				}
				
				if (this.m_ReadRSSIStatus == ERROR_GATT_SUCCESS) {
					return this.m_RSSI;
				} else {
					// error
					return INVALID_RSSI;
				}
			}
		}
	}
	
	final int synchronizedWriteCharacteristic(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, final byte[] value) {
		
		synchronized (this) {
			return waitGattOperation(gatt, new Runnable() {
				@Override
				public void run() {
					
					int status;
					
					if (gatt == null) {
						// error
						status = ERROR_GATT_INVALID;
						notifyGattOperation(status);
						return;
					}
					
					if (SynchronizedGattCallback.this.isConnected() == true) {
						// nothing
					} else {
						// error
						status = ERROR_GATT_NOT_CONNECTED;
						notifyGattOperation(status);
						return;
					}
					
					// The value is set inside the task, so it is applied in order with other
					// queued operations just before the write; onCharacteristicWrite reports the
					// result.
					characteristic.setValue(value);
					
					boolean flag = gatt.writeCharacteristic(characteristic);
					if (flag == true) {
						// nothing
					} else {
						// error
						status = ERROR_GATT_OPERATION_FAILED;
						notifyGattOperation(status);
						return;
					}
				}
			});
		}
	}
	
	final int synchronizedWriteDescriptor(final BluetoothGatt gatt, final BluetoothGattDescriptor descriptor, final byte[] value) {
		
		synchronized (this) {
			return waitGattOperation(gatt, new Runnable() {
				
				@Override
				public void run() {
					
					int status;
					
					if (gatt == null) {
						// error
						status = ERROR_GATT_INVALID;
						notifyGattOperation(status);
						return;
					}
					
					if (SynchronizedGattCallback.this.isConnected() == true) {
						// nothing
					} else {
						// error
						status = ERROR_GATT_NOT_CONNECTED;
						notifyGattOperation(status);
						return;
					}
					
					// As with characteristics, the value is set in the task right before the
					// write, and onDescriptorWrite reports the result.
					descriptor.setValue(value);
					
					boolean flag = gatt.writeDescriptor(descriptor);
					
					if (flag == true) {
						// nothing
					} else {
						// error
						status = ERROR_GATT_OPERATION_FAILED;
						notifyGattOperation(status);
						return;
					}
				}
			});
		}
	}
}
