/*
 * Static entry points that pass H5 SEM click and exposure events unchanged to the SemMonitor
 * singleton.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.semmonitor.core.sem;

import java.util.Map;

public class H5SemTracker {
    public static void semClick(String pageId, String semId, Map extParams, String bizType) {
        SemMonitor.INSTANCE.semClick(pageId, semId, extParams, bizType);
    }
    public static void semExpo(String pageId, String semId, Map extParams, String bizType) {
        SemMonitor.INSTANCE.semExpo(pageId, semId, extParams, bizType);
    }
}
