/*
 * Runnable that logs and then stops multiple advertising on the advertiser of the manager passed
 * at construction.
 */
package com.alipay.phone.scancode.ble;

import com.alipay.mobile.bqcscanservice.Logger;

/**
 * 停止广播任务
 */
public final class StopAdvertiseTask implements Runnable {

    final BleManager manager;
    public StopAdvertiseTask(BleManager manager){
        this.manager = manager;
    }

    @Override
    public void run() {
        Logger.d("BleManager", "stopAdvertise");
        manager.advertiser.stopMultipleAdvertise();
    }
}
