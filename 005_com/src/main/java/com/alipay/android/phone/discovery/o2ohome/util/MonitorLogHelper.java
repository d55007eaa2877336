/*
 * Records O2O_ResponseTime performance points with two labels and an elapsed time as the third
 * parameter. Both methods drop the record when either label is empty.
 */
package com.alipay.android.phone.discovery.o2ohome.util;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;

public class MonitorLogHelper {
    public static void performance(String param1, String param2, long time) {
        if (!TextUtils.isEmpty(param1) && !TextUtils.isEmpty(param2)) {
            // Builder form: for example, performance("O2OHOME", "BirdNest_Rsp", 120) sets param3
            // to "120".
            new Performance.Builder().setSubType("O2O_ResponseTime").setParam1(param1).setParam2(param2).setParam3(String.valueOf(time)).performance(PerformanceID.MONITORPOINT_PERFORMANCE);
        }
    }

    /**
     * Builds the same record by hand so that one extra key/value pair can be attached. The extra
     * is added only when both key and value are non-empty, and the record is sent through the
     * monitor logger.
     */
    public static void performanceExt(String param1, String param2, long time, String extKey, String extValue) {
        if (!TextUtils.isEmpty(param1) && !TextUtils.isEmpty(param2)) {
            Performance performance = new Performance();
            performance.setSubType("O2O_ResponseTime");
            performance.setParam1(param1);
            performance.setParam2(param2);
            performance.setParam3(String.valueOf(time));
            if (!(TextUtils.isEmpty(extKey) || TextUtils.isEmpty(extValue))) {
                performance.addExtParam(extKey, extValue);
            }
            LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance);
        }
    }
}
