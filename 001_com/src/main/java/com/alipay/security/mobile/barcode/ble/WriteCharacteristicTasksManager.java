/*
 * Keeps characteristic writes to one in flight, using the same queue scheme as the read manager.
 * The head is the write already sent. An enqueue starts its task only when the queue was empty.
 * onWriteCharacteristic, called from the GATT write callback, discards the head and sends the
 * next. A disconnect removes every task for that device address. The queue is only touched under
 * its lock, and each next write is issued inside it.
 */
package com.alipay.security.mobile.barcode.ble;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import java.util.ArrayList;

@TargetApi(18)
public class WriteCharacteristicTasksManager {
	
    private static final String TAG = "WriteCharacteristicTasksManager";
    
    private final Object mWriteCharacteristicTaskQueueLock = new Object();
    /**
     * Arrival-ordered queue whose index 0 is the write awaiting its completion callback.
     */
    private final ArrayList<WriteCharacteristicTask> mWriteCharacteristicTaskQueue = new ArrayList<WriteCharacteristicTask>();

	public WriteCharacteristicTasksManager(){

	}

	public void excuteWriteCharacteristic(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic characteristic, byte[] content){
        synchronized(mWriteCharacteristicTaskQueueLock) {
        	WriteCharacteristicTask task = new WriteCharacteristicTask(this, bluetoothGatt, characteristic, content);
        	// Read before the add. For example, an empty queue plus W gives [W] and W is sent now,
        	// while [V] plus W gives [V, W] and W waits.
        	boolean isEmpty = mWriteCharacteristicTaskQueue.isEmpty();
        	mWriteCharacteristicTaskQueue.add(task);
        	if (isEmpty) {
        		task.run();
        	}
        }
	}

	public void onWriteCharacteristic(){
		synchronized(mWriteCharacteristicTaskQueueLock) {
			if (!mWriteCharacteristicTaskQueue.isEmpty()){
				// Any completion removes the head, whichever characteristic the callback reported.
				WriteCharacteristicTask task = mWriteCharacteristicTaskQueue.remove(0);
				task.clear();
				if(mWriteCharacteristicTaskQueue.isEmpty()){
					return;
				}
				task = mWriteCharacteristicTaskQueue.get(0);
				// Sending the next write while still holding the lock stops an enqueue racing in
				// from starting a parallel write.
				task.run();
			}
		}
	}

    /**
     * Removes every task for this address, including a head already issued. If the head was
     * removed, the next remaining task is started here; device must not be null.
     */
    public void removeWriteCharacteristicTask(BluetoothDevice device){
        synchronized (mWriteCharacteristicTaskQueueLock) {
            if (!mWriteCharacteristicTaskQueue.isEmpty()){
                String removeDeviceAddress = device.getAddress();
                ArrayList<WriteCharacteristicTask> toBeRemovedTasks = new ArrayList<WriteCharacteristicTask>(mWriteCharacteristicTaskQueue.size());
                for (WriteCharacteristicTask task : mWriteCharacteristicTaskQueue) {
                    if (removeDeviceAddress.equals(task.mBluetoothGatt.getDevice().getAddress())){
                        toBeRemovedTasks.add(task);
                    }
                }
                if (!toBeRemovedTasks.isEmpty()) {
                    // Since the matches keep queue order, comparing the first match with index 0
                    // tells whether the in-flight write was dropped. For example, [X1, Y1] with X
                    // removed restarts Y1.
                    boolean headRemoved = toBeRemovedTasks.get(0) == mWriteCharacteristicTaskQueue.get(0);
                    mWriteCharacteristicTaskQueue.removeAll(toBeRemovedTasks);
                    if (headRemoved && !mWriteCharacteristicTaskQueue.isEmpty()) {
                        mWriteCharacteristicTaskQueue.get(0).run();
                    }
                }
            }
        }
    }
}
