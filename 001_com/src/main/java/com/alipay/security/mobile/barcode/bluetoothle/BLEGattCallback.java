package com.alipay.security.mobile.barcode.bluetoothle;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.text.TextUtils;

import java.util.Collection;
import java.util.HashMap;

/**
 * The GATT side of BLEManager: keeps the gatt of each connected device, queues the writes of a
 * message and reports connection changes and changed characteristics to the manager.
 */
public class BLEGattCallback extends BluetoothGattCallback
{
  /**
   * Keyed by device address and guarded by mConnectedBLEGattsLock. A gatt enters only after
   * service discovery succeeds and leaves on disconnect.
   */
  private final HashMap mConnectedBLEGatts = new HashMap();
  private final Object mConnectedBLEGattsLock = new Object();
  WriteCharacteristicTasksManager mWriteTasksManager = new WriteCharacteristicTasksManager();
  private BLEManager mBLEManager;

  public BLEGattCallback(BLEManager bleManager)
  {
    this.mBLEManager = bleManager;
  }

  private void addConnectedBLEGatt(BluetoothGatt gatt)
  {
    synchronized (this.mConnectedBLEGattsLock)
    {
      if (gatt != null)
      {
        String address = gatt.getDevice().getAddress();
        if (!TextUtils.isEmpty(address))
        {
          // A newer gatt for the same address replaces the earlier one.
          this.mConnectedBLEGatts.remove(address);
          this.mConnectedBLEGatts.put(address, gatt);
        }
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
   * Only requests disconnection; each gatt is closed when its disconnected state arrives.
   */
  public void disconnectAllDevices()
  {
    synchronized (this.mConnectedBLEGattsLock)
    {
      for (BluetoothGatt gatt : (Collection<BluetoothGatt>) this.mConnectedBLEGatts.values())
      {
        if (gatt != null)
          gatt.disconnect();
      }
      this.mConnectedBLEGatts.clear();
    }
  }

  public void excuteWriteCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value)
  {
    this.mWriteTasksManager.excuteWriteCharacteristic(gatt, characteristic, value);
  }

  /**
   * A null device drops the queued writes of every device.
   */
  public void removeWriteCharacteristic(BluetoothDevice device)
  {
    this.mWriteTasksManager.removeWriteCharacteristicTask(device);
  }

  public BluetoothGatt getConnectedBLEGatt(String address)
  {
    synchronized (this.mConnectedBLEGattsLock)
    {
      return (BluetoothGatt) this.mConnectedBLEGatts.get(address);
    }
  }

  @Override
  public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic)
  {
    CharacteristicMsgObject msgObject = new CharacteristicMsgObject();
    msgObject.device = gatt.getDevice();
    msgObject.serviceUuid = characteristic.getService().getUuid().toString();
    msgObject.characteristicUuid = characteristic.getUuid().toString();
    // A copy, so later updates to the characteristic cannot change what the manager reads.
    msgObject.characteristicValue = Utils.clonebytes(characteristic.getValue());
    this.mBLEManager.onChangedCharacteristic(msgObject);
  }

  /**
   * Every write result, failed ones included, starts the next queued write.
   */
  @Override
  public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status)
  {
    this.mWriteTasksManager.onWriteCharacteristic();
  }

  @Override
  public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState)
  {
    // Only status 0 (GATT_SUCCESS), or a disconnect with any status, with a gatt is acted on.
    if (((status == 0) || (newState == 0)) && (gatt != null))
    {
      BluetoothDevice device = gatt.getDevice();
      if (device != null)
      {
        // 2 = connected, 0 = disconnected, 1 = connecting
        if (2 == newState)
        {
          // The device counts as connected only once its services are discovered.
          gatt.discoverServices();
        }
        else if (newState == 0)
        {
          removeConnectedBLEGatt(gatt);
          this.mWriteTasksManager.removeWriteCharacteristicTask(device);
          gatt.close();
          this.mBLEManager.onBLEDeviceDisconnected(device);
        }
        else if (1 == newState)
        {
          this.mBLEManager.onBLEDeviceConnecting(device);
        }
      }
    }
  }

  @Override
  public void onServicesDiscovered(BluetoothGatt gatt, int status)
  {
    if ((status == 0) && (gatt != null))
    {
      BluetoothDevice device = gatt.getDevice();
      if (device != null)
      {
        // Registered before the manager hears of it, so it can look the gatt up at once.
        addConnectedBLEGatt(gatt);
        this.mBLEManager.onBLEDeviceConnected(device);
      }
    }
  }
}
