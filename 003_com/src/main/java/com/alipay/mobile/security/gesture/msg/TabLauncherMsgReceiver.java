/*
 * Listens for launcher broadcasts and, when a tab is resumed or switched to, asks
 * GestureDataCenter whether that tab's gesture strategy applies and, if it does, asks the gesture
 * service to start the gesture check. Both branches look up GestureService by interface name from
 * the micro application context on every broadcast. A missing service skips the strategy check.
 * Exceptions thrown during handling are logged rather than passed on.
 */
package com.alipay.mobile.security.gesture.msg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.security.GestureService;
import com.alipay.mobile.security.gesture.util.GestureDataCenter;

public class TabLauncherMsgReceiver extends BroadcastReceiver{
    private final String logTag = "TabLauncherMsgReceiver";
    
    private final String resumeState = "state=onResume";
    
    public void onReceive(Context context, Intent intent) {
        if (intent == null)
            return;
        try {
            String action = intent.getAction();
            LoggerFactory.getTraceLogger().debug(logTag, "action: " + action);
            if ("com.alipay.mobile.LAUNCHER_STATUS_CHANGED".equals(action)) {
                String data = intent.getStringExtra("data");
                // The constant is the receiver of equals, so a missing "data" extra simply fails
                // the match instead of throwing.
                if (resumeState.equals(data)) {
                    // Status-change broadcasts carry the tab id in "extra", while tab-change
                    // broadcasts carry it in "data".
                    String tabId = intent.getStringExtra("extra");
                    LoggerFactory.getTraceLogger().debug(logTag, "tabId: " + tabId);
                    GestureService gestureService = (GestureService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(GestureService.class.getName());
                    // The && short-circuits, so the tab strategy is only evaluated when the
                    // service was found.
                    if ((gestureService != null) && GestureDataCenter.getInstance().gestureStrategyTabLauncher(tabId))
                        gestureService.startGestureIfNecessary(false);
                }
            } else if ("com.alipay.mobile.LAUNCHER_TAB_CHANGED".equals(action)) {
                String tabId = intent.getStringExtra("data");
                LoggerFactory.getTraceLogger().debug(logTag, "tabId: " + tabId);
                GestureService gestureService = (GestureService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(GestureService.class.getName());
                if ((gestureService != null) && GestureDataCenter.getInstance().gestureStrategyTabLauncher(tabId))
                    gestureService.startGestureIfNecessary(false);
            }
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().error("StackTrace", ex);
        }
    }

}
