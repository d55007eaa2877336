/*
 * Sends one behaviour event saying that adding a shortcut is not supported. The logging leaves the
 * caller's thread only if the caller uses start() rather than run().
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class AddShortcutNotSupportLogThread extends Thread {

    @Override
    public final void run() {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("android-scan-add-shortcut-not-support"); //埋点标ID
        behavor.setSeedID("scan.ssasns"); // 点位ID
        behavor.setAppID("10000007");//服务号
        LoggerFactory.getBehavorLogger().event("openPage", behavor);
    }
}
