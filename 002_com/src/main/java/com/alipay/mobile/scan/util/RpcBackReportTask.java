/*
 * Sends one behaviour-log event after an RPC returns, with the cost time as its only parameter in
 * decimal text, so 350 is sent as "350"; it runs as a Runnable.
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * Rpc请求后的结果上报
 * 
 */
public final class RpcBackReportTask implements Runnable {
    private final long costTime;

    public RpcBackReportTask(long costTime) {
        this.costTime = costTime;
    }

    @Override
    public void run() {
        // 打行为日志
        Behavor pointBehor = new Behavor();
        pointBehor.setUserCaseID("android-scan-rpc-back");// userCaseId
        pointBehor.setSeedID("scan.asrb");// seedId
        pointBehor.setAppID("10000007");
        pointBehor.setParam1(String.valueOf(costTime)); // 耗时
        pointBehor.setBehaviourPro("Scan");//行为日志的类别
        LoggerFactory.getBehavorLogger().event("event", pointBehor);
    }
}
