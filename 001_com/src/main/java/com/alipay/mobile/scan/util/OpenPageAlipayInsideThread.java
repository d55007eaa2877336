/*
 * Logs one open-page behaviour event with three caller-supplied strings. The strings are stored at
 * construction and copied into the event's first three parameters when run() executes.
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class OpenPageAlipayInsideThread extends Thread {
    final String info1;
    final String info2;
    final String info3;


    OpenPageAlipayInsideThread(String info1, String info2, String info3) {
        this.info1 = info1;
        this.info2 = info2;
        this.info3 = info3;
    }


    @Override
    public final void run() {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("android-scan-alipay-inside"); //埋点标ID
        behavor.setSeedID("scan.ssai"); // 点位ID
        behavor.setAppID("10000007");//服务号
        behavor.setParam1(info1);//页面名字
        // The second and third values are not checked, so null inputs go straight to the Behavor
        // setters.
        behavor.setParam2(info2);
        behavor.setParam3(info3);
        LoggerFactory.getBehavorLogger().event("openPage", behavor);
    }
}
