/*
 * Holds one action's phase timings and extra parameters for PerformanceTracker, in concurrent maps
 * created empty at construction.
 */
package com.alipay.mobile.scan.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ActionRecord {
    Long totalTime;
    Map stepTimes;
    Map params;

    ActionRecord() {
        this.stepTimes = new ConcurrentHashMap();
        this.params = new ConcurrentHashMap();
        this.totalTime = 0L;
    }
}
