package com.alipay.mobile.liteprocess;

import android.app.ActivityManager;
import android.content.Context;

import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.List;

/**
 * Entry to the lite processes: the sub processes of this app (named "<package>:lite...") that run
 * apps apart from the main process.
 */
public class LiteProcessApi {
    private static final String LITE_PROCESS_SUFFIX = ":lite";

    /** True when no lite process of this app is in the foreground or visible. */
    public static boolean isAllLiteProcessHide() {
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        String prefix = context.getPackageName() + LITE_PROCESS_SUFFIX;
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.processName != null && info.processName.startsWith(prefix)
                    && info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                return false;
            }
        }
        return true;
    }

    /**
     * Ends every lite process of this app; called from the main process, which stays.
     */
    public static void stopAllLiteProcessInServer() {
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return;
        }
        String prefix = context.getPackageName() + LITE_PROCESS_SUFFIX;
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.processName != null && info.processName.startsWith(prefix)) {
                android.os.Process.killProcess(info.pid);
            }
        }
    }
}
