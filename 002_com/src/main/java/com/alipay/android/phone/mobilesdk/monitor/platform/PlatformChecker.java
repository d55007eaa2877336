/*
 * Detects the device platform once, when the eager singleton is built. miuiFlag becomes 1 when
 * both MIUI version properties are non-empty. manufacturerFlag becomes 1 for Xiaomi and 2 for
 * Samsung, and stays 0 otherwise. PlatformFlavor reads these flags to choose a flavor.
 */
package com.alipay.android.phone.mobilesdk.monitor.platform;

import android.os.Build;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public final class PlatformChecker {
    private static PlatformChecker instance = new PlatformChecker();
    int miuiFlag = 0;
    int manufacturerFlag = 0;

    private PlatformChecker() {
        try {
            String versionCode = getSystemProperty("ro.miui.ui.version.code");
            String versionName = getSystemProperty("ro.miui.ui.version.name");
            if (!TextUtils.isEmpty(versionCode) && !TextUtils.isEmpty(versionName)) {
                this.miuiFlag = 1;
            }
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error("PlatformChecker", "checkOS", th);
        }
        try {
            // Calling equalsIgnoreCase on the literal tolerates null, so a null MANUFACTURER just
            // leaves the flag at 0.
            if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
                this.manufacturerFlag = 1;
            } else if ("samsung".equalsIgnoreCase(Build.MANUFACTURER)) {
                this.manufacturerFlag = 2;
            }
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error("PlatformChecker", "checkManufacturer", th);
        }
    }

    /**
     * Reads a system property by reflectively calling the static android.os.SystemProperties.get.
     * A failure is logged and yields null, which the isEmpty check in the constructor treats like
     * an empty value.
     */
    private static String getSystemProperty(String str) {
        try {
            Class cls = Class.forName("android.os.SystemProperties");
            return (String) cls.getDeclaredMethod("get", new Class[]{String.class}).invoke(cls, new Object[]{str});
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error("PlatformChecker", "can't get value from system props", th);
            return null;
        }
    }

    public static boolean isPreKitkat() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT;
    }

    public static PlatformChecker getInstance() {
        return instance;
    }
}
