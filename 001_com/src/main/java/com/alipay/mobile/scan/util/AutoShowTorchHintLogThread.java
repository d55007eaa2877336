/*
 * Logs one behaviour event when the torch hint is shown automatically. It matches the auto-hide
 * event except for the case ID.
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class AutoShowTorchHintLogThread extends Thread {

    @Override
    public final void run() {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("android-scan-auto-show-torch-hint"); //埋点标ID
        behavor.setSeedID("scan.ssasns"); // 点位ID
        behavor.setAppID("10000007");//服务号
        LoggerFactory.getBehavorLogger().event("openPage", behavor);
    }
}
