/*
 * Serializes characteristic reads across devices, because the head of mReadCharacteristicTaskQueue
 * is the read in flight. A new task starts at once only if the queue was empty. Each read
 * completion removes and clears the head, then starts the next task. Example: adding A runs it,
 * adding B leaves B waiting, and onReadCharacteristic removes A and runs B.
 */
package com.alipay.security.mobile.barcode.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import java.util.ArrayList;
import java.util.Iterator;

public class ReadCharacteristicTasksManager
{
  private static final String TAG = "ReadCharacteristicTasksManager";
  /**
   * A FIFO list of ReadCharacteristicTask whose element 0 is the read that was issued; guarded by
   * mReadCharacteristicTaskQueueLock.
   */
  private final ArrayList mReadCharacteristicTaskQueue = new ArrayList();
  private final Object mReadCharacteristicTaskQueueLock = new Object();

  public void excuteReadCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic)
  {
    synchronized (this.mReadCharacteristicTaskQueueLock)
    {
      ReadCharacteristicTasksManager$ReadCharacteristicTask task = new ReadCharacteristicTasksManager$ReadCharacteristicTask(this, gatt, characteristic);
      boolean wasEmpty = this.mReadCharacteristicTaskQueue.isEmpty();
      this.mReadCharacteristicTaskQueue.add(task);
      // only start right away when no other read is pending
      if (wasEmpty)
        task.run();
      return;
    }
  }

  /**
   * Called for every read callback, successful or not; with an empty queue it does nothing.
   */
  public void onReadCharacteristic()
  {
    synchronized (this.mReadCharacteristicTaskQueueLock)
    {
      if (!this.mReadCharacteristicTaskQueue.isEmpty())
      {
        ((ReadCharacteristicTasksManager$ReadCharacteristicTask)this.mReadCharacteristicTaskQueue.remove(0)).clear();
        if (!this.mReadCharacteristicTaskQueue.isEmpty())
          ((ReadCharacteristicTasksManager$ReadCharacteristicTask)this.mReadCharacteristicTaskQueue.get(0)).run();
      }
      return;
    }
  }

  /**
   * Drops every queued task for the device's address. Example: for [A1, B1, A2] and device A, the
   * queue becomes [B1]; because the in-flight head A1 was removed, B1 is started. If the head is
   * kept, its read continues and nothing new is started.
   */
  public void removeReadCharacteristicTask(BluetoothDevice device)
  {
    synchronized (this.mReadCharacteristicTaskQueueLock)
    {
      new StringBuilder("removeReadCharacteristicTask() : remove tasks to device address - ").append(device.getAddress());
      if (!this.mReadCharacteristicTaskQueue.isEmpty())
      {
        String address = device.getAddress();
        ArrayList toRemove = new ArrayList(this.mReadCharacteristicTaskQueue.size());
        Iterator iterator = this.mReadCharacteristicTaskQueue.iterator();
        while (iterator.hasNext())
        {
          ReadCharacteristicTasksManager$ReadCharacteristicTask task = (ReadCharacteristicTasksManager$ReadCharacteristicTask)iterator.next();
          // Queued tasks still hold their gatt, since clear runs only on the head as it is removed
          // in onReadCharacteristic.
          if (address.equals(task.mBluetoothGatt.getDevice().getAddress()))
            toRemove.add(task);
        }
        if (!toRemove.isEmpty())
        {
          new StringBuilder("removeReadCharacteristicTask() : count to remove - ").append(toRemove.size());
          Object head = this.mReadCharacteristicTaskQueue.get(0);
          this.mReadCharacteristicTaskQueue.removeAll(toRemove);
          if (toRemove.contains(head) && !this.mReadCharacteristicTaskQueue.isEmpty())
            ((ReadCharacteristicTasksManager$ReadCharacteristicTask)this.mReadCharacteristicTaskQueue.get(0)).run();
        }
      }
      return;
    }
  }
}
