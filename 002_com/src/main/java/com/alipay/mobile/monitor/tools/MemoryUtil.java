package com.alipay.mobile.monitor.tools;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.Process;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Records the memory use of this process at named moments (launch, going to background, ...).
 */
public class MemoryUtil {
    private static final String TAG = "MemoryUtil";
    private static final Map<String, Long> sMemoryUsages = new ConcurrentHashMap<String, Long>();

    /** Takes the current PSS of this process (KB) and keeps it under the given period name. */
    public static void updateMemoryUsage(String period) {
        long pss = Debug.getPss();
        sMemoryUsages.put(period, Long.valueOf(pss));
        LoggerFactory.getTraceLogger().info(TAG, "updateMemoryUsage " + period + ": pss=" + pss + "KB");
    }

    /**
     * Updates are taken at once by updateMemoryUsage, so none is ever pending: there is nothing
     * to drop here.
     */
    public static void removePendingUpdates() {
    }

    /** Logs the usages kept under the given period names; a period never updated is left out. */
    public static void reportMemoryUsages(List<String> periods) {
        StringBuilder sb = new StringBuilder();
        for (String period : periods) {
            Long pss = sMemoryUsages.get(period);
            if (pss != null) {
                sb.append(period).append('=').append(pss).append("KB,");
            }
        }
        LoggerFactory.getTraceLogger().info(TAG, "reportMemoryUsages: " + sb);
    }

    /**
     * The memory info of the process of the pid, of this process when the pid is -1; the
     * activity manager is looked up from the context when null. Null when it cannot be read.
     */
    public static Debug.MemoryInfo getMemoryInfo(Context context, int pid, ActivityManager activityManager) {
        try {
            if (pid == -1) {
                pid = Process.myPid();
            }
            if (activityManager == null) {
                activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            }
            Debug.MemoryInfo[] infos = activityManager.getProcessMemoryInfo(new int[]{pid});
            return infos != null && infos.length > 0 ? infos[0] : null;
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG, "getMemoryInfo", t);
            return null;
        }
    }
}
