/*
 * Handles the device-lock flow: a sync broadcast forces a logout and shows a tip by starting app
 * 20000257 with the message, sync date and login id. If the screen is off, or this app is not on
 * top, the tip is held back behind a flag until an ACTIVITY_RESUME broadcast arrives. The init
 * action registers this same instance for screen on/off so isScreenOff stays current, and the
 * login action clears all flags and finishes app 20000257. The flags and message fields live in
 * this instance, so a deferred tip only fires when the later broadcasts reach the same object.
 */
package com.alipay.android.widget.security.msgreceiver;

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
	 * Written by the logout worker and read there to tag the force-logout intent; holds whatever
	 * the last logout run fetched.
	 */
	UserInfo userInfo;
    /**
     * Overwritten from the extras of each sync broadcast and may become null when an extra is
     * absent; showDeviceLockTip treats null and empty alike and shows nothing.
     */
    String messageToShow = "";
    String syncDate = "";
    String loginId = "";
    private Context mContext;
    /**
     * Set when a sync arrives while this app is not judged to be on top, and cleared by the next
     * resume or by a login.
     */
    private boolean gotSyncWhenNotOnTop = false;
    /**
     * Set when a sync arrives with the screen off; it is cleared on resume, not on SCREEN_ON.
     */
    private boolean gotSyncWhenScreenOff = false;
    private boolean isScreenOff = false;

	@Override
	public void onReceive(Context context, Intent i) {
        try {
            // Kept so that isAlipay and the screen receiver registration can use a context outside
            // this call.
            mContext = context;
            if(i == null || i.getAction() == null)
                return;

            LoggerFactory.getTraceLogger().debug(TAG, "action=" +i.getAction());
            if (i.getAction().equals("com.alipay.security.init")) {//初始化后注册亮灭屏广播
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
                intentFilter.addAction(Intent.ACTION_SCREEN_ON);
                // Screen on/off broadcasts are delivered only to receivers registered at runtime,
                // so this instance registers itself here to keep isScreenOff updated.
                mContext.registerReceiver(this, intentFilter);
            }else if(i.getAction().equals("com.alipay.mobile.framework.USERLEAVEHINT")){
                LoggerFactory.getTraceLogger().debug(TAG, "FRAMEWORK_ACTIVITY_USERLEAVEHINT");
            }
            else if (i.getAction().equals(Intent.ACTION_SCREEN_OFF)) {//锁屏
                LoggerFactory.getTraceLogger().debug(TAG, "收到屏幕关闭的广播");
                isScreenOff = true;
            } else if (i.getAction().equals(Intent.ACTION_SCREEN_ON)) {//亮屏
                LoggerFactory.getTraceLogger().debug(TAG, "收到屏幕亮起的广播");
                // Turning the screen on only resets the flag; a tip held back while the screen was
                // off still waits for an ACTIVITY_RESUME broadcast.
                isScreenOff = false;
            } else if (i.getAction().equals("com.alipay.mobile.framework.ACTIVITY_RESUME")) {//Activity回到前台
                // The not-on-top flag is checked first, so if both flags are set, one resume
                // clears only it, and the screen-off flag fires the tip again on a later resume.
                if (gotSyncWhenNotOnTop) {
                    gotSyncWhenNotOnTop = false;
                    LoggerFactory.getTraceLogger().info(TAG, "RESUME事件出现。在后台时接收到过Sync消息，需要弹框");
                    showDeviceLockTip();
                } else if (gotSyncWhenScreenOff) {
                    gotSyncWhenScreenOff = false;
                    LoggerFactory.getTraceLogger().info(TAG, "RESUME事件出现。屏幕关闭时接收到过Sync消息，需要弹框");
                    showDeviceLockTip();
                }
            } else if (i.getAction().equals("com.alipay.android.widget.syncMessage")) {
                LoggerFactory.getTraceLogger().debug(TAG, "设备锁Sync消息 syncMessage=" + i.getStringExtra("message"));
                messageToShow = i.getStringExtra("message");
                syncDate = i.getStringExtra("syncDate");
                loginId = i.getStringExtra("tbLoginId");
                //退出钱包
                processLogout();
                //判断是否弹出浮层
                if (isScreenOff) {//锁屏时只做标记，不判断钱包是否在前台
                    LoggerFactory.getTraceLogger().debug(TAG,"锁屏时接到sync消息，已标记，待屏幕亮起后弹框");
                    gotSyncWhenScreenOff = true;
                } else if (isAlipay() && !ActivityHelper.isBrought2Foreground()) {//判断前台的是不是钱包，如果是钱包在最前面，立刻弹框
                    showDeviceLockTip();
                } else {//如果此时钱包在后台，需要等钱包回到前台时才触发一个弹框浮层操作
                    gotSyncWhenNotOnTop = true;
                    LoggerFactory.getTraceLogger().debug(TAG,"钱包不在前台时接到sync，已标记，待回到钱包后弹框");
                }
            }else if(i.getAction().equals("com.alipay.security.login")){//账密登陆
                // Clearing the flags drops any tip still pending from before this login.
                gotSyncWhenNotOnTop = false;
                gotSyncWhenScreenOff = false;
                isScreenOff = false;
                SharedPreferences sp = mContext.getSharedPreferences("deviceLock", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor;
                LoggerFactory.getTraceLogger().debug(TAG, "接到登陆成功的消息，账密登录时间：" + sp.getString("loginServerTime", ""));
                // isHasLogin is written only the first time; loginServerTime is read here only for
                // the log lines.
                if (!sp.getBoolean("isHasLogin", false)) {
                    LoggerFactory.getTraceLogger().debug(TAG, "更新账密登录时间：" + sp.getString("loginServerTime", ""));
                    editor = sp.edit();
                    editor.putBoolean("isHasLogin", true);
                    editor.apply();
                }
                // Closes app 20000257, the same app showDeviceLockTip starts, so a tip left open
                // goes away after login.
                LauncherApplicationAgent.getInstance().getMicroApplicationContext().finishApp(null, "20000257", null);

            }
        } catch (Throwable e) {
            // Any failure in any branch is only logged, so a broadcast never crashes the receiver.
            LoggerFactory.getTraceLogger().error(TAG, "onReceive e:", e);
        }

	}

	/**
	 * Queues the forced logout on the URGENT executor; if the schedule service cannot be found,
	 * nothing is logged out.
	 */
	private void processLogout() {
		TaskScheduleService scheduleService = (TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        if (scheduleService == null) {
        	LoggerFactory.getTraceLogger().debug(TAG, "processLogout scheduleService is null");
        	return;
        }
		scheduleService.acquireExecutor(TaskScheduleService.ScheduleType.URGENT).execute(new Runnable() {
			public void run() {
		        AuthService authService = (AuthService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
		        userInfo = authService.getUserInfo();
				//退出钱包
				LogoutService logoutService = (LogoutService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(LogoutService.class.getName());
				Intent forceLogoutIntent = new Intent(FORCE_LOGOUT_ACTION);
				// A null user still reaches syncLogout, but the intent then has no userId extra.
				if (userInfo != null) {
					forceLogoutIntent.putExtra("userId", userInfo.getUserId());
				}
				logoutService.syncLogout("SingleDevice", userInfo, forceLogoutIntent);
				LoggerFactory.getTraceLogger().debug(TAG, "broadcast logout ssologout");
			}
		});
	}

	//弹浮层
    private void showDeviceLockTip() {
        // A sync that carried no message text ends with the logout and no tip.
        if (TextUtils.isEmpty(messageToShow))//sync内容为空直接返回
            return;
    	TaskScheduleService scheduleService = (TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
    	if (scheduleService == null) {
    		LoggerFactory.getTraceLogger().debug(TAG, "showDeviceLockTip scheduleService is null");
    		return;
    	}
    	scheduleService.acquireExecutor(TaskScheduleService.ScheduleType.URGENT).execute(new Runnable(){
    		@Override
    		public void run() {
		        LoggerFactory.getTraceLogger().info(TAG, "开始弹出设备锁提示框");
		        Bundle bundle = new Bundle();
		        // The fields are read when the task runs, not when it is queued, so a newer sync
		        // that arrives first changes which text is shown.
		        bundle.putString("messageToShow", messageToShow);
		        bundle.putString("syncDate", syncDate);
		        bundle.putString("loginId", loginId);
				LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000257" ,bundle);
    		}
    	});
    }

    /**
     * Returns true only when GET_TASKS is granted and the top activity of the most recent task
     * belongs to this app's package; every other case returns false.
     */
    private boolean isAlipay(){
        boolean isAlipay = false;
        List<ActivityManager.RunningTaskInfo> rti = null;
        int ret = ContextCompat.checkSelfPermission(mContext,"android.permission.GET_TASKS");
        if(ret == PackageManager.PERMISSION_GRANTED){
            if (null == rti) {
                ActivityManager am = (ActivityManager) mContext.getSystemService(
                        Context.ACTIVITY_SERVICE);
                // Asking for one task returns at most the top one, which is all the check below
                // needs.
                rti = am.getRunningTasks(1);
            }
            if (rti != null && rti.size() > 0) {
                // For example, if another app's activity is on top, the package names differ and
                // the result is false, so the tip waits for a resume.
                isAlipay = TextUtils.equals(AlipayApplication.getInstance().getPackageName(), rti.get(0).topActivity.getPackageName());
                LoggerFactory.getTraceLogger().debug(TAG, "isAlipay=" + isAlipay);
            } else {
                LoggerFactory.getTraceLogger().debug(TAG, "rti == null || rti.size() <= 0");
            }
        }else {
            LoggerFactory.getTraceLogger().debug(TAG, "设备锁没有GET_TASKS权限！");
        }
        return isAlipay;
    }
}
