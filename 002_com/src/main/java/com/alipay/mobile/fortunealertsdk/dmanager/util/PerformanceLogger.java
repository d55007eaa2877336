/*
 * Sends one behaviour event per TimingInfo. The total duration goes in param1, and every recorded
 * mark goes in as an extra parameter. Nothing is logged when the info is null or lacks either the
 * "start" or the "end" key.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * @ClassName: PerformanceLogger
 * @Description: 耗时打点工具
 */

public final class PerformanceLogger {

    public static void logPerformance(String seed , TimingInfo timingInfo) {
        if (timingInfo == null) return ;
        // 先检查数据的合法性
        if (timingInfo.timestamps == null || timingInfo.timestamps.containsKey("start") == false || timingInfo.timestamps.containsKey("end") == false) {
            // 数据不合法
            return ;
        }
        // 打点
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("FORTUNEALERT");
        behavor.setUserCaseID("UC-ALERT_Performance");
        behavor.setSeedID(seed);
        long start = timingInfo.timestamps.get("start");
        long end = timingInfo.timestamps.get("end");
        // For example, start 100 and end 350 give param1 "250".
        long totalTiming = end - start;
        behavor.setParam1(String.valueOf(totalTiming));
        // The keys come out in the order they were recorded, since the map is a LinkedHashMap;
        // start and end are included as well.
        for (String key : timingInfo.timestamps.keySet()) {
            Long value = timingInfo.timestamps.get(key);
            if (value == null) continue;
            behavor.addExtParam(key, String.valueOf(value));
        }
        behavor.setLoggerLevel(2);
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }
}
