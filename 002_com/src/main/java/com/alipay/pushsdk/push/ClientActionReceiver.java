package com.alipay.pushsdk.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.pushsdk.util.log.LogUtil;

/**
 * Registered by NotificationService for its CONNECT, KEEPLIVE and CHECK actions and for the
 * screen going on and off. Each becomes a trigger that ClientActionTriggerTask runs off the main
 * thread; the CHECK alarm is armed again each time it fires, and the held-back messages get a
 * chance to be shown.
 */
public class ClientActionReceiver extends BroadcastReceiver {
    static final String logTag = LogUtil.makeLogTag(ClientActionReceiver.class);

    /** How far ahead the held-back messages get an alarm, in seconds. */
    public static int checkInterval = 300;
    /** The CHECK alarm's interval while the app is in front, in seconds. */
    public static int fgAlarmInterval = 180;
    /** The CHECK alarm's interval while the app is in the background, in seconds. */
    public static int bgAlarmInterval = 600;

    final NotificationService service;

    public ClientActionReceiver(NotificationService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        LogUtil.d("ClientActionReceiver onReceive action=" + action);
        if (action == null) {
            return;
        }
        String packageName = context.getPackageName();
        String triggerType = null;
        if (action.equals(packageName + ".push.action.CONNECT")) {
            triggerType = "11";
        } else if (action.equals(packageName + ".push.action.KEEPLIVE")) {
            triggerType = "12";
        } else if (action.equals(packageName + ".push.action.CHECK")) {
            triggerType = "13";
            int interval = NotificationService.inBackground ? bgAlarmInterval : fgAlarmInterval;
            this.service.setCheckAlarm(interval * 1000L);
            DelayedPushMessageManager manager = DelayedPushMessageManager.getInstance(context);
            if (!manager.isEmpty()) {
                manager.tryTriggerNotify();
            }
        } else if (action.equals(Intent.ACTION_SCREEN_ON)) {
            triggerType = "15";
        } else if (action.equals(Intent.ACTION_SCREEN_OFF)) {
            // Nothing to connect when the screen goes off.
            return;
        }
        if (triggerType != null) {
            new Thread(new ClientActionTriggerTask(this, triggerType), "pClientAction").start();
        }
    }
}
