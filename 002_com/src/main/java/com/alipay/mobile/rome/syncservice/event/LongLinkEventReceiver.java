/*
 * Receives long-link broadcasts and dispatches each one by its action string to the matching
 * LongLinkEventHandle method, or to the config refresh. The dispatch runs as a task submitted to
 * SyncExecuteTask rather than inside onReceive. Any failure while handling is caught, reported
 * through diagnostics and send4001, and logged.
 */
package com.alipay.mobile.rome.syncservice.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.mobile.rome.syncsdk.diagnose.SyncFastDiagnose;
import com.alipay.mobile.rome.syncsdk.util.EnvConfigHelper;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncsdk.util.SyncExecuteTask;
import com.alipay.mobile.rome.syncservice.sync2.LinkSyncManager2;

/**
 * 长连接接收广播
 */
public class LongLinkEventReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // onReceive only wraps the intent and submits it. All of the matching and handling happens
        // later, in the submitted task.
        SyncExecuteTask.submit(new BroadcastEventRunnable(intent));
    }

    /**
     * Holds a single intent and dispatches it when the executor runs it.
     */
    static class BroadcastEventRunnable implements Runnable {
        private final Intent intent;

        public BroadcastEventRunnable(Intent intent) {
            this.intent = intent;
        }

        @Override
        public void run() {
            // A null intent is ignored without logging.
            if (intent != null) {
                final String action = intent.getAction();
                LogUtils.i("LongLinkEventReceiver", "onReceive: [ action=" + action + " ]");
                try {
                    // The action is matched in a fixed order. An action that matches nothing falls
                    // through without being handled or logged beyond the line above.
                    if ("com.alipay.mobile.client.CONFIG_CHANGE".equals(action)) {
                        //配置信息变更
                        EnvConfigHelper.updateSyncConfigService();
                    } else if ("com.alipay.security.login".equals(action)) {
                        LongLinkEventHandle.getInstance().login(intent);
                    } else if ("com.alipay.security.cleanAccount".equals(action)) {
                        LongLinkEventHandle.getInstance().clearAccount(intent);
                    } else if ("com.alipay.security.logout".equals(action)) {
                        LongLinkEventHandle.getInstance().logout(intent);
                    } else if ("com.alipay.mobile.GESTURE_SETTING_SUCESS".equals(action)) {
                        //手势锁成功以后启动长连接
                        SyncFastDiagnose.doMonitor("event", "gesture", null);
                        LongLinkEventHandle.getInstance().gestureSuccess(intent);
                    } else if ("com.alipay.mobile.framework.USERLEAVEHINT".equals(action)) {
                        LongLinkEventHandle.getInstance().frameworkActivityUserleavehint();
                    } else if ("com.alipay.mobile.framework.BROUGHT_TO_FOREGROUND".equals(action)) {
                        LongLinkEventHandle.getInstance().appBackToForeground();
                    } else if ("com.alipay.longlink.UPLINK".equals(action)) {
                        LongLinkEventHandle.getInstance().uplinkData(intent);
                    } else if (TextUtils.equals("com.alipay.android.broadcast.FORCE_LOGOUT_ACTION", action)) {
                        //兼容清理账号与强制注销的广播
                        LongLinkEventHandle.getInstance().forceLogout(intent);
                    }
                } catch (Throwable e) {
                    // Any Throwable from a handler is sent both as a monitor event and as a 4001
                    // message with code "3107", so one bad broadcast does not end the task
                    // unreported.
                    SyncFastDiagnose.doMonitor("event", "event_exp", null, String.valueOf(e), e.getMessage());
                    LinkSyncManager2.getInstance().send4001(String.valueOf(e), null, null, "3107");
                    LogUtils.e("LongLinkEventReceiver", "onReceive: [ TException=" + e + " ]");
                }
            }
        }
    }

}
