/*
 * Runnable that sends one torch behaviour event with the torch status as param1 and antValue as
 * the "ant" extra parameter.
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * 开灯记录
 */
public final class TorchOpenReporter implements Runnable {
    final int torchStatus;
    final long antValue;

    public TorchOpenReporter(int torchStatus, long antValue) {
        this.torchStatus = torchStatus;
        this.antValue = antValue;
    }

    @Override
    public final void run() {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("android-scan-torch-open");
        behavor.setSeedID("scan.asto");
        behavor.setAppID("10000007");
        behavor.setBehaviourPro("Scan");
        // Both values go out as decimal strings, so a status of 1 becomes "1".
        behavor.setParam1(String.valueOf(torchStatus));
        behavor.addExtParam("ant", String.valueOf(antValue));
        
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }
}
