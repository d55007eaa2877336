/*
 * Logs a scan-service page opening as one open-page behaviour event that carries the page name
 * given at construction. It is built like the add-shortcut error event apart from its case and
 * seed IDs.
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class OpenPageLogThread2 extends Thread {
    final String pageName;

    OpenPageLogThread2(String pageName) {
        this.pageName = pageName;
    }

    @Override
    public final void run() {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("android-scan-service"); //埋点标ID
        behavor.setSeedID("scan.ss"); // 点位ID
        behavor.setAppID("10000007");//服务号
        behavor.setParam1(pageName);//页面名字
        LoggerFactory.getBehavorLogger().event("openPage", behavor);
    }
}
