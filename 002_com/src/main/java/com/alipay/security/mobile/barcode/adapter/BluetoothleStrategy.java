/*
 * Sends data to a watch through BLEManager after checking that the platform reports Bluetooth LE.
 * It connects only when no matching device is remembered. mDevice and bleCallback are static, so
 * they are shared by every instance; since BarcodeAdapter creates a new instance per request, a
 * device connected earlier can serve a later request. The sended flag and the identity check
 * against bleCallback make a connection event send at most once, and only for the newest request.
 */
package com.alipay.security.mobile.barcode.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.PackageManager;

import com.alipay.security.mobile.barcode.bluetoothle.BLECallback;
import com.alipay.security.mobile.barcode.bluetoothle.BLEManager;

public class BluetoothleStrategy implements IWatchStrategy {
    private static final String TAG = "BluetoothleStrategy";
    static BluetoothDevice mDevice;
    static BLECallback bleCallback;
    boolean sended = false;
    private Context mContext;

    @Override
    public void disconnect() {
        // Without a context or LE support, nothing is detached and mDevice is kept.
        if (mContext == null || !mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return;
        }
        try {
            BLEManager.instance().setBLECallback(null);
            BLEManager.instance().disconnectAllDevices();
        } catch (Exception e) {

        }

        mDevice = null;
    }

    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public int sendDataToDevice(final String address, final String data, final BarcodeCallback callback) {
        int result = 0;
        // This is reset for every request, so that the onConnected of this request can send once.
        sended = false;
        // Null or empty data returns 0 without touching the manager, so the caller sees success
        // with nothing sent.
        if (data == null || data.isEmpty()) {
            return result;
        }
        if (mContext == null || !mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            // Device does not support Bluetooth Low Energy
            result = -1;
            return result;
        }

        final BLEManager manager = BLEManager.instance();
        manager.init(mContext);
        // This is stored in the static field before it is registered, so that onConnected can tell
        // whether it is still the newest callback.
        bleCallback = new BLECallback() {

            @Override
            public void onDisconnected(BluetoothDevice device) {
                mDevice = null;
                if (callback != null) {
                    callback.onFail(-1);
                }
            }

            @Override
            public void onConnecting(BluetoothDevice device) {

            }

            @Override
            public void onConnected(BluetoothDevice device) {
                // "this" is the anonymous callback, so the lock serialises connection events per
                // callback. mDevice is recorded even when a stale callback returns early below.
                synchronized (this) {
                    mDevice = device;

                    // only the latest callback sends, and only once
                    if (this != bleCallback || sended) {
                        return;
                    }
                    manager.sendNotificationToBLEDevice(mDevice, data);
                    sended = true;
                }
            }

            @Override
            public void onReadDataFromDevice(String data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }
        };

        manager.setBLECallback(bleCallback);

        if (mDevice != null && mDevice.getAddress().equals(address)) {
            manager.sendNotificationToBLEDevice(mDevice, data);
            // Marking the data as sent stops a later onConnected for this callback from sending it
            // again.
            sended = true;
        } else {
            manager.connectToBLEDevice(address);
        }

        // 0 means the request started or was skipped for empty data; -1 is returned only for
        // missing LE support.
        return result;
    }
}
