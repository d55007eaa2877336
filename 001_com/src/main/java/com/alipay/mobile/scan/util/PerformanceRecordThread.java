/*
 * Records how long a page operation took and whether it succeeded. The event carries three string
 * parameters: the page name, the cost and the success flag.
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class PerformanceRecordThread extends Thread {

    final String pageName;
    final long costTime;
    final boolean success;


    PerformanceRecordThread(String pageName, long costTime, boolean success) {
        this.pageName = pageName;
        this.costTime = costTime;
        this.success = success;
    }


    @Override
    public final void run() {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("scan-service-record-performance"); //埋点标ID
        behavor.setSeedID("scan.ssrp"); // 点位ID
        behavor.setAppID("10000007");//服务号
        behavor.setParam1(pageName);//页面名字
        // String.valueOf turns the values into text. For example, a cost of 350 becomes "350" and
        // success true becomes "true".
        behavor.setParam2(String.valueOf(costTime));
        behavor.setParam3(String.valueOf(success));
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }
}
