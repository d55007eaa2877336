/*
 * Runs in the background to collect the Wi-Fi scan string and, when one is available, log it as a
 * behavior event with the trade number.
 */
package com.alipay.mobile.onsitepay9.biz;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;

final class WifiReportTask implements Runnable {
    final Context context;
    final PaySuccessPageInfo pageInfo;

    WifiReportTask(Context context, PaySuccessPageInfo pageInfo) {
        this.context = context;
        this.pageInfo = pageInfo;
    }

    public final void run() {
        LoggerFactory.getTraceLogger().debug("LocationReporter", "report wifi state start");
        String wifiInfo = PaySuccessReporter.collectWifiScanInfo(this.context);
        // A null result (no permission, Wi-Fi off or no scans) skips the log; the start and end
        // debug lines still appear.
        if (wifiInfo != null) {
            BehaviorLogUtils.logClick("UC_FFC_20160804_171630_01", "pay_succ_wifi", this.pageInfo.tradeNum, wifiInfo, null);
            LoggerFactory.getTraceLogger().debug("LocationReporter", "tradeNum: " + this.pageInfo.tradeNum + ", wifi status: " + wifiInfo);
        }
        LoggerFactory.getTraceLogger().debug("LocationReporter", "report wifi state end");
    }
}
