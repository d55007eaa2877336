/*
 * Logs one click behaviour event under the scan-pick-pic case ID, with fixed seed and app IDs and
 * no parameters; start() keeps the logging off the caller's thread.
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class PickPicLogThread extends Thread {

    @Override
    public final void run() {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("scan-pick-pic"); //埋点标ID
        behavor.setSeedID("scan.ppr"); // 点位ID
        behavor.setAppID("10000007");//服务号
        LoggerFactory.getBehavorLogger().event("click", behavor);
    }
}
