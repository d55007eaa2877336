package com.taobao.hotpatch.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * What the device allows the hot patch to do.
 */
public final class HotPatchUtils {

    /**
     * Patches are hooked in by the dexposed library, which works on the Dalvik VM only (version
     * 1.x; ART reports 2.x and a desktop VM its own version), so any other VM is not supported.
     */
    public static boolean isDeviceSupport(Context context) {
        String vmVersion = System.getProperty("java.vm.version");
        return vmVersion != null && vmVersion.startsWith("1.");
    }

    /**
     * True for a debuggable build of the app, where a patch whose signature does not match is
     * still taken.
     */
    public static boolean isDebuggable(Context context) {
        if (context == null) {
            return false;
        }
        ApplicationInfo info = context.getApplicationInfo();
        return info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
