package com.alipay.security.mobile.barcode.ble;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;

@TargetApi(18)
public class BLEGattCallback extends BluetoothGattCallback {
    private static final String TAG = "BLEGattCallback";

    private final Object mConnectedBLEGattsLock = new Object();
    /**
     * Keyed by device address, one gatt per address; only touched while holding
     * mConnectedBLEGattsLock.
     */
    private final HashMap<String, BluetoothGatt> mConnectedBLEGatts = new HashMap<String, BluetoothGatt>();

    private YunOSBLEManager mYunOSBLEManager;

    ReadCharacteristicTasksManager mReadTasksManager = new ReadCharacteristicTasksManager();
    WriteCharacteristicTasksManager mWriteTasksManager = new WriteCharacteristicTasksManager();

    public BLEGattCallback(YunOSBLEManager yunOSBLEManager){
        this.mYunOSBLEManager = yunOSBLEManager;
    }

    /**
     * Only watches get feedback notifications enabled; if the service or characteristic is
     * missing, this does nothing.
     */
    private void enableNotificationFeedback(BluetoothGatt gatt) {
        BluetoothDevice device = gatt.getDevice();
        if (BLEUtils.isWatch(device)) {
            BluetoothGattService service = gatt.getService(UUID.fromString(AliBLEUuid.NOTIFICATION_FEEDBACK_SERVICE));
            if (service != null) {
                BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID.fromString(AliBLEUuid.NOTIFICATION_FEEDBACK_CHARACTERISTIC));
                if (characteristic != null) {
                    gatt.setCharacteristicNotification(characteristic, true);
                }
            }
        }
    }

    /**
     * An empty address is ignored; a new gatt for an address already present replaces the old one.
     */
    private void addConnectedBLEGatt(BluetoothGatt gatt){
        synchronized (mConnectedBLEGattsLock) {
            if (gatt != null) {
                BluetoothDevice device = gatt.getDevice();
                String address = device.getAddress();
                if (TextUtils.isEmpty(address)) {
                    return;
                }
                if (mConnectedBLEGatts.containsKey(address)) {
                    mConnectedBLEGatts.remove(address);
                }
                mConnectedBLEGatts.put(address, gatt);
            }
        }
    }

    private void removeConnectedBLEGatt(BluetoothGatt gatt){
        synchronized (mConnectedBLEGattsLock) {
            if (gatt != null) {
                BluetoothDevice device = gatt.getDevice();
                String address = device.getAddress();
                if (TextUtils.isEmpty(address)) {
                    return;
                }
                mConnectedBLEGatts.remove(address);
            }
        }
    }

    /**
     * A null device or empty address counts as not connected.
     */
    public boolean isConnectedBLEDevice(BluetoothDevice device){
        synchronized (mConnectedBLEGattsLock) {
            if (device == null || TextUtils.isEmpty(device.getAddress())){
                return false;
            }
            return mConnectedBLEGatts.containsKey(device.getAddress());
        }
    }

    /**
     * Disconnects every tracked gatt and empties the map. Closing each gatt and notifying the
     * manager happen later, when onConnectionStateChange reports the disconnect.
     */
    public void disconnectAllDevices(){
        synchronized (mConnectedBLEGattsLock) {
            if (!mConnectedBLEGatts.isEmpty()) {
                Iterator<BluetoothGatt> it = mConnectedBLEGatts.values().iterator();
                BluetoothGatt gatt = null;
                while (it.hasNext()) {
                    gatt = it.next();
                    if (gatt != null) {
                        gatt.disconnect();
                    }
                }
                mConnectedBLEGatts.clear();
            }
        }
    }

    /**
     * Returns null for an address that is not tracked.
     */
    public BluetoothGatt getConnectedBLEGatt(String address) {
        synchronized (mConnectedBLEGattsLock) {
            return mConnectedBLEGatts.get(address);
        }
    }

    /**
     * Queued; runs right away only when no other write from any device is pending.
     */
    public void excuteWriteCharacteristic(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic characteristic, byte[] content){
        mWriteTasksManager.excuteWriteCharacteristic(bluetoothGatt, characteristic, content);
    }

    public void excuteReadCharacteristic(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic characteristic){
        mReadTasksManager.excuteReadCharacteristic(bluetoothGatt, characteristic);
    }

    /**
     * Callback indicating when GATT client has connected/disconnected to/from a remote GATT server.
     *
     * @param gatt  GATT client
     * @param status Status of the connect or disconnect operation. {@link BluetoothGatt#GATT_SUCCESS} if the operation succeeds.
     * @param newState Returns the new connection state. Can be one of {@link BluetoothProfile#STATE_DISCONNECTED} or {@link BluetoothProfile#STATE_CONNECTED}
     */
    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        // Failed status changes are dropped unless they report a disconnect, which is cleaned up below.
        if (gatt == null || (status != BluetoothGatt.GATT_SUCCESS && BluetoothProfile.STATE_DISCONNECTED != newState)) {
            return;
        }
        BluetoothDevice device = gatt.getDevice();
        if (device == null){
            return ;
        }
        // A link is not recorded as connected here; that waits until service discovery succeeds.
        if (BluetoothProfile.STATE_CONNECTED == newState) {
            gatt.discoverServices();
        }
        else if (BluetoothProfile.STATE_DISCONNECTED == newState) {
            // Drop the gatt from the map and both task queues before close() so no queued task
            // runs on a closed gatt; the manager is told last.
            removeConnectedBLEGatt(gatt);
            mReadTasksManager.removeReadCharacteristicTask(device);
            mWriteTasksManager.removeWriteCharacteristicTask(device);
            gatt.close();
            mYunOSBLEManager.onBLEDeviceDisconnected(device);
        }
        else if (BluetoothProfile.STATE_CONNECTING == newState) {
            mYunOSBLEManager.onBLEDeviceConnecting(device);
        }
    }

    /**
     * Callback invoked when the list of remote services, characteristics and descriptors for the remote device have been updated,
     * ie new services have been discovered.
     *
     * @param gatt GATT client invoked {@link BluetoothGatt#discoverServices}
     * @param status {@link BluetoothGatt#GATT_SUCCESS} if the remote device has been explored successfully.
     */
    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        if (status != BluetoothGatt.GATT_SUCCESS) {
            return;
        }
        if (gatt == null) {
            return;
        }
        BluetoothDevice device = gatt.getDevice();
        if (device == null){
            return ;
        }
        // Recorded before the manager is told, so isConnectedBLEDevice returns true inside
        // onBLEDeviceConnected.
        addConnectedBLEGatt(gatt);
        // 如果是WATCH 要将其FEEDBACK打开 接收通知服务
        enableNotificationFeedback(gatt);
        mYunOSBLEManager.onBLEDeviceConnected(device);
    }

    /**
     * Callback reporting the result of a characteristic read operation.
     *
     * @param gatt GATT client invoked {@link BluetoothGatt#readCharacteristic}
     * @param characteristic Characteristic that was read from the associated remote device.
     * @param status {@link BluetoothGatt#GATT_SUCCESS} if the read operation was completed successfully.
     */
    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // A failed read is reported with its status and no value, and the read queue advances.
        CharacteristicMsgObject object = new CharacteristicMsgObject();
        object.device = gatt.getDevice();
        object.serviceUuid = characteristic.getService().getUuid().toString();
        object.characteristicUuid = characteristic.getUuid().toString();
        // Copied so later changes to the characteristic leave this object unchanged; an empty
        // value becomes null.
        object.characteristicValue = status == BluetoothGatt.GATT_SUCCESS ? Utils.clonebytes(characteristic.getValue()) : null;
        object.status = status;

        // The manager hears the result before the next queued read starts.
        mYunOSBLEManager.onReadCharacteristic(object);
        mReadTasksManager.onReadCharacteristic();
    }

    /**
     * Callback indicating the result of a characteristic write operation.
     *
     * <p>If this callback is invoked while a reliable write transaction is in progress, the value 
     * of the characteristic represents the value reported by the remote device.
     * An application should compare this value to the desired value to be written. 
     * If the values don't match, the application must abort the reliable write transaction.
     * @param gatt GATT client invoked {@link BluetoothGatt#writeCharacteristic}
     * @param characteristic Characteristic that was written to the associated remote device.
     * @param status The result of the write operation {@link BluetoothGatt#GATT_SUCCESS} if the operation succeeds.
     */
    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // Writes are reported whatever their status, and the write queue always advances.
        CharacteristicMsgObject object = new CharacteristicMsgObject();
        object.device = gatt.getDevice();
        object.serviceUuid = characteristic.getService().getUuid().toString();
        object.characteristicUuid = characteristic.getUuid().toString();
        object.characteristicValue = Utils.clonebytes(characteristic.getValue());
        object.status = status;

        mYunOSBLEManager.onWriteCharacteristic(object);
        mWriteTasksManager.onWriteCharacteristic();
    }

    /**
     * Callback triggered as a result of a remote characteristic notification.
     *
     * @param gatt GATT client the characteristic is associated with
     * @param characteristic Characteristic that has been updated as a result of a remote notification event.
     */
    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        CharacteristicMsgObject object = new CharacteristicMsgObject();
        object.device = gatt.getDevice();
        object.serviceUuid = characteristic.getService().getUuid().toString();
        object.characteristicUuid = characteristic.getUuid().toString();
        object.characteristicValue = Utils.clonebytes(characteristic.getValue());

        // 回复接收到feedback 并且是feedback characteristic回复
        if (AliBLEUuidUtils.isNotificationFeedbackCharacteristicUuid(object.characteristicUuid)) {
            mYunOSBLEManager.onNotificationFeedback(object);
        }
        mYunOSBLEManager.onChangedCharacteristic(object);
    }
}
