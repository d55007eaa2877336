/*
 * Listens for the system broadcast that closes system dialogs and uses its reason extra to tell a
 * home-key press from a recent-apps press. A home press sends the framework's micro application
 * context to the background, unless on Android N or later it comes within 5 seconds of a
 * recent-apps press. A recent-apps press stores its time in recentAppTime and tells the native
 * crash handler the app is no longer foreground. recentAppTime lives on the receiver instance, so
 * the 5-second window spans only broadcasts delivered to that same instance.
 */
package com.alipay.android.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.alipay.mobile.common.fgbg.ProcessFgBgWatcher;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.nativecrash.NativeCrashHandlerApi;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.ActivityHelper;

public class HomeButtonBroadcastReceiver extends BroadcastReceiver {

    /** Tag for Logcat */
    private static final String TAG = "HomeButtonBroadcastReceiver";

    /** String key for reason */
    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";

    /** Reason specifies the home button is pressed; */
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

    /** Reason specifies the RECENT APP button is pressed; */
    private static final String SYSTEM_DIALOG_REASON_RECENT_APP = "recentapps";

    /** The time of last try to switch to recent app view. */
    private long recentAppTime = 0L;

    /*
     * (non-Javadoc)
     * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
            String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
            LoggerFactory.getTraceLogger().info(TAG, "ACTION_CLOSE_SYSTEM_DIALOGS onReceive reason:" + reason);
            // Example: recents pressed at time t, then home at t + 3000 ms is ignored and home at
            // t + 6000 ms proceeds; before any recents press recentAppTime is 0, so home is never
            // ignored.
            if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)) {
                // home
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M
                    && System.currentTimeMillis() - recentAppTime <= 5 * 1000)
                {
                    //如果距离上次点击RECENT APP的时间不超过5秒，则忽略这次事件
                    LoggerFactory.getTraceLogger().info(TAG, "switchAppTime - recentAppTime <= 5000, just return.");
                    return;
                }
                try {
                    //特别针对于华为OREO
                    if(LoggerFactory.getDeviceProperty().isHuaweiDevice() &&  Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                        //1秒之后，将应用切换到后台
                        LoggerFactory.getTraceLogger().info(TAG, "is huawei oreo devices, delay 1000ms.");
                        // On Huawei devices with Android O or later, the background call waits
                        // 1000 ms on the main looper.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try{
                                    //这里需要再次判断进程是否在后台
                                    if(ProcessFgBgWatcher.getInstance().isProcessBackground(LoggerFactory.getLogContext().getApplicationContext())){
                                        LoggerFactory.getTraceLogger().info(TAG, "do background.");
                                        LauncherApplicationAgent.getInstance().getMicroApplicationContext().background(null);
                                    }else{
                                        LoggerFactory.getTraceLogger().info(TAG, "Alipay is still foreground, on huawei, we do not trigger background.");
                                    }
                                }catch (Throwable e){
                                    LogCatUtil.warn(TAG, e);
                                }
                            }
                        }, 1000);
                    }else {
                        // Elsewhere background is called at once, but only when ActivityHelper
                        // does not already report background running.
                        if (!ActivityHelper.isBackgroundRunning()) {
                            LoggerFactory.getTraceLogger().info(TAG, "do background.");
                            LauncherApplicationAgent.getInstance().getMicroApplicationContext().background(null);
                        }
                    }
                } catch (Throwable e) {
                    // Any Throwable is logged as a warning so onReceive returns normally.
                    LogCatUtil.warn(TAG, e);
                }
            } else if (SYSTEM_DIALOG_REASON_RECENT_APP.equals(reason)) {
                // recentapps
                recentAppTime = System.currentTimeMillis();
                // Runs after the press time is stored, marking the native crash handler as not
                // foreground.
                NativeCrashHandlerApi.setForeground(false);
            }
        }
    }
}
