package com.alipay.mobile.scan.util;

import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * 相册扫码成功上报：来源和识别耗时，走相册控件的行为日志
 */
public final class AlbumScanReporter {

    /**
     * Reported in the background as the album action "scanSuccess" of the given source; the
     * decoded text itself is not sent.
     */
    public static void report(String code, long costTime, String sourceId) {
        BackgroundExecutor.execute(new AlbumControlReportTask(sourceId, "scanSuccess", costTime));
    }
}
