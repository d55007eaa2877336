/*
 * Decides whether to move the service to the foreground and start the inner service. Starting
 * requires three things: an API level below N, neither blacklist check matching, and no
 * LauncherServiceError file in the service's files directory.
 */
package com.alipay.pushsdk.push;

import android.app.Notification;
import android.os.Build;

import com.alipay.pushsdk.util.log.LogUtil;

import java.io.File;

final class LauncherStartChecker implements Runnable {

    final NotificationService service;
    
    LauncherStartChecker(NotificationService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        boolean canStart = true;

        // Android N (API 24) and later are excluded, whatever the checks below find.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            canStart = false;
        }
        // 黑名单设备不启动
        if (NotificationService.isInBlackList || NotificationService.isDeviceInBlackList()) {
            canStart = false;
        }

        // 存在错误标记文件或检查出错时不启动
        boolean shouldStartService = false;
        try {
            String errorFileName = service.getFilesDir().getAbsolutePath() +
                    File.separator + "LauncherServiceError";
            if (!new File(errorFileName).exists()) {
                shouldStartService = canStart;
            }
        } catch (Throwable e) {
        	LogUtil.printErr(e);
        }

        if (shouldStartService) {
            LogUtil.i("LauncherService.onCreate.shouldStart");
            try {
                // Uses a fixed notification id with an empty Notification. The inner service
                // starts only on API 18 and above, so API 18 to 23 run both steps and lower levels
                // run only the foreground call. An exception from either step is logged, not
                // rethrown.
                service.startForeground(168816881, new Notification());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    NotificationService.startInnerService();
                }
            } catch (Throwable e) {
            	LogUtil.printErr(e);
            }
        } else {
            LogUtil.i("LauncherService.onCreate.shouldNotStart");
        }
    }
}
