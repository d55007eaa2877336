/*
 * Receives Android GATT callbacks for every device and turns them into calls on YunOSBLEManager. A
 * connect event triggers service discovery, and the gatt is only recorded in the address map once
 * discovery succeeds. A disconnect drops the gatt from the map, removes its queued reads and
 * writes, closes it and notifies the manager. Characteristic change, read and write events are
 * copied into CharacteristicMsgObject instances. Read and write completions also advance the
 * matching task manager's queue.
 */
package com.alipay.security.mobile.barcode.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.text.TextUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.UUID;

public class BLEGattCallback extends BluetoothGattCallback
{
  private static final String TAG = "BLEGattCallback";
  /**
   * Maps a device address string to its BluetoothGatt, holding only gatts whose services were
   * discovered; every access goes through mConnectedBLEGattsLock.
   */
  private final HashMap mConnectedBLEGatts = new HashMap();
  private final Object mConnectedBLEGattsLock = new Object();
  ReadCharacteristicTasksManager mReadTasksManager = new ReadCharacteristicTasksManager();
  WriteCharacteristicTasksManager mWriteTasksManager = new WriteCharacteristicTasksManager();
  private YunOSBLEManager mYunOSBLEManager;

  public BLEGattCallback(YunOSBLEManager yunOSBLEManager)
  {
    this.mYunOSBLEManager = yunOSBLEManager;
  }

  /**
   * A null gatt or a device with an empty address is ignored; a newer gatt for the same address
   * replaces the stored one.
   */
  private void addConnectedBLEGatt(BluetoothGatt gatt)
  {
    synchronized (this.mConnectedBLEGattsLock)
    {
      if (gatt != null)
      {
        String address = gatt.getDevice().getAddress();
        if (!TextUtils.isEmpty(address))
        {
          if (this.mConnectedBLEGatts.containsKey(address))
            this.mConnectedBLEGatts.remove(address);
          this.mConnectedBLEGatts.put(address, gatt);
        }
      }
    }
  }

