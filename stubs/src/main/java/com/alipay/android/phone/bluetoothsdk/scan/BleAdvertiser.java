/*
 * Stand-in for the advertiser of the Bluetooth SDK bundle (Bluetooth LE advertising of a scanned
 * code to nearby phones), which this build does not have. Only the members the project calls.
 * Without the SDK nothing is sent.
 */
package com.alipay.android.phone.bluetoothsdk.scan;

import android.content.Context;

public class BleAdvertiser {

    private String advertisedCode;

    public BleAdvertiser(Context context) {
    }

    public void startMultipleAdvertise(String code) {
        advertisedCode = code;
    }

    public void stopMultipleAdvertise() {
        advertisedCode = null;
    }
}
