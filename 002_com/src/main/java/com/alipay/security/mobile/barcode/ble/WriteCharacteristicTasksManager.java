/*
 * Keeps one write in flight per manager by queueing tasks under a single lock. A new task starts
 * at once only if the queue was empty. onWriteCharacteristic() must then be called after each
 * write completes, or later tasks never run. removeWriteCharacteristicTask() drops a device's
 * tasks and restarts the queue if the in-flight head was among them.
 */
package com.alipay.security.mobile.barcode.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import java.util.ArrayList;

public class WriteCharacteristicTasksManager {
  private static final String TAG = "WriteCharacteristicTasksManager";
  // Pending writes; only the head of the queue is in flight at any time.
  private final ArrayList mWriteCharacteristicTaskQueue = new ArrayList();
  /**
   * Guards every read and change of the queue across the three public methods.
   */
  private final Object mWriteCharacteristicTaskQueueLock = new Object();
  
  /**
   * With A already queued, B is only appended here; B runs when onWriteCharacteristic() removes A.
   */
  public void excuteWriteCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] content) {
    synchronized (this.mWriteCharacteristicTaskQueueLock) {
      WriteCharacteristicTask writeCharacteristicTask = new WriteCharacteristicTask(this, gatt, characteristic, content);
      boolean empty = this.mWriteCharacteristicTaskQueue.isEmpty();
      this.mWriteCharacteristicTaskQueue.add(writeCharacteristicTask);
      if (empty)
        writeCharacteristicTask.run();
      return;
    } 
  }
  
  /**
   * It does not check which write completed; it always treats the head as finished. On an empty
   * queue it does nothing.
   */
  public void onWriteCharacteristic() {
    synchronized (this.mWriteCharacteristicTaskQueueLock) {
      if (!this.mWriteCharacteristicTaskQueue.isEmpty()) {
        ((WriteCharacteristicTask) this.mWriteCharacteristicTaskQueue.remove(0)).clear();
        // Start the next queued write, if any.
        if (!this.mWriteCharacteristicTaskQueue.isEmpty())
          ((WriteCharacteristicTask) this.mWriteCharacteristicTaskQueue.get(0)).run();
      }
    }
  }
  
  /**
   * Example: with the queue [A(dev1), B(dev2), C(dev1)] and dev1 given, A and C are removed and B
   * starts. If the head belongs to another device, nothing new starts because that head is still
   * in flight.
   */
  public void removeWriteCharacteristicTask(BluetoothDevice device) {
    synchronized (this.mWriteCharacteristicTaskQueueLock) {
      new StringBuilder("removeWriteCharacteristicTask() : remove tasks to device address - ").append(device.getAddress());
      if (!this.mWriteCharacteristicTaskQueue.isEmpty()) {
        String address = device.getAddress();
        ArrayList toRemove = new ArrayList(this.mWriteCharacteristicTaskQueue.size());
        for (Object item : this.mWriteCharacteristicTaskQueue) {
          WriteCharacteristicTask task = (WriteCharacteristicTask) item;
          if (address.equals(task.mBluetoothGatt.getDevice().getAddress()))
            toRemove.add(task);
        }
        if (!toRemove.isEmpty()) {
          new StringBuilder("removeWriteCharacteristicTask() : count to remove - ").append(toRemove.size());
          // The head is taken before removeAll, because after removal index 0 may hold a different
          // task.
          Object head = this.mWriteCharacteristicTaskQueue.get(0);
          this.mWriteCharacteristicTaskQueue.removeAll(toRemove);
          // The in-flight head was removed, so start the next queued write, if any.
          if (toRemove.contains(head) && !this.mWriteCharacteristicTaskQueue.isEmpty())
            ((WriteCharacteristicTask) this.mWriteCharacteristicTaskQueue.get(0)).run();
        }
      }
    }
  }
}
