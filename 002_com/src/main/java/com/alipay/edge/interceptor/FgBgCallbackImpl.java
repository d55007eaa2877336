/*
 * Posts a foreground user action to the edge risk analyzer each time the process returns to the
 * foreground, using the context last stored in the shared FgBgFilter; a move to the background is
 * only logged.
 */
package com.alipay.edge.interceptor;

import com.alipay.edge.face.EdgeRiskAnalyzer;
import com.alipay.mobile.common.fgbg.ProcessFgBgWatcher;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.HashMap;

final class FgBgCallbackImpl
        implements ProcessFgBgWatcher.FgBgCallback {
    public final void onMoveToBackground(String processName) {
        LoggerFactory.getTraceLogger().info("FgBgFilter", "onMoveToBackground");
    }

    public final void onMoveToForeground(String processName) {
        try {
            LoggerFactory.getTraceLogger().info("FgBgFilter", "onMoveToForeground");

            String actionName = "foreground";
            LoggerFactory.getTraceLogger().info("FgBgFilter", "postUA ua " + actionName);
            EdgeRiskAnalyzer.getInstance(FgBgHolder.fgBgFilter.context).postUserAction(actionName, new HashMap());
        } catch (Throwable ignored) {

        }
    }

}
