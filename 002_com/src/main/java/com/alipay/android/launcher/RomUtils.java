/*
 * Returns true when the device matches one of several ROM signatures, checking the manufacturer
 * string first and then system properties.
 */
package com.alipay.android.launcher;

import android.os.Build;

public class RomUtils {

    public static boolean noNeedInstallShortcut() {
        boolean isMiuiRom = (Build.MANUFACTURER != null && Build.MANUFACTURER.contains("Xiaomi"));
        if (isMiuiRom) {
            return true;
        }

        boolean is360Rom = (Build.MANUFACTURER != null && (Build.MANUFACTURER.contains("QIKU") || Build.MANUFACTURER
                .contains("360")));
        if (is360Rom) {
            return true;
        }
        BuildProperties prop = BuildProperties.newInstance();

        // Without readable properties only the manufacturer checks count, so the answer falls back
        // to false.
        if (prop == null) {
            return false;
        }

        boolean isMiuiRom2 = (prop.getProperty("ro.miui.ui.version.name", null) != null);
        if (isMiuiRom2) {
            return true;
        }

        // Either of the two properties being present is enough to return true.
        boolean isHuaweiRom = (prop.getProperty("ro.build.version.emui") != null || prop.getProperty("ro.build.hw_emui_api_level") != null);
        if (isHuaweiRom) {
            return true;
        }

        return false;
    }
}
