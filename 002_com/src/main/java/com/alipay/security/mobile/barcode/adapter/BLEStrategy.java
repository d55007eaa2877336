/*
 * Sends one piece of data to a watch through YunOSBLEManager and reports the reply through a
 * BarcodeCallback. Each call registers a fresh callback. It then either sends at once to the
 * remembered device when the address matches, or starts a connection and sends from onConnected.
 * mYunosDevice is the state shared between the request path and the callbacks: it is set on
 * connect and cleared on disconnect events and by disconnect().
 */
package com.alipay.security.mobile.barcode.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.alipay.security.mobile.barcode.ble.YunOSBLECallback;
import com.alipay.security.mobile.barcode.ble.YunOSBLEManager;

public class BLEStrategy implements IWatchStrategy {
    private static final String TAG = "YunosStrategy";
    BluetoothDevice mYunosDevice;
    private Context mContext;

    @Override
    public void disconnect() {
        try {
            // The callback is detached before the devices are dropped, so the last request's
            // BarcodeCallback is no longer wired to the manager.
            YunOSBLEManager.instance().setYunOSBLECallback(null);
            YunOSBLEManager.instance().disconnectAllDevices();
        } catch (Exception e) {

        }

        // This still runs when the manager calls above throw, because those exceptions are
        // swallowed.
        mYunosDevice = null;
    }

    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public int sendDataToDevice(final String address, final String data, final BarcodeCallback callback) {
        int result = 0;

        final YunOSBLEManager manager = YunOSBLEManager.instance();
        manager.init(mContext);
        // The anonymous callback captures this call's data and BarcodeCallback, so events reach
        // whichever request registered last.
        manager.setYunOSBLECallback(new YunOSBLECallback() {

            @Override
            public void onDisconnected(BluetoothDevice device) {
                mYunosDevice = null;
                if (callback != null) {
                    callback.onFail(-1);
                }
            }

            @Override
            public void onConnecting(BluetoothDevice device) {

            }

            @Override
            public void onConnected(BluetoothDevice device) {
                mYunosDevice = device;

                manager.sendNotificationToBLEDevice(mYunosDevice, data);

            }

            @Override
            public void onReadDataFromDevice(String data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }
        });

        // Reuse happens only for the same address. For example, a device stored for "AA:BB" and a
        // request for "AA:BB" sends directly, while a request for "CC:DD" or a null mYunosDevice
        // starts a connection instead.
        if (mYunosDevice != null && mYunosDevice.getAddress().equals(address)) {
            manager.sendNotificationToBLEDevice(mYunosDevice, data);
        } else {
            manager.connectToBLEDevice(address, false);
        }

        // The result is 0 in every case; the real outcome arrives later through onSuccess or
        // onFail.
        return result;
    }
}
