/*
 * Checks free storage for the low-storage prompt, throttled by a timestamp kept in the
 * "check_clean_sp" preferences. Once enough time has passed and free space is low, and a logged-in
 * user has a live top activity, it posts LowStorageDialogRunnable to the main thread and stores
 * the current time. The stored time is also copied into the owning CleanVavle's lastTime field.
 */
package com.alipay.android.phone.businesscommon.receiver;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.alipay.android.phone.businesscommon.clean.api.CacheCleanerUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.security.AuthService;

final class CleanCheckRunnable implements Runnable {
    final CleanVavle vavle;
    final Context context;

    CleanCheckRunnable(CleanVavle cleanVavle, Context context) {
        this.vavle = cleanVavle;
        this.context = context;
    }

    public final void run() {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("check_clean_sp", Context.MODE_PRIVATE);
        long currentTimeMillis = System.currentTimeMillis();
        // A missing key reads as 0, so the first run on a device always passes the interval check.
        this.vavle.lastTime = sharedPreferences.getLong("lastTime", 0L);
        LoggerFactory.getTraceLogger().info("CleanVavle", "nowTime = " + currentTimeMillis + " lastTime = " + this.vavle.lastTime);
        // Check at most every 5 hours; warn when less than 300 MB is free
        if (currentTimeMillis - this.vavle.lastTime > 18000000L) {
            long availableSize = CacheCleanerUtil.getAvailableSize();
            LoggerFactory.getTraceLogger().info("CleanVavle", "availableSize = " + availableSize);
            // Example: 209,715,200 free bytes is below the limit and continues; 419,430,400 bytes
            // stops here.
            if (availableSize < 314572800L) {
                MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
                if (microApplicationContext != null) {
                    AuthService authService = (AuthService) microApplicationContext.findServiceByInterface(AuthService.class.getName());
                    if (authService != null && authService.isLogin()) {
                        LoggerFactory.getTraceLogger().info("CleanVavle", "authService.isLogin() = " + authService.isLogin());
                        Activity activity = microApplicationContext.getTopActivity().get();
                        // isDestroyed exists only from API 17, so older devices skip that test and
                        // rely on isFinishing alone.
                        if (activity != null && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed()) && !activity.isFinishing()) {
                            new Handler(Looper.getMainLooper()).post(new LowStorageDialogRunnable(this, activity, microApplicationContext));
                            // The time is saved only when the dialog is posted. A low-space device
                            // with no logged-in user or no usable activity is checked again on the
                            // next run instead of waiting out the interval.
                            sharedPreferences.edit().putLong("lastTime", currentTimeMillis).commit();
                        }
                    }
                }
            }
        }
    }
}
