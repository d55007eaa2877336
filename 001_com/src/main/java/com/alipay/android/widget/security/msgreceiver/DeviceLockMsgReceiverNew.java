/*
 * Reacts to device-lock sync broadcasts by asking LogoutService to log the user out and by
 * starting a device-lock tip app. The tip is held back until the screen is on and this package is
 * in front. onReceive switches on the action. Screen events toggle isScreenOff. A sync stores its
 * extras, starts processLogout, and either shows the tip or sets a pending flag that a later
 * resume consumes. The flags and stored extras live in instance fields, so they carry over only
 * between broadcasts delivered to the same receiver object, such as the one registered for screen
 * events.
 */
package com.alipay.android.widget.security.msgreceiver;

import android.Manifest;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.ActivityHelper;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.LogoutService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

import java.util.List;

public class DeviceLockMsgReceiverNew extends BroadcastReceiver {
    private static final String TAG = "DeviceLockMsgReceiverNew";
    private static final String FORCE_LOGOUT_ACTION = "com.alipay.android.broadcast.FORCE_LOGOUT_ACTION";

    /**
     * Context of the latest broadcast, used later by isAlipay and for runtime registration.
     */
    private Context mContext;

    /**
     * These are filled from the latest sync message and read later by showDeviceLockTip's task, so
     * a newer sync overwrites a pending one.
     */
    String messageToShow = "";
    String syncDate = "";
    String token= "";
    String expire = "0";
    String loginId = "";
    private boolean gotSyncWhenNotOnTop = false; // 后台收到MSG_SYNC的标志
    /**
     * Set when a sync arrives while isScreenOff is true.
     */
    private boolean gotSyncWhenScreenOff = false;

    /**
     * Starts false, so a sync that arrives before any screen broadcast is handled as if the screen
     * were on.
     */
    private boolean isScreenOff = false;

    UserInfo userInfo;

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;

