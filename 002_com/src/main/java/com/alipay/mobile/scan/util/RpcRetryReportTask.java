/*
 * Logs an RPC retry as one behaviour event with three parameters: how many retries happened, the
 * retryFlag value and the maximum allowed retries. The fields are final and package-visible, set
 * once by the constructor.
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * RPC请求重试日志上报
 * 
 */
final class RpcRetryReportTask implements Runnable {
    // 重试了几次
    final int retryCount;
    // 是否最大重试次数
    final boolean retryFlag;
    // 最大重试次数
    final int maxRetry;

    RpcRetryReportTask(int retryCount, boolean retryFlag, int maxRetry) {
        this.retryCount = retryCount;
        this.retryFlag = retryFlag;
        this.maxRetry = maxRetry;
    }

    @Override
    public void run() {
        // 打行为日志
        Behavor pointBehor = new Behavor();
        pointBehor.setUserCaseID("android-scan-rpc-retry");// userCaseId
        pointBehor.setSeedID("scan.asrr");// seedId
        pointBehor.setAppID("10000007");
        pointBehor.setParam1(String.valueOf(retryCount));// 重试次数
        // The boolean becomes the text "true" or "false", so retryCount 3, retryFlag true and
        // maxRetry 3 give the parameters "3", "true" and "3".
        pointBehor.setParam2(String.valueOf(retryFlag)); // 是否达到最大重试次数
        pointBehor.setParam3(String.valueOf(maxRetry));// 最大重试次数
        pointBehor.setBehaviourPro("Scan");//行为日志的类别
        LoggerFactory.getBehavorLogger().event("event", pointBehor);
    }
}
