/*
 * Serializes GATT characteristic writes through one FIFO queue whose head is the write in flight.
 * A new task runs at once only if the queue was empty. Otherwise it waits until
 * onWriteCharacteristic removes the finished head and runs the next one, so the owner must call
 * onWriteCharacteristic after each write completes or the queue stops moving. Tasks can be dropped
 * for one device or for all, and dropping a device's tasks that include the head starts the new
 * head. All queue access holds one lock, and tasks also run while it is held.
 */
package com.alipay.security.mobile.barcode.bluetoothle;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import java.util.ArrayList;

/**
 * Writes the characteristics one by one: the next write starts after the previous one is done.
 */
public class WriteCharacteristicTasksManager {
    
    private static final String TAG =
        "bluetoothle-" + WriteCharacteristicTasksManager.class.getSimpleName() ;
    
    private final Object mWriteCharacteristicTaskQueueLock = new Object();

    /**
     * Raw list of WriteCharacteristicTask; index 0 is the task whose write was last started and
     * not yet acknowledged.
     */
    private final ArrayList mWriteCharacteristicTaskQueue;
    
    public WriteCharacteristicTasksManager()
    {

       mWriteCharacteristicTaskQueue = new ArrayList();
    }
    
    /**
     * Copies value into a new task and appends it. Example: with an empty queue the first package
     * is written at once, while two packages queued behind it wait for two onWriteCharacteristic
     * calls.
     */
    public void excuteWriteCharacteristic( BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value )
    {
        synchronized ( mWriteCharacteristicTaskQueueLock )
        {
            int beforeSize;
            WriteCharacteristicTask characteristicTask =
                new WriteCharacteristicTask( gatt, characteristic, value );
            beforeSize = mWriteCharacteristicTaskQueue.size();
            mWriteCharacteristicTaskQueue.add( characteristicTask );
            if (beforeSize == 0 )
            {
                characteristicTask.run();
            }            
        }        
    }
    
    // 一个写characteristic 处理完毕后，需要从等待队列中删除，并且发起下一个characteristic的写
    public void onWriteCharacteristic()
    {
        synchronized ( mWriteCharacteristicTaskQueueLock )
        {
            Object objectTask;
            if ( !mWriteCharacteristicTaskQueue.isEmpty() )
            {
                // 从队列中将此任务删除
                objectTask = mWriteCharacteristicTaskQueue.remove(0);
                WriteCharacteristicTask task = (WriteCharacteristicTask)objectTask;
                // The finished task is cleared so it keeps no GATT or data references. On an empty
                // queue this method does nothing.
                task.clear();
                if (!mWriteCharacteristicTaskQueue.isEmpty())
                {
                    ((WriteCharacteristicTask)(mWriteCharacteristicTaskQueue.get(0))).run();
                }
            }
        }
    }
    
    public void removeWriteCharacteristicTask( BluetoothDevice device )
    {
        synchronized ( mWriteCharacteristicTaskQueueLock )
        {
            // If the device is null, means we should remove all
            // BluetoothGattCharacteristicTasks.
            if ( device == null )
            {
                // Clearing all tasks starts nothing; the next excuteWriteCharacteristic finds the
                // queue empty and runs at once.
                mWriteCharacteristicTaskQueue.clear();

            }
            // Or just remove those to the device address.
           else
            {                
                new StringBuilder("removeWriteCharacteristicTask() : remove tasks to device address - ")
                    .append(device.getAddress());
                
                if ( !mWriteCharacteristicTaskQueue.isEmpty() )
                {
                    String address;
                    ArrayList tasks;
                    // Maybe there is not only one task to this device. So we
                    // should remove them.
                    tasks = new ArrayList( mWriteCharacteristicTaskQueue.size() );
                    address = device.getAddress();
                    for ( Object object : mWriteCharacteristicTaskQueue )
                    {
                        WriteCharacteristicTask task = (WriteCharacteristicTask)object;
                        // Tasks match by the address of their GATT connection's device. Matches
                        // are collected first so the list is not changed while it is being
                        // iterated.
                        if ( address.equals( task.mBluetoothGatt.getDevice().getAddress() ) )
                        {
                            tasks.add( task );
                        }
                    }
                    
                    if ( !tasks.isEmpty() )
                    {
                        new StringBuilder("removeWriteCharacteristicTask() : count to remove - ").append(tasks.size());
                        // Checked before removal: the new head is started only if the in-flight
                        // head belonged to this device, since a surviving head is still waiting
                        // for its own completion.
                        boolean headRemoved = tasks.contains( mWriteCharacteristicTaskQueue.get(0) );
                        mWriteCharacteristicTaskQueue.removeAll( tasks );
                        if ( headRemoved && !mWriteCharacteristicTaskQueue.isEmpty() )
                        {
                            ((WriteCharacteristicTask)(mWriteCharacteristicTaskQueue.get(0))).run();
                        }
                    }
                }
            }
        }
    }

    /**
     * The WriteCharacteristicTask.
     */
    class WriteCharacteristicTask {

        private BluetoothGattCharacteristic mBluetoothGattCharacteristic;
        
        private byte[] mContent;
        
        // The gatt object to used.
        BluetoothGatt mBluetoothGatt;

        public WriteCharacteristicTask(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value)
        {
            this.mBluetoothGatt = gatt;
            this.mBluetoothGattCharacteristic = characteristic;
            // The task keeps its own copy, so later changes to the caller's array do not change
            // the data written; an empty array is stored as null.
            this.mContent = Utils.clonebytes(value);
        }

        /**
         * Clear all the data.
         */
        public void clear() 
        {
            mBluetoothGatt = null;
            mBluetoothGattCharacteristic = null;
            mContent = null;
        }

        /**
         * Run this task.
         */
        public void run() {
            // A cleared task writes nothing.
            if (mBluetoothGatt == null || mBluetoothGattCharacteristic == null) {
                return;
            }

            new StringBuilder("WriteCharacteristicTask.run() : device address - ").append(mBluetoothGatt.getDevice().getAddress()).append( " , chara uuid - ").append(mBluetoothGattCharacteristic.getUuid()).append( " , content - ").append(mContent == null ? "" : new String(mContent));
            // Sets the value on the characteristic object and then asks the stack to write it; the
            // outcome is reported later through the GATT callback, not here.
            mBluetoothGattCharacteristic.setValue(mContent);
            mBluetoothGatt.writeCharacteristic(mBluetoothGattCharacteristic);
        }
    }
}
