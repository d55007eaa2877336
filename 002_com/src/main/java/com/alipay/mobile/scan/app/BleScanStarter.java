/*
 * Background task queued from ScanApplication.onCreate. It reads the BLE switch from AppConfig and
 * stores it in the application's bleScanEnabled field, which onDestroy consults. It starts the
 * BleManager scanner only when the switch is on.
 */
package com.alipay.mobile.scan.app;

import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.phone.scancode.ble.BleManager;
import com.alipay.phone.scancode.config.AppConfig;

final class BleScanStarter implements Runnable {

    final ScanApplication application;

    BleScanStarter(ScanApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        application.bleScanEnabled = AppConfig.isBleScanEnabled();
        if (application.bleScanEnabled) {
            BleManager bleManager = BleManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext());
            Logger.d("BleManager", "startScanCode");
            bleManager.scanner.startScan();
        }
    }
}
