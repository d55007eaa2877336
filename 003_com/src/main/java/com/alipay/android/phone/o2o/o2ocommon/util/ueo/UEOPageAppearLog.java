/*
 * Measures how long a page takes to appear. onCreatePage stamps the uptime clock, and commitLog,
 * if a stamp is pending, sends one behaviour event with the page id, elapsed milliseconds and a
 * cache flag, then clears the stamp; cancelLog clears it without logging.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.ueo;

import android.os.SystemClock;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * @Description: 记录createpageview的时长
 */
public class UEOPageAppearLog {

    /**
     * Zero means no measurement is pending, so commitLog does nothing.
     */
    private long mCreatePageTime = 0;

    public void onCreatePage() {
        mCreatePageTime = SystemClock.uptimeMillis();
    }

    public void cancelLog() {
        mCreatePageTime = 0;
    }

    /***
     * 当createpageview的时候记录时间，性能打点
     *
     * @param pageId
     * @param isFromCache 是否是从缓存中加载出来
     */
    public void commitLog(String pageId, boolean isFromCache) {
        if (mCreatePageTime > 0) {
            // Elapsed uptime in milliseconds; for example, a start of 1000 and a commit at 1350
            // give "350".
            String delayTime = String.valueOf(SystemClock.uptimeMillis() - mCreatePageTime);

            Behavor.Builder builder = new Behavor.Builder("UC-KB");
            builder.setBehaviourPro("LORREZO").setSeedID("O2O_Perform_Page").setPageId("UEOPage").setLoggerLevel(1);
            builder.setParam1(pageId);
            builder.setParam2(delayTime);
            builder.setParam3(isFromCache ? "Y" : "N");
            LoggerFactory.getBehavorLogger().event("event", builder.build());

            // Clearing the stamp means a repeated commitLog without a new onCreatePage logs
            // nothing.
            mCreatePageTime = 0;

            if (CommonUtils.isDebug) {
                LogCatLog.d("UEO", "pageName:" + pageId + " openTime:" + delayTime + " fromCache:" + (isFromCache ? "Y" : "N"));
            }
        }
    }
}
