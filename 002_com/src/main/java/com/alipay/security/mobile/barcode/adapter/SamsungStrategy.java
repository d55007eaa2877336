/*
 * Delegates sending to WatchManager, which receives the address and data directly, so this
 * strategy keeps no device state of its own. Each call installs a callback that forwards replies
 * to onSuccess and reports onFail(-1). The data is handed to the manager at once rather than from
 * onConnected. disconnect() re-initialises the manager with the stored context before closing, so
 * init should have run first.
 */
package com.alipay.security.mobile.barcode.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.alipay.security.mobile.barcode.samsung.WatchCallback;
import com.alipay.security.mobile.barcode.samsung.WatchManager;

public class SamsungStrategy implements IWatchStrategy {
    private static final String TAG = "SamsungStrategy";
    private Context mContext;

    @Override
    public void disconnect() {
        WatchManager manager = WatchManager.instance();
        manager.init(mContext);
        manager.closeConnection();
    }

    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public int sendDataToDevice(final String address, String data, final BarcodeCallback callback) {
        int result = 0;

        final WatchManager manager = WatchManager.instance();
        // The manager is initialised with this strategy's context on every send.
        manager.init(mContext);
        manager.setWatchCallback(new WatchCallback() {

            @Override
            public void onDisconnected(BluetoothDevice device) {
                // A disconnect event with a null device is ignored, so the caller is not told of a
                // failure.
                if (device != null) {
                    if (callback != null) {
                        callback.onFail(-1);
                    }
                }

            }

            @Override
            public void onConnecting(BluetoothDevice device) {

            }

            @Override
            public void onConnected(BluetoothDevice device) {
            }

            @Override
            public void onGetDataFromDevice(String data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }
        });

        manager.sendDataToDevice(address, data);

        // The result is 0 in every case; replies and failures come only through the callback.
        return result;
    }
}
