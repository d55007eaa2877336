/*
 * Turns framework broadcasts into A/B-test configuration work queued on the TaskScheduleService
 * under the name "process_abtest". onReceive checks the intent, looks up the scheduler in the
 * launcher's micro-application context, then dispatches by action. Login fetches experiment config
 * with DiversionType.BY_UID, and logout fetches it with BY_DID. Return to foreground runs
 * fetchExpConfigRegularly, and user-leave-hint runs dump. Each handler only enqueues a Runnable
 * that calls the ABTestConfigService singleton, so the real work happens later through the
 * scheduler and not inside the broadcast call.
 */
package com.alipay.android.phone.mobilesdk.abtest.handler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.abtest.impl.ABTestConfigService;
import com.alipay.android.phone.mobilesdk.abtest.model.DiversionType;
import com.alipay.android.phone.mobilesdk.abtest.model.RefreshActionType;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.util.concurrent.TimeUnit;

/**
 * Broadcast Receiver, which deals with login, logout, leave-hint and foreground events.
 * 
 */
public class ClientExternalEventReceiver extends BroadcastReceiver {

    private static final String TAG                     = "darwin_ABTest_ClientExternalEventReceiver";
    /**
     * 1000 * 3 + 500 = 3500 ms. It is used for the foreground refresh, and for login while
     * ABTestConfigService.fetchTime is not positive.
     */
    private static final long   SCHEDULE_DELAY_IN_MILLISEC = 1000 * 3 + 500;

    @Override
    public void onReceive(Context context, final Intent intent) {
        // A null intent is dropped silently. An empty action is dropped with a warning.
        if (intent == null) {
            return;
        }
        final String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            LoggerFactory.getTraceLogger().warn(TAG, "onReceive action empty");
            return;
        }
        LoggerFactory.getTraceLogger().info(TAG, "onReceive: action=" + action);

        try {
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext();
            TaskScheduleService taskScheduleService = (TaskScheduleService) microApplicationContext
                .findServiceByInterface(TaskScheduleService.class.getName());
            // Without the scheduler no work can be queued, so the broadcast is ignored after a
            // warning.
            if (taskScheduleService == null) {
                LoggerFactory.getTraceLogger().warn(TAG, "onReceive null taskScheduleService");
                return;
            }

            // Actions are compared case-insensitively against fixed strings. Anything else reaches
            // handleActionUnknown and is only logged.
            if ("com.alipay.security.login".equalsIgnoreCase(action)) {
                handlerActionLogin(taskScheduleService, intent);
            } else if ("com.alipay.mobile.framework.USERLEAVEHINT".equalsIgnoreCase(action)) {
                handleActionLeaveHint(taskScheduleService);
            } else if ("com.alipay.mobile.framework.BROUGHT_TO_FOREGROUND".equalsIgnoreCase(action)) {
                handleActionForeground(taskScheduleService);
            } else if ("com.alipay.security.logout".equalsIgnoreCase(action)) {
                handleActionLogout(taskScheduleService);
            } else {
                handleActionUnknown(action);
            }
        } catch (Throwable e) {
            // Any Throwable from the lookup or scheduling is logged and swallowed, so a failure
            // never escapes the receiver.
            LoggerFactory.getTraceLogger().error(TAG, "onReceive error = " + e);
        }
    }

    private void handlerActionLogin(TaskScheduleService taskScheduleService, final Intent intent) {
        // Repeats the null checks so the method also stands on its own if called from elsewhere.
        if (taskScheduleService == null || intent == null) {
            LoggerFactory.getTraceLogger().warn(TAG,
                "handlerActionLogin:taskScheduleService or intent is null.");
            return;
        }
        long delayTime = SCHEDULE_DELAY_IN_MILLISEC;
        // Example: with fetchTime 0 the login fetch waits 3500 ms. With any positive fetchTime it
        // waits just 1 ms.
        if (ABTestConfigService.fetchTime > 0) {
            delayTime = 1;
        }
        taskScheduleService.schedule(new Runnable() {
            public void run() {
                ABTestConfigService.getInstance().fetchExpConfig(DiversionType.BY_UID,
                    RefreshActionType.USER_LOGIN);
                // The switchaccount extra defaults to true when the intent does not carry it; it
                // is only logged, not used for the fetch.
                LoggerFactory
                    .getTraceLogger()
                    .info(
                        TAG,
                        "handlerActionLogin SECURITY_LOGIN loadFrontExps switchuser="
                                + intent.getBooleanExtra("switchaccount", true));

            }
        }, "process_abtest", delayTime, TimeUnit.MILLISECONDS);
    }

    private void handleActionLeaveHint(TaskScheduleService taskScheduleService) {
        if (taskScheduleService == null) {
            LoggerFactory.getTraceLogger().warn(TAG,
                "handleActionLeaveHint:taskScheduleService is null.");
            return;
        }
        // Dumping is queued with a 1 ms delay, so it runs almost at once but still off the
        // receiver call.
        taskScheduleService.schedule(new Runnable() {
            @Override
            public void run() {
                ABTestConfigService.getInstance().dump();
                LoggerFactory.getTraceLogger().info(TAG,
                    "handleActionLeaveHint USERLEAVEHINT dump()");
            }
        }, "process_abtest", 1, TimeUnit.MILLISECONDS);
    }

    private void handleActionForeground(TaskScheduleService taskScheduleService) {
        if (taskScheduleService == null) {
            LoggerFactory.getTraceLogger().warn(TAG,
                "handleActionForeground:taskScheduleService is null.");
            return;
        }

        // The foreground refresh always waits the full 3500 ms, whatever fetchTime holds.
        taskScheduleService.schedule(new Runnable() {
            public void run() {
                ABTestConfigService.getInstance().fetchExpConfigRegularly(DiversionType.BY_UID,
                    RefreshActionType.BACK_TO_FOREGROUND);
                LoggerFactory.getTraceLogger().info(TAG,
                    "handleActionForeground:FRAMEWORK_BROUGHT_TO_FOREGROUND fetchExpConfigRegularly()");
            }
        }, "process_abtest", SCHEDULE_DELAY_IN_MILLISEC, TimeUnit.MILLISECONDS);
    }

    private void handleActionLogout(TaskScheduleService taskScheduleService) {
        if (taskScheduleService == null) {
            LoggerFactory.getTraceLogger().warn(TAG,
                "handleActionLogout:taskScheduleService is null.");
            return;
        }

        taskScheduleService.schedule(new Runnable() {
            @Override
            public void run() {
                // Logout switches the fetch to DiversionType.BY_DID with USER_LOGOUT, after a 1 ms
                // delay.
                ABTestConfigService.getInstance().fetchExpConfig(DiversionType.BY_DID,
                    RefreshActionType.USER_LOGOUT);
                LoggerFactory.getTraceLogger().info(TAG,
                    "handleActionLogout:loadFrontExps with action:non-login");
            }
        }, "process_abtest", 1, TimeUnit.MILLISECONDS);
    }

    private void handleActionUnknown(String action) {
        LoggerFactory.getTraceLogger().warn(TAG,
            "action:[" + action + "] unknown, ignoring.");
    }
}
