/*
 * Serializes characteristic reads so that at most one is in flight, with the queue head as that
 * read. A new task starts at once only if the queue was empty when it was added; otherwise it
 * waits its turn. When a read completes, the GATT callback calls onReadCharacteristic, which drops
 * the head and starts the next task. On disconnect, removeReadCharacteristicTask purges that
 * device's tasks. All three steps hold the same lock, so starting a read and changing the queue
 * happen as one step.
 */
package com.alipay.security.mobile.barcode.ble;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import java.util.ArrayList;

@TargetApi(18)
public class ReadCharacteristicTasksManager {
    
    private static final String TAG = "ReadCharacteristicTasksManager";

    private final Object mReadCharacteristicTaskQueueLock = new Object();
    /**
     * Index 0 is the read already issued, and later entries wait in arrival order.
     */
    private final ArrayList<ReadCharacteristicTask> mReadCharacteristicTaskQueue = new ArrayList<ReadCharacteristicTask>();

    public ReadCharacteristicTasksManager(){
    }

    public void excuteReadCharacteristic(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic characteristic){
        synchronized (mReadCharacteristicTaskQueueLock) {
            ReadCharacteristicTask task = new ReadCharacteristicTask(this, bluetoothGatt, characteristic);
            // Tested before the add, so only a task entering an empty queue starts here. For
            // example, [A] plus B gives [A, B], and B waits for A to complete.
            boolean isEmpty = mReadCharacteristicTaskQueue.isEmpty();
            mReadCharacteristicTaskQueue.add(task);
            if (isEmpty){
                task.run();
            }
        }
    }

    public void onReadCharacteristic(){
        synchronized (mReadCharacteristicTaskQueueLock) {
            if (!mReadCharacteristicTaskQueue.isEmpty()){
                // The head is taken to be the read that just finished; the callback does not say
                // which device or characteristic it was.
                ReadCharacteristicTask task = mReadCharacteristicTaskQueue.remove(0);
                task.clear();
                if (mReadCharacteristicTaskQueue.isEmpty()) {
                    return;
                }
                // Started inside the lock, so a concurrent enqueue cannot see an empty queue and
                // start a second read.
                task = mReadCharacteristicTaskQueue.get(0);
                task.run();
            }
        }
    }

    /**
     * Removes every task for this address, including a head already issued. If the head is
     * removed, the next remaining task is started; device must not be null.
     */
    public void removeReadCharacteristicTask(BluetoothDevice device){
        synchronized (mReadCharacteristicTaskQueueLock) {
            if (!mReadCharacteristicTaskQueue.isEmpty()){
                String removeDeviceAddress = device.getAddress();
                ArrayList<ReadCharacteristicTask> toBeRemovedTasks = new ArrayList<ReadCharacteristicTask>(mReadCharacteristicTaskQueue.size());
                for (ReadCharacteristicTask task : mReadCharacteristicTaskQueue) {
                    // Matched by address, not by GATT object, so tasks queued on an earlier GATT
                    // object for the same device go too.
                    if (removeDeviceAddress.equals(task.mBluetoothGatt.getDevice().getAddress())){
                        toBeRemovedTasks.add(task);
                    }
                }
                if (!toBeRemovedTasks.isEmpty()) {
                    // The matches keep queue order, so only the first can be the head. For
                    // example, [A1, B1, A2] with A removed leaves [B1], and B1 starts because A1
                    // was in flight.
                    boolean headRemoved = toBeRemovedTasks.get(0) == mReadCharacteristicTaskQueue.get(0);
                    mReadCharacteristicTaskQueue.removeAll(toBeRemovedTasks);
                    if (headRemoved && !mReadCharacteristicTaskQueue.isEmpty()) {
                        mReadCharacteristicTaskQueue.get(0).run();
                    }
                }
            }
        }
    }
}