        if (intent == null || intent.getAction() == null) {
            return;
        }
        LoggerFactory.getTraceLogger().debug(TAG, "action=" + intent.getAction());
        // Screen on/off broadcasts reach only receivers registered at runtime, so this instance
        // registers itself here.
        if (intent.getAction().equals("com.alipay.security.init")) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            intentFilter.addAction(Intent.ACTION_SCREEN_ON);
            mContext.registerReceiver(this, intentFilter);
        } else if (intent.getAction().equals("com.alipay.mobile.framework.USERLEAVEHINT")) {
            LoggerFactory.getTraceLogger().debug(TAG, "FRAMEWORK_ACTIVITY_USERLEAVEHINT");

        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            LoggerFactory.getTraceLogger().debug(TAG, "收到屏幕关闭的广播");
            isScreenOff = true;
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            LoggerFactory.getTraceLogger().debug(TAG, "收到屏幕亮起的广播");
            isScreenOff = false;
        } else if (intent.getAction().equals("com.alipay.mobile.framework.ACTIVITY_RESUME")) {
            // A resume consumes at most one flag. If both flags are set, the screen-off flag
            // survives and shows the tip again on a later resume.
            if (gotSyncWhenNotOnTop) {
                gotSyncWhenNotOnTop = false;
                LoggerFactory.getTraceLogger().info(TAG, "RESUME事件出现。在后台时接收到过Sync消息，需要弹框");
                showDeviceLockTip();
            } else if (gotSyncWhenScreenOff) {
                gotSyncWhenScreenOff = false;
                LoggerFactory.getTraceLogger().info(TAG, "RESUME事件出现。屏幕关闭时接收到过Sync消息，需要弹框");
                showDeviceLockTip();
            }
        } else if (intent.getAction().equals("com.alipay.android.widget.syncMessage")) {
            // 收到设备锁的sync消息
            LoggerFactory.getTraceLogger().debug(TAG, "设备锁Sync消息 syncMessage=" + intent.getStringExtra("message"));

            // Missing extras become null; showDeviceLockTip then skips an empty or null message.
            messageToShow = intent.getStringExtra("message");
            syncDate = intent.getStringExtra("syncDate");
            token = intent.getStringExtra("oneKeyLoginToken");
            expire = intent.getStringExtra("oneKeyLoginTokenExpireTime");
            loginId = intent.getStringExtra("tbLoginId");

            // Logout starts for every sync message; only the tip is deferred.
            processLogout();

            // Screen-off wins: a sync that arrives while the screen is off is deferred even if the
            // app is in front.
            if (isScreenOff) {
                LoggerFactory.getTraceLogger().debug(TAG, "锁屏时接到sync消息，已标记，待屏幕亮起后弹框");
                gotSyncWhenScreenOff = true;

            } else {
                // The tip is shown at once only when isAlipay is true and isBrought2Foreground()
                // is false. Otherwise it waits for the next resume.
                if (isAlipay() && !ActivityHelper.isBrought2Foreground()) {
                    showDeviceLockTip();
                } else {
                    gotSyncWhenNotOnTop = true;
                    LoggerFactory.getTraceLogger().debug(TAG, "钱包不在前台时接到sync，已标记，待回到钱包后弹框");
                }
            }

        } else if (intent.getAction().equals("com.alipay.security.login")) {
            // A successful login clears both pending flags and the screen state, so a tip queued
            // before login never appears.
            gotSyncWhenNotOnTop = false;
            gotSyncWhenScreenOff = false;
            isScreenOff = false;
            // 把属性置为true
            SharedPreferences sharedPreferences = mContext.getSharedPreferences("deviceLock", Context.MODE_PRIVATE);
            LoggerFactory.getTraceLogger().debug(TAG,"接到登陆成功的消息，账密登录时间：" + sharedPreferences.getString("loginServerTime", ""));
            // isHasLogin in the "deviceLock" preferences is written only when it is not already
            // true.
            if (!sharedPreferences.getBoolean("isHasLogin", false)) {
                LoggerFactory.getTraceLogger().debug(TAG,"更新账密登录时间：" + sharedPreferences.getString("loginServerTime", ""));
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean("isHasLogin", true);
                edit.apply();
            }

            // Finishes app "20000257", the same id that showDeviceLockTip starts.
            LauncherApplicationAgent.getInstance().getMicroApplicationContext().finishApp(null,"20000257",null);

        }
    }

    /**
     * Answers false without the GET_TASKS permission or when no task is returned, which defers the
     * tip.
     */
    private boolean isAlipay() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.GET_TASKS) != PackageManager.PERMISSION_GRANTED) {
            LoggerFactory.getTraceLogger().debug(TAG, "设备锁没有GET_TASKS权限！");
            return false;
        }
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the most recent task is requested, so its top activity decides the result.
        List<ActivityManager.RunningTaskInfo> rti = am.getRunningTasks(1);
        if (rti != null && rti.size() > 0) {
            boolean isAlipay = TextUtils.equals(AlipayApplication.getInstance().getPackageName(), rti.get(0).topActivity.getPackageName());
            LoggerFactory.getTraceLogger().debug(TAG, "isAlipay=" + isAlipay);
            return isAlipay;
        } else {
            LoggerFactory.getTraceLogger().debug(TAG, "rti == null || rti.size() <= 0");
        }
        return false;
    }

    /**
     * Fetches the current user on the URGENT executor and calls syncLogout with reason
     * "SingleDevice" and a FORCE_LOGOUT_ACTION intent. Nothing happens when TaskScheduleService is
     * unavailable.
     */
    private void processLogout(){
        TaskScheduleService scheduleService =
                (TaskScheduleService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(
                        TaskScheduleService.class.getName());
        if (scheduleService == null) {
            LoggerFactory.getTraceLogger().debug("DeviceLockMsgReceiverNew", "processLogout scheduleService is null");
            return;
        }
        scheduleService.acquireExecutor(TaskScheduleService.ScheduleType.URGENT).execute(new Runnable() {
            @Override
            public void run() {
                AuthService authService = (AuthService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
                userInfo = authService.getUserInfo();
                LogoutService logoutService = (LogoutService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(
                        LogoutService.class.getName());
                Intent intent = new Intent(FORCE_LOGOUT_ACTION);
                // Without a user, the intent still goes to syncLogout, just without the userId
                // extra.
                if(userInfo != null){
                    intent.putExtra("userId",userInfo.getUserId());
                }
                logoutService.syncLogout("SingleDevice", userInfo, intent);
                LoggerFactory.getTraceLogger().debug(TAG, "broadcast logout ssologout");
            }
        });
    }

    /**
     * Starts app "20000257" on the URGENT executor with the stored sync fields. An empty message
     * or a missing TaskScheduleService suppresses it.
     */
    private void showDeviceLockTip() {
        if (TextUtils.isEmpty(messageToShow)) {
            return;
        }
        TaskScheduleService scheduleService =
                (TaskScheduleService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(
                        TaskScheduleService.class.getName());
        if (scheduleService == null) {
            LoggerFactory.getTraceLogger().debug("DeviceLockMsgReceiverNew", "showDeviceLockTip scheduleService is null");
            return;
        }
        scheduleService.acquireExecutor(TaskScheduleService.ScheduleType.URGENT).execute(new Runnable() {
            @Override
            public void run() {
                LoggerFactory.getTraceLogger().info(TAG, "开始弹出设备锁提示框");
                // The bundle is filled when the task runs, so a sync that arrives before then
                // replaces its values. The token and expiry go out under the keys logout_token and
                // logout_expire.
                Bundle b = new Bundle();
                b.putString("messageToShow", messageToShow);
                b.putString("syncDate", syncDate);
                b.putString("logout_token", token);
                b.putString("logout_expire", expire);
                b.putString("loginId", loginId);
                LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(
                        null,
                        "20000257",
                        b);
            }
        });
    }
}
