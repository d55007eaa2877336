package com.alipay.mobile.liteprocess;

import android.app.ActivityManager;
import android.content.Context;

import com.alipay.mobile.common.logging.ProcessInfoImpl;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.ProcessInfo;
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

    /**
     * Called in a lite process when it is torn down, so its client can clear what it keeps for
     * that process.
     */
    public interface LiteClient {
        void onClientDestory();
    }

    /** True in the main process, the one named after the package itself. */
    public static boolean isMainProcess() {
        return LoggerFactory.getProcessInfo().isMainProcess();
    }

    /** True in a lite process of this app ("<package>:lite..."). */
    public static boolean isLiteProcess() {
        return LoggerFactory.getProcessInfo().isLiteProcess();
    }

    /**
     * The number of this lite process, read from its tag ("lite3" gives 3); 0 outside a lite
     * process.
     */
    public static int getLpid() {
        ProcessInfo processInfo = LoggerFactory.getProcessInfo();
        if (processInfo.isLiteProcess()) {
            try {
                return Integer.parseInt(processInfo.getProcessTag().substring(ProcessInfoImpl.ALIAS_LITE.length()));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }
}
