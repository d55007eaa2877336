/*
 * Reports a failed add-shortcut attempt as one behaviour event. The constructor stores the page
 * name, and run() builds a single Behavor record and hands it to the behaviour logger.
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class AddShortcutErrorLogThread extends Thread {
    final String pageName;

    AddShortcutErrorLogThread(String pageName) {
        this.pageName = pageName;
    }

    @Override
    public final void run() {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("android-scan-add-shortcut-error"); //埋点标ID
        behavor.setSeedID("scan.ssase"); // 点位ID
        behavor.setAppID("10000007");//服务号
        // The page name is not checked here, so a null name reaches setParam1 unchanged.
        behavor.setParam1(pageName);//页面名字
        LoggerFactory.getBehavorLogger().event("openPage", behavor);
    }
}
