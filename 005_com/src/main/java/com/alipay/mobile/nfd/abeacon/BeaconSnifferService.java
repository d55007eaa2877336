/*
 * Abstract framework external service for BLE beacon scanning: subclasses start a scan that
 * reports to a DeviceScanListener, stop it, and say whether BLE is supported. The lifecycle hooks
 * do nothing.
 */
package com.alipay.mobile.nfd.abeacon;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.ExternalService;

public abstract class BeaconSnifferService extends ExternalService {
    public abstract void startScanBeacons(DeviceScanListener listener);
    public abstract void stopScanBeacons();
    public abstract boolean isSupportBLE();

    @Override
    protected void onCreate(Bundle bundle) {
    }

    @Override
    protected void onDestroy(Bundle bundle) {
    }
}
