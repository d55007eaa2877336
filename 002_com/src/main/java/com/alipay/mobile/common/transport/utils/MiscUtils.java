package com.alipay.mobile.common.transport.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.PowerManager;
import android.text.TextUtils;

import com.eg.android.AlipayGphone.BuildConfig;

import java.util.List;

/**
 * Small checks of the network layer: screen, foreground, host app and grayscale by device id.
 */
public class MiscUtils {
    public static boolean isScreenOn(Context context) {
        try {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            return pm != null && pm.isInteractive();
        } catch (Throwable t) {
            return true;
        }
    }

    /**
     * True when a process of this app runs in the foreground.
     */
    public static boolean isAtFrontDesk(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
            if (processes == null) {
                return false;
            }
            String packageName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && info.processName != null && info.processName.startsWith(packageName)) {
                    return true;
                }
            }
        } catch (Throwable t) {
            return false;
        }
        return false;
    }

    /**
     * True when the code runs inside the wallet app itself, not in another app that embeds it.
     */
    public static boolean isInAlipayClient(Context context) {
        return context != null && TextUtils.equals(BuildConfig.APPLICATION_ID, context.getPackageName());
    }

    /**
     * Whether this device falls in a grayscale share: value is the share in thousandths (0 none,
     * 1000 all); the device's bucket (0-999) comes from its utdid.
     */
    public static boolean grayscaleUtdid(String utdid, String value) {
        if (TextUtils.isEmpty(utdid) || TextUtils.isEmpty(value)) {
            return false;
        }
        int share;
        try {
            share = Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return false;
        }
        int bucket = (utdid.hashCode() & Integer.MAX_VALUE) % 1000;
        return bucket < share;
    }
}
