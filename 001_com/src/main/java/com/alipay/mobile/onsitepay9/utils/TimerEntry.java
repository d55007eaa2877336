/*
 * Holds one action's step timings for PerformanceTimer, mapping each step label to a start time or
 * an elapsed duration.
 */
package com.alipay.mobile.onsitepay9.utils;

import java.util.HashMap;
import java.util.Map;

final class TimerEntry
{
    Map<String, Long> timestamps;
    Long total;

    TimerEntry()
    {
        timestamps = new HashMap<String, Long>();
        total = Long.valueOf(0L);
    }
}
