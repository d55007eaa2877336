/*
 * Runnable that sends one behaviour event carrying a gray average as param1 and antValue as an
 * extra parameter named "ant".
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * 上报灰度相关的行为日志
 */
public final class GrayAverageReporter implements Runnable {
    final int grayAverage;
    final long antValue;

    public GrayAverageReporter(int grayAverage, long antValue) {
        this.grayAverage = grayAverage;
        this.antValue = antValue;
    }

    @Override
    public final void run() {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("scan.rgv");
        behavor.setSeedID("SCAN_RECORD_AVG_GRAY");
        behavor.setAppID("10000007");
        behavor.setBehaviourPro("Scan");
        // Both numbers are sent as decimal strings, for example a gray average of 87 becomes "87".
        behavor.setParam1(String.valueOf(grayAverage));
        behavor.addExtParam("ant", String.valueOf(antValue));
        
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }
}
