/*
 * Stand-in for the bracelet screen's scan starter (the engine's bracelet pay channel and the link to
 * the bracelet are not rebuilt): it belongs to the screen whose device lists a scan fills.
 */
package com.alipay.android.app.hardwarepay.bracelet.activity;

class DeviceScanStarter {
    final HardwareHandleActivity activity;

    DeviceScanStarter(HardwareHandleActivity activity) {
        this.activity = activity;
    }
}
