/*
 * Records one behaviour-log event for an album-control action: where the click came from, which
 * action was taken and how long it took. The constructor captures the values, and run() builds and
 * sends the event, so an executor can run it off the caller's thread.
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class AlbumControlReportTask implements Runnable {
    // 点击来源
    private final String sourceType;
    // 相册控件的操作
    private final String albumAction;
    // 耗时
    private final long costTime;

    /**
     * No checks are made here; the two strings and the cost time go to the event as given.
     */
    AlbumControlReportTask(String sourceType, String albumAction, long costTime) {
        this.sourceType = sourceType;
        this.albumAction = albumAction;
        this.costTime = costTime;
    }

    @Override
    public void run() {
        // 打行为日志
        Behavor pointBehor = new Behavor();
        pointBehor.setUserCaseID("android-scan-album-control");// userCaseId
        pointBehor.setSeedID("scan.asac");// seedId
        pointBehor.setAppID("10000007");
        pointBehor.setParam1(sourceType);
        pointBehor.setParam2(albumAction);
        pointBehor.setParam3(String.valueOf(costTime).toString());
        pointBehor.setBehaviourPro("Scan");//行为日志的类别
        LoggerFactory.getBehavorLogger().event("event", pointBehor);
    }
}
