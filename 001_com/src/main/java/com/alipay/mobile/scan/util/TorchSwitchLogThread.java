/*
 * Logs a torch switch as one behaviour event whose case ID ends in on or off, depending on the
 * flag given at construction.
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class TorchSwitchLogThread extends Thread {
    final boolean torchOn;

    TorchSwitchLogThread(boolean torchOn) {
        this.torchOn = torchOn;
    }

    @Override
    public final void run() {
        Behavor behavor = new Behavor();
        // Example: torchOn true gives "android-scan-torch-switch-on", and false gives
        // "android-scan-torch-switch-off".
        behavor.setUserCaseID("android-scan-torch-switch-" + (torchOn ? "on" : "off")); //埋点标ID
        behavor.setSeedID("scan.ssasns"); // 点位ID
        behavor.setAppID("10000007");//服务号
        LoggerFactory.getBehavorLogger().event("openPage", behavor);
    }
}
