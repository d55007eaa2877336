/*
 * Holds one queued write of bytes to a GATT characteristic: run() puts the stored bytes into the
 * characteristic and issues the write, and clear() drops all references once the manager takes the
 * task off the head of its queue. The manager reads mBluetoothGatt directly to match tasks to a
 * device address.
 */
package com.alipay.security.mobile.barcode.bluetoothle;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.alipay.android.hackbyte.ClassVerifier;

class WriteCharacteristicTasksManager$WriteCharacteristicTask
{
  private BluetoothGattCharacteristic mBluetoothGattCharacteristic;
  BluetoothGatt mBluetoothGatt;
  private byte[] mContent;
  final WriteCharacteristicTasksManager manager;

  public WriteCharacteristicTasksManager$WriteCharacteristicTask(WriteCharacteristicTasksManager manager, BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic characteristic, byte[] content)
  {
    this.manager = manager;
    this.mBluetoothGatt = bluetoothGatt;
    this.mBluetoothGattCharacteristic = characteristic;
    // An empty array gets its own fresh empty array, and any other input, null included, is passed
    // to Utils.clonebytes, so later changes to the caller's array don't alter what is written.
    this.mContent = ((content != null) && (content.length == 0)) ? new byte[0] : Utils.clonebytes(content);
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  public void clear()
  {
    this.mBluetoothGatt = null;
    this.mBluetoothGattCharacteristic = null;
    this.mContent = null;
  }

  public void run()
  {
    // A task that has been cleared has null references, so running it again writes nothing.
    if ((this.mBluetoothGatt == null) || (this.mBluetoothGattCharacteristic == null))
      return;
    new StringBuilder("WriteCharacteristicTask.run() : device address - ").append(this.mBluetoothGatt.getDevice().getAddress()).append(" , chara uuid - ").append(this.mBluetoothGattCharacteristic.getUuid()).append(" , content - ").append(new String(this.mContent));
    // The value is set on the shared characteristic object just before the write, so the bytes
    // sent are this task's even if other tasks use the same characteristic.
    this.mBluetoothGattCharacteristic.setValue(this.mContent);
    this.mBluetoothGatt.writeCharacteristic(this.mBluetoothGattCharacteristic);
  }
}
