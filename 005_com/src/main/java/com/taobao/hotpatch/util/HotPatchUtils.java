package com.taobao.hotpatch.util;

import android.content.Context;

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
}
