/*
 * Handles screen broadcasts for ScreenOnOffService and may ask the gesture service to validate a
 * gesture when the screen turns off. Each broadcast first refreshes the service's gestureService
 * and configService fields, which ScreenOnOffService shares, and then reads the top task through
 * the service's activityManager. Any failure, such as an empty task list or a null action, is
 * caught and logged.
 */
package com.alipay.mobile.security.gesture.service;

import android.app.ActivityManager.RunningTaskInfo;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ui.ActivityHelper;
import com.alipay.mobile.framework.service.ext.security.GestureService;
import com.alipay.mobile.security.gesture.util.GestureDataCenter;

final class ScreenOnOffReceiver extends BroadcastReceiver {
    final ScreenOnOffService service;

    ScreenOnOffReceiver(ScreenOnOffService screenOnOffService) {
        this.service = screenOnOffService;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        LoggerFactory.getTraceLogger().debug("ScreenOnOffService", "\u6536\u5230\u4e86\u9501\u5c4f\u5e7f\u64ad isBackgroundRunning: " + ActivityHelper.isBackgroundRunning());
        // Looked up again on every broadcast, so these fields reflect the current service
        // registry.
        this.service.gestureService = (GestureService) this.service.getMicroApplicationContext().findServiceByInterface(GestureService.class.getName());
        this.service.configService = (ConfigService) this.service.getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        try {
            // An empty task list makes get(0) throw; the catch logs it and the call ends.
            RunningTaskInfo runningTaskInfo = this.service.activityManager.getRunningTasks(1).get(0);
            ComponentName componentName = runningTaskInfo.topActivity;
            // All five conditions must hold: the action is "android.intent.action.SCREEN_OFF"
            // ignoring case, the app is not running in the background, the strategy allows it, the
            // top activity is known, and its class name is outside the
            // "com.alipay.android.app.activity" prefix.
            if (intent.getAction().equalsIgnoreCase("android.intent.action.SCREEN_OFF") && !ActivityHelper.isBackgroundRunning() && GestureDataCenter.getInstance().gestureStrategyScreenOff() && componentName != null && !componentName.getShortClassName().startsWith("com.alipay.android.app.activity")) {
                // A config value of "YES", in any letter case, turns off validation on screen off.
                if (this.service.configService != null && "YES".equalsIgnoreCase(this.service.configService.getConfig("GESTURE_SCREENONOFF_SWITCH"))) {
                    LoggerFactory.getTraceLogger().debug("ScreenOnOffService", "do not validateGesture when ScreenOnOff");
                    return;
                }
                LoggerFactory.getTraceLogger().debug("ScreenOnOffService", "\u6536\u5230\u4e86\u9501\u5c4f\u5e7f\u64ad\u540e\u8c03\u8d77\u624b\u52bf");
                this.service.gestureService.validateGesture();
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("ScreenOnOffService", e);
        }
    }
}
