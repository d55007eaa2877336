/*
 * Reports a multi-code scan result as one behaviour-log event, carrying the number of codes found
 * and all of them joined into one string.
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.mascanengine.MultiMaScanResult;

public final class MultiCodeReportTask implements Runnable {
    private final MultiMaScanResult result;

    public MultiCodeReportTask(MultiMaScanResult result) {
        this.result = result;
    }

    @Override
    public void run() {
        Behavor pointBehor = new Behavor();
        pointBehor.setUserCaseID("android-scan-multi-code");// userCaseId
        pointBehor.setSeedID("scan.asmc");// seedId
        pointBehor.setAppID("10000007");
        // Requires result and its maScanResults array to be non-null, or run() throws.
        pointBehor.setParam1(String.valueOf(result.maScanResults.length));
        // Each entry's string form is followed by ';', so two results give param1 "2" and param2
        // "<first>;<second>;", and an empty array gives "0" and an empty string.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < result.maScanResults.length; i++) {
            sb.append(result.maScanResults[i]);
            sb.append(";");
        }
        pointBehor.setParam2(sb.toString());

        pointBehor.setBehaviourPro("Scan");//行为日志的类别
        LoggerFactory.getBehavorLogger().event("event", pointBehor);
    }
}
