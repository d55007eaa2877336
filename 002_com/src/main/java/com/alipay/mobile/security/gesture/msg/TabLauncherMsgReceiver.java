/*
 * Turns launcher broadcasts into gesture-lock checks: a launcher status change reporting
 * "state=onResume" or a tab switch yields a tab id, and GestureDataCenter decides from that id
 * whether GestureService should start the gesture screen. Null intents are ignored, and any
 * exception during handling is logged rather than propagated.
 */
package com.alipay.mobile.security.gesture.msg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.security.GestureService;
import com.alipay.mobile.security.gesture.util.GestureDataCenter;

public class TabLauncherMsgReceiver extends BroadcastReceiver {

    private final String tag = "TabLauncherMsgReceiver";
    /**
     * Compared exactly against the "data" extra, so only the resume state of the launcher triggers
     * a check.
     */
    private final String resumeState = "state=onResume";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            try {
                String action = intent.getAction();
                LoggerFactory.getTraceLogger().debug(tag, "action: " + action);
                if ("com.alipay.mobile.LAUNCHER_STATUS_CHANGED".equals(action)) {
                    // Other states, such as a pause, fall through without any gesture check.
                    if (this.resumeState.equals(intent.getStringExtra("data"))) {
                        // For status changes the tab id comes from "extra", while tab changes
                        // carry it in "data".
                        String tabId = intent.getStringExtra("extra");
                        LoggerFactory.getTraceLogger().debug(tag, "tabId: " + tabId);
                        // The service is looked up on every broadcast; if it is not available,
                        // nothing happens.
                        GestureService gestureService = (GestureService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(GestureService.class.getName());
                        if (gestureService != null) {
                            // The strategy's boolean result alone decides whether
                            // startGestureIfNecessary(false) runs for this tab.
                            if (GestureDataCenter.getInstance().gestureStrategyTabLauncher(tabId)) {
                                gestureService.startGestureIfNecessary(false);
                                return;
                            }
                            return;
                        }
                    }
                } else if ("com.alipay.mobile.LAUNCHER_TAB_CHANGED".equals(action)) {
                    // A tab switch needs no resume state, so the check runs on every tab change.
                    String tabId2 = intent.getStringExtra("data");
                    LoggerFactory.getTraceLogger().debug(tag, "tabId: " + tabId2);
                    GestureService gestureService = (GestureService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(GestureService.class.getName());
                    if (gestureService != null) {
                        if (GestureDataCenter.getInstance().gestureStrategyTabLauncher(tabId2)) {
                            gestureService.startGestureIfNecessary(false);
                            return;
                        }
                        return;
                    }
                }
            } catch (Exception e) {
                // Catching here keeps a failed lookup or cast from escaping onReceive.
                LoggerFactory.getTraceLogger().error("StackTrace", e);
            }
        }
    }
}
