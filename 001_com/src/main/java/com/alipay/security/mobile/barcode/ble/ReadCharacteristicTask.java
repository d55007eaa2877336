/*
 * Holds one pending characteristic read, which the read manager issues when this task reaches the
 * queue head.
 */
package com.alipay.security.mobile.barcode.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

class ReadCharacteristicTask {
    final ReadCharacteristicTasksManager manager;
    BluetoothGatt mBluetoothGatt;
    BluetoothGattCharacteristic mBluetoothGattCharacteristic;

    public ReadCharacteristicTask(ReadCharacteristicTasksManager manager, BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic){
        this.manager = manager;
        this.mBluetoothGatt = bluetoothGatt;
        this.mBluetoothGattCharacteristic = bluetoothGattCharacteristic;
    }

    /**
     * After this, run does nothing, so a task already dropped from the queue cannot issue a stray
     * read.
     */
    public void clear(){
        this.mBluetoothGatt = null;
        this.mBluetoothGattCharacteristic = null;
    }

    public void run(){
        if (mBluetoothGatt == null || mBluetoothGattCharacteristic == null) {
            return;
        }
        // Only starts the read; its result comes later through onCharacteristicRead, which
        // advances the manager's queue.
        mBluetoothGatt.readCharacteristic(mBluetoothGattCharacteristic);
    }
}
