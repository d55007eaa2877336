/*
 * Reports an SpmTracker exposure for the minute K-line chart, using the same tracking id as the
 * click in MinuteKLineGestureListener and the params map given at construction.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.belrovia.wealth.stockcommon.constant.Constants;

import java.util.Map;

final class SpmExposeRunnable2 implements Runnable {
    final Map spmParams;
    final AFWSDMinuteTypeKLine kLine;

    SpmExposeRunnable2(AFWSDMinuteTypeKLine aFWSDMinuteTypeKLine, Map map) {
        this.kLine = aFWSDMinuteTypeKLine;
        this.spmParams = map;
    }

    public final void run() {
        SpmTracker.expose(this, "SJS64.P2467.c3778.d5712", Constants.MONITOR_BIZ_CODE, this.spmParams);
    }
}
