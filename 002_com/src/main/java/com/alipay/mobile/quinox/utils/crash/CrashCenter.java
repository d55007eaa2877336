/*
 * Keeps crash and launch history for the whole process in static fields and decides whether the
 * previous process crashed during startup. initCrashHistoryInfo loads the two startup-crash launch
 * times and the startup failure count from two preference files. It must run before
 * isLastProcessStartupCrash, which otherwise sees the zero defaults. sLastMainLaunchTime,
 * sLastJavaCrashTime and the hot-patch fields are not assigned in this class, and while they stay
 * zero or null the checks that read them return false.
 */
package com.alipay.mobile.quinox.utils.crash;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.mobile.quinox.utils.SharedPreferenceUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;

public class CrashCenter {
    public static long sLastMainLaunchTime = 0;
    public static long sCurrentMainLaunchTime = 0;
    public static long sStartupFailTimes = 0;
    public static long sLastJavaCrashTime = 0;
    public static long sLastJavaStartupCrashLaunchTime = 0;
    public static long sLastNativeStartupCrashLaunchTime = 0;
    public static long sLastHotPatchLoadTime = 0;
    public static String sLastHotPatchLoadBundle = null;

    public static void initCrashHistoryInfo(Context context) {
        try {
            // If reading either file fails, the error is logged and any field not yet read keeps
            // its previous value.
            SharedPreferences sp = SharedPreferenceUtil.getInstance().getSharedPreferences(context,
                "framework_safeguard_preferences", Context.MODE_PRIVATE);
            sLastJavaStartupCrashLaunchTime = sp.getLong("key_launch_time_when_j_startup_crash", 0);
            sLastNativeStartupCrashLaunchTime = sp.getLong("key_launch_time_when_c_startup_crash", 0);
            sp = SharedPreferenceUtil.getInstance().getSharedPreferences(context,
                "framework_preferences", Context.MODE_PRIVATE);
            sStartupFailTimes = sp.getInt("key_startup_record_times", 0);
        } catch (Throwable e) {
            TraceLogger.w("CrashCenter", e);
        }
    }

    /**
     * 判断：上一进程是否是在1st launch期间即crash
     * 规则：
     * 1. 有启动失败记录，则真
     * 2. 如果上次进程在1st launch期间发生过crash，则真
     */
    public static boolean isLastProcessStartupCrash() {
        // Example: with sStartupFailTimes 0, sLastMainLaunchTime 500 and
        // sLastNativeStartupCrashLaunchTime 500, the second clause gives true. When
        // sLastMainLaunchTime is 0, matching zero defaults never count.
        boolean ret = (CrashCenter.sStartupFailTimes > 0);
        return ret ||
                (CrashCenter.sLastMainLaunchTime > 0
                        && (CrashCenter.sLastJavaStartupCrashLaunchTime == CrashCenter.sLastMainLaunchTime
                                || CrashCenter.sLastNativeStartupCrashLaunchTime == CrashCenter.sLastMainLaunchTime)
                );
    }
}
