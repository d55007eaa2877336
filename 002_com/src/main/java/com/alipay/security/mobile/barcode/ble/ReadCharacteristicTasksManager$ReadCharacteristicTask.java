/*
 * Represents a single queued characteristic read, holding its gatt and characteristic until
 * ReadCharacteristicTasksManager runs it at the head of the queue. run issues readCharacteristic,
 * and the result arrives through BLEGattCallback.onCharacteristicRead. clear drops both references
 * when the task leaves the queue, after which run does nothing.
 */
package com.alipay.security.mobile.barcode.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

class ReadCharacteristicTasksManager$ReadCharacteristicTask
{
  BluetoothGatt mBluetoothGatt;
  BluetoothGattCharacteristic mBluetoothGattCharacteristic;
  final ReadCharacteristicTasksManager manager;

  public ReadCharacteristicTasksManager$ReadCharacteristicTask(ReadCharacteristicTasksManager manager,BluetoothGatt gatt, BluetoothGattCharacteristic characteristic)
  {
    this.manager=manager;
    this.mBluetoothGatt = gatt;
    this.mBluetoothGattCharacteristic = characteristic;
  }

  public void clear()
  {
    this.mBluetoothGatt = null;
    this.mBluetoothGattCharacteristic = null;
  }

  public void run()
  {
    // The null check turns run into a no-op for a task that has already been cleared.
    if ((this.mBluetoothGatt != null) && (this.mBluetoothGattCharacteristic != null))
    {
      new StringBuilder("ReadCharacteristicTask.run() : device address - ").append(this.mBluetoothGatt.getDevice().getAddress()).append(" , chara uuid - ").append(this.mBluetoothGattCharacteristic.getUuid());
      this.mBluetoothGatt.readCharacteristic(this.mBluetoothGattCharacteristic);
    }
  }
}
