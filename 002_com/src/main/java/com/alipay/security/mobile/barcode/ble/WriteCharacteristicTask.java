/*
 * Holds one queued characteristic write: the GATT connection, the target characteristic, the bytes
 * to send, and the manager that owns the queue. The manager calls run() when this task reaches the
 * queue head, and calls clear() once the write has completed.
 */
package com.alipay.security.mobile.barcode.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

class WriteCharacteristicTask {
  private BluetoothGattCharacteristic mBluetoothGattCharacteristic;
  /**
   * Package-visible because the manager reads the device address through this field to find tasks
   * for a disconnected device.
   */
  BluetoothGatt mBluetoothGatt;
  private byte[] mContent;
  final WriteCharacteristicTasksManager manager;
  
  public WriteCharacteristicTask(WriteCharacteristicTasksManager manager, BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] content) {
    this.manager = manager;
    this.mBluetoothGatt = gatt;
    this.mBluetoothGattCharacteristic = characteristic;
    this.mContent = Utils.clonebytes(content);
  }
  
  public void clear() {
    this.mBluetoothGatt = null;
    this.mBluetoothGattCharacteristic = null;
    this.mContent = null;
  }
  
  public void run() {
    // A cleared task has null fields here, so run() on it does nothing.
    if (this.mBluetoothGatt != null && this.mBluetoothGattCharacteristic != null) {
      new StringBuilder("WriteCharacteristicTask.run() : device address - ")
          .append(this.mBluetoothGatt.getDevice().getAddress()).append(" , chara uuid - ")
          .append(this.mBluetoothGattCharacteristic.getUuid()).append(" , content - ").append(new String(this.mContent));
      // The value must be set first, because writeCharacteristic sends whatever value the
      // characteristic currently holds.
      this.mBluetoothGattCharacteristic.setValue(this.mContent);
      this.mBluetoothGatt.writeCharacteristic(this.mBluetoothGattCharacteristic);
    } 
  }
}
