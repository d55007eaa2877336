/*
 * Per-action record for PerformanceTimer, mapping point names to start times or elapsed
 * milliseconds.
 */
package com.alipay.mobile.onsitepay9.utils;

import java.util.HashMap;
import java.util.Map;

final class TimingEntry {
    Map points = new HashMap();
    Long total  = Long.valueOf(0);
}
