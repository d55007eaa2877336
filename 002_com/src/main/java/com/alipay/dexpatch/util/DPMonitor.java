/*
 * Static reporting facade that forwards footprint and business reports to a DPMonitorImpl. impl
 * starts as null, so every report is dropped until setDPMonitorImpl installs one.
 */
package com.alipay.dexpatch.util;

import java.util.Map;

public class DPMonitor {

    public interface DPMonitorImpl {

        void footprint(String tag, String nodeName, String actionName, String nodeState, String nodeStateDetail, Map values);

        void mtBizReport(String module, String msgType, String message, Map values);

    }

    private static DPMonitorImpl impl = null;

    /**
     * Arguments are forwarded in order, so module, operation, type, result and reason land in the
     * interface's tag, nodeName, actionName, nodeState and nodeStateDetail.
     */
    public static void footprint(String module, String operation, String type, String result, String reason, Map source) {
        if (impl != null) {
            impl.footprint(module, operation, type, result, reason, source);
        }
    }

    public static void mtBizReport(String module, String msgType, String message, Map source) {
        if (impl != null) {
            impl.mtBizReport(module, msgType, message, source);
        }
    }

    public static void setDPMonitorImpl(DPMonitorImpl impl) {
        DPMonitor.impl = impl;
    }

}
