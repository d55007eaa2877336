/*
 * Receives codes from the scanner and keeps each distinct code once in the manager's found set.
 * Each newly seen code is handed to a background task that reports it.
 */
package com.alipay.phone.scancode.ble;

import com.alipay.android.phone.bluetoothsdk.scan.BleCodeScanner;
import com.alipay.mobile.bqcscanservice.Logger;
import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * 蓝牙发现二维码监听
 */
final class BleCodeListener implements BleCodeScanner.ScanListener{

    final BleManager manager;

    BleCodeListener(BleManager manager){
        this.manager = manager;
    }

    @Override
    public void onCodeFound(String code) {
        Logger.d("BleManager", "onCodeFound:" + code);
        // The null check covers the state after BleManager.release(), which sets foundCodes to
        // null. A code already in the set is dropped, so each code is reported at most once while
        // the set lives.
        if(manager.foundCodes != null && !manager.foundCodes.contains(code)){
            manager.foundCodes.add(code);
            // 上报日志
            BackgroundExecutor.execute(new CodeFoundLogTask(code));
        }
    }
}
