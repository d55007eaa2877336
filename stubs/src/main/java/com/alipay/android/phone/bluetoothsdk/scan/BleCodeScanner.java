/*
 * Stand-in for the code scanner of the Bluetooth SDK bundle (Bluetooth LE scanning for codes
 * that nearby phones advertise), which this build does not have. Only the members the project
 * calls. Without the SDK no scan runs, so the listener never hears of a code.
 */
package com.alipay.android.phone.bluetoothsdk.scan;

import android.content.Context;

public class BleCodeScanner {

    public interface ScanListener {
        void onCodeFound(String code);
    }

    private ScanListener scanListener;
    private boolean scanning;

    public BleCodeScanner(Context context) {
    }

    public void setScanListener(ScanListener listener) {
        this.scanListener = listener;
    }

    public void startScan() {
        scanning = true;
    }

    public void stopScan() {
        scanning = false;
    }
}
