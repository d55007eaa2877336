/*
 * Broadcast receiver that turns three framework actions into logging work. Coming to the
 * foreground sends a client event and starts the real-time task runner. A user-leave hint commits
 * counters and clears expired DAU data. A feedback broadcast forwards its message as a bugReport
 * event.
 */
package com.alipay.mobile.tianyanadapter.logging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.forerunner.db.CounterManager;
import com.alipay.mobile.tianyanadapter.logging.dau.DAUMonitor;
import com.alipay.mobile.tianyanadapter.logging.task.RealTimeTaskRunner;

public class LoggingLocalReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or an empty action is ignored before anything is logged.
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        LoggerFactory.getTraceLogger().info("LoggingLocalReceiver", "receive by intent: " + intent);
        try {
            String brought_to_foreground_action = "com.alipay.mobile.framework.BROUGHT_TO_FOREGROUND";
            // Actions are compared case-insensitively, and unknown ones only produce a warning.
            if (brought_to_foreground_action.equalsIgnoreCase(action)) {
                LoggerFactory.getLogContext().notifyClientEvent("ClientEvent_GotoForeground", null);

                RealTimeTaskRunner.getInstance().startRunner();
            } else if ("com.alipay.mobile.framework.USERLEAVEHINT".equalsIgnoreCase(action)){
                CounterManager.getInstance().commit();
                DAUMonitor.getInstance().clearExpireData();

            } else if ("com.alipay.android.broadcast.SEND_FEEDBACK".equalsIgnoreCase(action)) {
                if (intent != null) {
                    // If the extra is absent, getStringExtra returns null and that null is passed
                    // on as the message.
                    String feedback_msg = intent.getStringExtra("feedback_msg");
                    LoggerFactory.getLogContext().notifyClientEvent("bugReport", feedback_msg);
                }
            } else {
                LoggerFactory.getTraceLogger().warn("LoggingLocalReceiver", "no such action: " + action);
            }
        } catch (Throwable throwable) {
            // Exceptions from any handler are logged here, so they do not propagate out of
            // onReceive.
            LoggerFactory.getTraceLogger().error("LoggingLocalReceiver", throwable);
        }
    }
}
