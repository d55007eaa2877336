package com.alipay.mobile.common.logging.util;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Tells whether the phone is a low-end one: a low-RAM device, or one forced so by configuration.
 */
public class LowEndDeviceUtil {
    private static volatile boolean sForceLowEndDevice;
    private static Boolean sIsLowEndDevice;

    public static void setForceLowEndDevice(boolean force) {
        sForceLowEndDevice = force;
    }

    public static boolean isLowEndDevice(Context context) {
        if (sForceLowEndDevice) {
            return true;
        }
        if (sIsLowEndDevice == null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            sIsLowEndDevice = Boolean.valueOf(am != null && am.isLowRamDevice());
        }
        return sIsLowEndDevice.booleanValue();
    }

    public static boolean isLowEndDevices(Context context) {
        return isLowEndDevice(context);
    }
}
