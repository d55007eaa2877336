// Stand-in for the discovery handler of a phone maker's location SDK (outside SDK). Only the
// members the project calls.
package com.xiaomi.metoknlp.devicediscover;

import android.os.Handler;
import android.os.Looper;

class DiscoveryHandler extends Handler {
    final DeviceDiscoverManager manager;

    DiscoveryHandler(DeviceDiscoverManager manager) {
        super(Looper.getMainLooper());
        this.manager = manager;
    }
}
