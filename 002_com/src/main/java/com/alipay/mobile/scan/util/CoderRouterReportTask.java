/*
 * Builds and sends one behaviour-log event for the route taken by the code-router activity branch,
 * with the route type as the first parameter and two optional extra values; as a Runnable it can
 * do the logging off the caller's thread.
 */
package com.alipay.mobile.scan.util;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * CoderRouterActivity分支的上报
 * 
 */
public final class CoderRouterReportTask implements Runnable {
    private final String routeType;
    private final String extraParam2;// 预留的Param 2
    private final String extraParam3;// 预留的Param 3

    public CoderRouterReportTask(String routeType, String extraParam2, String extraParam3) {
        this.routeType = routeType;
        this.extraParam2 = extraParam2;
        this.extraParam3 = extraParam3;
    }

    @Override
    public void run() {
        // 打行为日志
        Behavor pointBehor = new Behavor();
        pointBehor.setUserCaseID("android-scan-coder-router-activity");// userCaseId
        pointBehor.setSeedID("scan.ascra");// seedId
        pointBehor.setAppID("10000007");
        pointBehor.setParam1(routeType); // RouteType
        // Empty or null extras are skipped, so parameters 2 and 3 are set only when the caller
        // supplied text, while the route type is always set.
        if (!TextUtils.isEmpty(extraParam2)) {
            pointBehor.setParam2(extraParam2);
        }
        if (!TextUtils.isEmpty(extraParam3)) {
            pointBehor.setParam3(extraParam3);
        }
        pointBehor.setBehaviourPro("Scan");//行为日志的类别
        LoggerFactory.getBehavorLogger().event("event", pointBehor);
    }
}
