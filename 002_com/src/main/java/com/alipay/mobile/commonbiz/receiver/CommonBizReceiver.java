/*
 * Reacts to framework broadcasts about the app going to the background or foreground and about
 * login changes. A leave-hint action notifies the startup helper, starts the bundle checker, and
 * schedules storage cleaning and, on API 21 and up, a charging job. A brought-to-foreground action
 * stops the bundle checker, runs the directory check and stops the cleaning. Login and logout
 * actions only set the static flag in LoginStateRecorder, and a null intent or null action does
 * nothing.
 */
package com.alipay.mobile.commonbiz.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.alipay.android.launcher.BundleChecker;
import com.alipay.android.launcher.DirectoryChecker;
import com.alipay.android.launcher.StartupPerformanceHelper;
import com.alipay.mobile.commonbiz.LoginStateRecorder;
import com.alipay.mobile.framework.service.ChargingJobScheduler;
import com.alipay.mobile.framework.service.PeriodicStorageClean;

/**
 * 默认receiver，处理背景变换，登陆态及登陆状态变化时做事件通知及处理
 */
public class CommonBizReceiver extends BroadcastReceiver {
    /**
     * Obtained lazily on the first leave-hint broadcast, so a foreground broadcast that arrives
     * before any leave hint has no cleaner to stop and skips that step.
     */
    private PeriodicStorageClean mPeriodicStorageClean;
    private DirectoryChecker mDirectoryChecker;
    private BundleChecker      bundleChecker = new BundleChecker();

    /**
     * The directory checker singleton is taken up front, so the foreground branch normally has one
     * to run.
     */
    public CommonBizReceiver() {
        mDirectoryChecker = DirectoryChecker.getInstance();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                if ("com.alipay.mobile.framework.USERLEAVEHINT".equals(action)) {
                    StartupPerformanceHelper.onUserLeaveHintToBackGround();
                    
                    bundleChecker.start();
                    // 定期进行存储清理
                    if (mPeriodicStorageClean == null) {
                        mPeriodicStorageClean = PeriodicStorageClean.getInstance();
                    }
                    mPeriodicStorageClean.schedule();
                    
                    // schedule charging job
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // JobScheduler exists only from Lollipop (API 21), so older devices get no
                        // charging job.
                        ChargingJobScheduler.getInstance().schedule(context);
                    }
                    
                    
                } else if ("com.alipay.mobile.framework.BROUGHT_TO_FOREGROUND".equals(action)) {
                    // 1. check bundle
                    bundleChecker.stop();
                    if (mDirectoryChecker != null) mDirectoryChecker.check(context);
                    
                    // 2. cancel storage clean
                    if (mPeriodicStorageClean != null) mPeriodicStorageClean.stop();
                } else if ("com.alipay.security.login".equals(action)) {
                    LoginStateRecorder.isLogin = true;
                } else if ("com.alipay.security.logout".equals(action)) {
                    LoginStateRecorder.isLogin = false;
                } 
            }
        }
    }
}
