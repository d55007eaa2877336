/*
 * Sends data through the BTAlipayDataManager instance for the stored context. Each call installs a
 * callback, then sends at once if the manager lists any connected BLE device, or otherwise
 * connects to the address and sends from onConnected. Unlike BLEStrategy, no address is compared,
 * so any connected device receives the data. Replies go to onSuccess and disconnections to
 * onFail(-1).
 */
package com.alipay.security.mobile.barcode.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.alipay.security.mobile.barcode.yunoswear.BTAlipayDataManager;
import com.alipay.security.mobile.barcode.yunoswear.YunOSBLECallback;

public class YunosStrategy implements IWatchStrategy {
    private static final String TAG = "YunosStrategy";
    private Context mContext;

    @Override
    public void disconnect() {
        try {
            // This uses the context from init; any exception is swallowed so that disconnect never
            // throws.
            BTAlipayDataManager.getInstance(mContext).disconnected();
        } catch (Exception e) {

        }
    }

    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public int sendDataToDevice(final String address, final String data, final BarcodeCallback callback) {
        int result = 0;

        final BTAlipayDataManager manager = BTAlipayDataManager.getInstance(mContext);
        manager.setYunOSBLECallback(new YunOSBLECallback() {

            @Override
            public void onDisconnected(BluetoothDevice device) {
                if (callback != null) {
                    callback.onFail(-1);
                }
            }

            @Override
            public void onConnecting(BluetoothDevice device) {

            }

            @Override
            public void onConnected(BluetoothDevice device) {

                // The data sent here is the value captured from the call that registered this
                // callback.
                manager.sendMessage(data);

            }

            @Override
            public void onReadDataFromDevice(String data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }
        });

        // A non-empty connected list is enough to send, whatever address was requested.
        if (manager.getConnectedBLEDevices().size() != 0) {
            manager.sendMessage(data);
        } else {
            manager.connect(address);
        }

        // The result is 0 in every case; the outcome is delivered through the callback.
        return result;
    }
}
