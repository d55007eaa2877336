/*
 * Holds one buffered monitor report; type 0 is a footprint, 1 a business report.
 */
package com.alipay.dexpatch.compat;

import java.util.Map;

class MonitorImpl$MonitorInfo {
    Map extras;
    String firstPart;
    String fifthPart;
    String fourthPart;
    String secondPart;
    String thirdPart;
    int type;

    MonitorImpl$MonitorInfo() {
    }
}
