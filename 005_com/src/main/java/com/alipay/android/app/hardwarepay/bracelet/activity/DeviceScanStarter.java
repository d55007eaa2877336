package com.alipay.android.app.hardwarepay.bracelet.activity;

/**
 * The bracelet scan of a bracelet screen: its scan results (DeviceScanReceiver) fill the screen's
 * device lists.
 */
class DeviceScanStarter {
    final HardwareHandleActivity activity;

    DeviceScanStarter(HardwareHandleActivity activity) {
        this.activity = activity;
    }
}