  /**
   * Applies only to devices that BLEUtils.isWatch accepts, and is skipped silently if either the
   * feedback service or the characteristic is absent.
   */
  private void enableNotificationFeedback(BluetoothGatt gatt)
  {
    if (!BLEUtils.isWatch(gatt.getDevice())) {
      return;
    }
    BluetoothGattService service = gatt.getService(UUID.fromString(AliBLEUuid.NOTIFICATION_FEEDBACK_SERVICE));
    if (service != null)
    {
      BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID.fromString(AliBLEUuid.NOTIFICATION_FEEDBACK_CHARACTERISTIC));
      if (characteristic != null) {
        gatt.setCharacteristicNotification(characteristic, true);
      }
    }
  }

  private void removeConnectedBLEGatt(BluetoothGatt gatt)
  {
    synchronized (this.mConnectedBLEGattsLock)
    {
      if (gatt != null)
      {
        String address = gatt.getDevice().getAddress();
        if (!TextUtils.isEmpty(address))
          this.mConnectedBLEGatts.remove(address);
      }
    }
  }

  /**
   * Only gatt.disconnect is called here; the map is then cleared, so the later disconnected
   * callback closes each gatt while removeConnectedBLEGatt finds nothing left to remove.
   */
  public void disconnectAllDevices()
  {
    synchronized (this.mConnectedBLEGattsLock)
    {
      if (!this.mConnectedBLEGatts.isEmpty())
      {
        for (BluetoothGatt gatt : (Collection<BluetoothGatt>) this.mConnectedBLEGatts.values())
        {
          if (gatt != null)
          {
            new StringBuilder().append("disconnectAllDevices disconect gatt=").append(gatt);
            gatt.disconnect();
          }
        }
        this.mConnectedBLEGatts.clear();
      }
    }
  }

  /**
   * Reads are queued in mReadTasksManager, which starts a read only when no earlier read is still
   * pending.
   */
  public void excuteReadCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic)
  {
    this.mReadTasksManager.excuteReadCharacteristic(gatt, characteristic);
  }

  public void excuteWriteCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value)
  {
    this.mWriteTasksManager.excuteWriteCharacteristic(gatt, characteristic, value);
  }

  /**
   * Returns null when no gatt with discovered services is stored for the address.
   */
  public BluetoothGatt getConnectedBLEGatt(String address)
  {
    synchronized (this.mConnectedBLEGattsLock)
    {
      return (BluetoothGatt)this.mConnectedBLEGatts.get(address);
    }
  }

  /**
   * A null device or one with an empty address counts as not connected.
   */
  public boolean isConnectedBLEDevice(BluetoothDevice device)
  {
    synchronized (this.mConnectedBLEGattsLock)
    {
      if ((device == null) || (TextUtils.isEmpty(device.getAddress())))
        return false;
      return this.mConnectedBLEGatts.containsKey(device.getAddress());
    }
  }

  @Override
  public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic)
  {
    new StringBuilder("onCharacteristicChanged() : characteristic - ").append(characteristic.toString());
    CharacteristicMsgObject msgObject = new CharacteristicMsgObject();
    msgObject.device = gatt.getDevice();
    msgObject.serviceUuid = characteristic.getService().getUuid().toString();
    msgObject.characteristicUuid = characteristic.getUuid().toString();
    // The value is copied so later updates to the characteristic object do not change this
    // message; clonebytes gives null for an empty value.
    msgObject.characteristicValue = Utils.clonebytes(characteristic.getValue());
    new StringBuilder("onCharacteristicChanged() : device - ").append(msgObject.device).append(" , service uuid - ").append(msgObject.serviceUuid).append(" , characteristic uuid - ").append(msgObject.characteristicUuid).append(" , characteristic value - ").append(msgObject.characteristicValue);
    new StringBuilder("value lenght=").append(msgObject.characteristicValue.length).append(", value string=").append(new String(msgObject.characteristicValue));
    // A feedback characteristic message is delivered twice, first to onNotificationFeedback and
    // then to onChangedCharacteristic like any other change.
    if (AliBLEUuidUtils.isNotificationFeedbackCharacteristicUuid(msgObject.characteristicUuid))
      this.mYunOSBLEManager.onNotificationFeedback(msgObject);
    this.mYunOSBLEManager.onChangedCharacteristic(msgObject);
  }

  @Override
  public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status)
  {
    // Status 0 is GATT_SUCCESS. Only a successful read is forwarded; the read queue advances
    // either way.
    if (status == 0)
    {
      new StringBuilder("onCharacteristicRead() : characteristic - ").append(characteristic.toString());
      CharacteristicMsgObject msgObject = new CharacteristicMsgObject();
      msgObject.device = gatt.getDevice();
      msgObject.serviceUuid = characteristic.getService().getUuid().toString();
      msgObject.characteristicUuid = characteristic.getUuid().toString();
      msgObject.characteristicValue = Utils.clonebytes(characteristic.getValue());
      // Only read and write messages carry a status; change messages keep the default 0.
      msgObject.status = status;
      new StringBuilder("onCharacteristicRead() : device address - ").append(msgObject.device.getAddress()).append(" , service uuid - ").append(msgObject.serviceUuid).append(" , characteristic uuid - ").append(msgObject.characteristicUuid).append(" , characteristic content - ").append(new String(msgObject.characteristicValue));
      this.mYunOSBLEManager.onReadCharacteristic(msgObject);
    }
    this.mReadTasksManager.onReadCharacteristic();
  }

  @Override
  public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status)
  {
    new StringBuilder("onCharacteristicWrite() : characteristic - ").append(characteristic.toString());
    CharacteristicMsgObject msgObject = new CharacteristicMsgObject();
    msgObject.device = gatt.getDevice();
    msgObject.serviceUuid = characteristic.getService().getUuid().toString();
    msgObject.characteristicUuid = characteristic.getUuid().toString();
    msgObject.characteristicValue = Utils.clonebytes(characteristic.getValue());
    msgObject.status = status;
    new StringBuilder("onCharacteristicWrite() : device address - ").append(msgObject.device.getAddress()).append(" , service uuid - ").append(msgObject.serviceUuid).append(" , characteristic uuid - ").append(msgObject.characteristicUuid).append(" , characteristic content - ").append(new String(msgObject.characteristicValue)).append(" , status - ").append(msgObject.status);
    // The write result is forwarded whatever its status, and only afterwards does the write queue
    // move on, so the manager sees each result before the next write starts.
    this.mYunOSBLEManager.onWriteCharacteristic(msgObject);
    this.mWriteTasksManager.onWriteCharacteristic();
  }

  @Override
  public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState)
  {
    new StringBuilder("onConnectionStateChange() : status - ").append(status).append(" , newState - ").append(newState);
    // Only status 0 (GATT_SUCCESS), or a disconnect with any status, with a non-null gatt is acted on.
    if (((status == 0) || (newState == 0)) && (gatt != null))
    {
      BluetoothDevice device = gatt.getDevice();
      if (device != null)
      {
        // 2 = connected, 0 = disconnected, 1 = connecting
        if (2 == newState)
        {
          // The device is not yet recorded as connected; that happens in onServicesDiscovered
          // after discovery succeeds.
          gatt.discoverServices();
        }
        else if (newState == 0)
        {
          // The gatt leaves the map and its pending tasks are dropped before close, so no queued
          // read or write is started on a closed gatt; the manager is notified last.
          removeConnectedBLEGatt(gatt);
          this.mReadTasksManager.removeReadCharacteristicTask(device);
          this.mWriteTasksManager.removeWriteCharacteristicTask(device);
          gatt.close();
          this.mYunOSBLEManager.onBLEDeviceDisconnected(device);
        }
        else if (1 == newState)
        {
          // A connecting device is not added to the map.
          this.mYunOSBLEManager.onBLEDeviceConnecting(device);
        }
      }
    }
  }

  @Override
  public void onServicesDiscovered(BluetoothGatt gatt, int status)
  {
    // If discovery fails, the device is never recorded and onBLEDeviceConnected is not called.
    if ((status == 0) && (gatt != null))
    {
      BluetoothDevice device = gatt.getDevice();
      if (device != null)
      {
        addConnectedBLEGatt(gatt);
        enableNotificationFeedback(gatt);
        this.mYunOSBLEManager.onBLEDeviceConnected(device);
      }
    }
  }
}
