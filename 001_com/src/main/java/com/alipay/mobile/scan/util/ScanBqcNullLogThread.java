/*
 * Logs one behaviour event under the scan-bqc-null case ID with no parameters. It uses the generic
 * "event" action rather than "openPage" or "click".
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class ScanBqcNullLogThread extends Thread {

    @Override
    public final void run() {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("scan-bqc-null"); //埋点标ID
        behavor.setSeedID("scan.gbn"); // 点位ID
        behavor.setAppID("10000007");//服务号
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }
}
