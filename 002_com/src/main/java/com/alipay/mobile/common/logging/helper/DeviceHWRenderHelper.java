package com.alipay.mobile.common.logging.helper;

import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * Facts about the device that go into diagnostic records.
 */
public class DeviceHWRenderHelper {

    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su",
            "/vendor/bin/su", "/su/bin/su"};

    /**
     * Whether an su binary is present or the build is signed with test keys.
     */
    public static boolean isDeviceRoot() {
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the build looks like an emulator's.
     */
    public static boolean isDeviceEmulator() {
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || model.contains("Emulator") || model.contains("Android SDK built for")
                || "goldfish".equals(Build.HARDWARE) || "ranchu".equals(Build.HARDWARE);
    }

    /**
     * Whether the user switched on the safe payment mode (the "safePayMode" setting of the app).
     */
    public static boolean isSafePayMode(Context context) {
        try {
            return context.getSharedPreferences("safe_pay_mode", Context.MODE_PRIVATE).getBoolean("safePayMode", false);
        } catch (Throwable e) {
            return false;
        }
    }
}
