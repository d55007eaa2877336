/*
 * Runnable that sends one scan-boot behaviour event with boot info and two time values.
 */
package com.alipay.mobile.scan.util;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * 上报扫码启动时间相关的行为日志
 */
public final class ScanBootReporter implements Runnable {
    final String bootInfo;
    final long timeOne;
    final long timeTwo;

    public ScanBootReporter(String bootInfo, long timeOne, long timeTwo) {
        this.bootInfo = bootInfo;
        this.timeOne = timeOne;
        this.timeTwo = timeTwo;
    }

    @Override
    public final void run() {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("UC-SCANAPP-1506171-11");
        behavor.setSeedID("ScanBoot");
        behavor.setAppID("10000007");
        // Each param is set only when it holds something: a null or empty bootInfo leaves param1
        // unset, and a time of zero or below leaves its param unset, so 0 is never sent as "0".
        if (!TextUtils.isEmpty(bootInfo)) {
            behavor.setParam1(bootInfo);            
        }
        if (timeOne > 0) {
            behavor.setParam2(String.valueOf(timeOne));                    
        }
        if (timeTwo > 0) {
            behavor.setParam3(String.valueOf(timeTwo));                                
        }
        behavor.setBehaviourPro("Scan");
        
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }
}
