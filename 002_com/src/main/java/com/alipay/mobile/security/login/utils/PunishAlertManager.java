/*
 * Shows a prompt carrying a message received from a sync push, holding it back while the screen is
 * off or while ActivityHelper.isBrought2Foreground reports true. handleSyncMsg stores the message
 * and either calls showPrompt at once or sets a pending flag. onReceive follows broadcast actions:
 * it tracks screen state and, on an activity resume, shows the prompt for a pending flag.
 * showPrompt hands the work to an urgent executor that starts app "20000257" with the message. All
 * state sits on one shared instance, and both entry points read and write its fields.
 */
package com.alipay.mobile.security.login.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.ActivityHelper;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

import java.util.concurrent.ThreadPoolExecutor;

public class PunishAlertManager {
    private final static String TAG = "PunishAlertManager";
    
    public static PunishAlertManager mInstance = new PunishAlertManager();
    /**
     * Pending flags are set by handleSyncMsg and cleared either when an ACTIVITY_RESUME shows the
     * prompt or when the login broadcast resets state. isScreenOff mirrors the last SCREEN_OFF or
     * SCREEN_ON seen.
     */
    private boolean gotSyncWhenNotOnTop = false;
    private boolean gotSyncWhenScreenOff = false;
    private boolean isScreenOff = false;

    /**
     * Holds only the latest message, so a second sync that arrives before a deferred prompt shows
     * replaces the first. The runnable reads this field when it runs, not when it is queued.
     */
    String messageToShow = "";

    public static PunishAlertManager getInstance() {
        return mInstance;
    }

    /**
     * An empty message means nothing is shown. The prompt is launched from the executor thread
     * with messageToShow, ignoreTime "true" and, when getUserInfo returns a user, loginId from
     * that UserInfo.
     */
    private void showPrompt() {
        try {
            LoggerFactory.getTraceLogger().debug(TAG, "showPrompt");
            if (TextUtils.isEmpty(messageToShow)) {
                LoggerFactory.getTraceLogger().debug(TAG, "showPrompt msg null");
                return;
            }
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            TaskScheduleService taskScheduleService = (TaskScheduleService) microApplicationContext
                    .findServiceByInterface(TaskScheduleService.class.getName());
            if (taskScheduleService == null) {
                LoggerFactory.getTraceLogger().debug(TAG, "showPrompt schedule service null");
                return;
            }
            ThreadPoolExecutor mThreadPool = taskScheduleService
                    .acquireExecutor(TaskScheduleService.ScheduleType.URGENT);

            mThreadPool.execute(new Runnable() {

                @Override
                public void run() {
                    AuthService mAuthService = (AuthService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
                    UserInfo userInfo = mAuthService.getUserInfo();
                    
                    LoggerFactory.getTraceLogger().info(TAG,"开始弹出设备锁提示框");

                    Bundle params = new Bundle();
                    params.putString("messageToShow", messageToShow);
                    params.putString("ignoreTime", "true");
                    if (userInfo != null) {
                        params.putString("loginId", userInfo.getLogonId());
                    }
                    LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000257", params);
                }
            });
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "showPrompt e:", e);
        }
    }

    /**
     * Screen-off takes precedence: with the screen off only gotSyncWhenScreenOff is set, even if
     * the other condition also holds.
     */
    public void handleSyncMsg(String messageToShow) {
        try {
            this.messageToShow = messageToShow;
            if (isScreenOff) {
                LoggerFactory.getTraceLogger().debug(TAG, "锁屏时接到sync消息，已标记，待屏幕亮起后弹框");
                gotSyncWhenScreenOff = true;
            } else {
                if (ActivityHelper.isBrought2Foreground()) {
                    gotSyncWhenNotOnTop = true;
                    LoggerFactory.getTraceLogger().debug(TAG, "钱包不在前台时接到sync，已标记，待回到钱包后弹框");
                } else {
                    showPrompt();
                }
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "handlesyncmsg",
                    e);
        }
    }

    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            if (intent.getAction() != null) {
                LoggerFactory.getTraceLogger().debug(TAG, "action=" + intent.getAction());

                if (intent.getAction().equals("com.alipay.mobile.framework.USERLEAVEHINT")) {
                    LoggerFactory.getTraceLogger().debug(TAG, "FRAMEWORK_ACTIVITY_USERLEAVEHINT");
                } else if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
                    LoggerFactory.getTraceLogger().debug(TAG, "收到屏幕关闭的广播");
                    isScreenOff = true;
                } else if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
                    LoggerFactory.getTraceLogger().debug(TAG, "收到屏幕亮起的广播");
                    // Turning the screen on does not by itself show a deferred prompt; that waits
                    // for the next ACTIVITY_RESUME.
                    isScreenOff = false;
                } else if (intent.getAction().equals("com.alipay.mobile.framework.ACTIVITY_RESUME")) {
                    // One resume handles at most one flag. If both are set, only
                    // gotSyncWhenNotOnTop is cleared and prompted, and the screen-off flag is left
                    // for a later resume.
                    if (gotSyncWhenNotOnTop) {
                        gotSyncWhenNotOnTop = false;
                        LoggerFactory.getTraceLogger().info(TAG,"RESUME事件出现。在后台时接收到过Sync消息，需要弹框");
                        showPrompt();
                    } else if (gotSyncWhenScreenOff) {
                        gotSyncWhenScreenOff = false;
                        LoggerFactory.getTraceLogger().info(TAG,"RESUME事件出现。屏幕关闭时接收到过Sync消息，需要弹框");
                        showPrompt();
                    }
                } else if (intent.getAction().equals("com.alipay.security.login")) {
                    // The login broadcast drops any pending prompt and resets the screen state to
                    // on, but leaves messageToShow as it is.
                    gotSyncWhenNotOnTop = false;
                    gotSyncWhenScreenOff = false;
                    isScreenOff = false;
                }
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }

    }

}
