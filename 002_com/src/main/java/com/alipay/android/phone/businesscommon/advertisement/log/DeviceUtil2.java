/*
 * Classifies the device into levels 1 to 3 by total RAM, reading the memory size once and caching
 * it in a static field.
 */
package com.alipay.android.phone.businesscommon.advertisement.log;

import com.alipay.mobile.common.logging.api.DeviceHWInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public final class DeviceUtil2 {
    /**
     * The value -100 means the memory has not been read yet. A result of 0 or -1 is treated as
     * unknown and gives level 1.
     */
    private static long mTotalRam = -100L;

    /**
     * For example, 3221225472 bytes (3 GiB) is not below the first threshold but is below the
     * second, so the level is 2.
     */
    public static int getDeviceLevel() {
        if (mTotalRam == -100L) {
            mTotalRam = DeviceHWInfo.getTotalMemory(LauncherApplicationAgent.getInstance().getApplicationContext());
            AdLog.logDebug("initDeviceInfo mTotalRam=" + mTotalRam);
        }

        // 1: unknown or below 2.5 GB of RAM, 2: below 3.5 GB, 3: otherwise
        return mTotalRam != 0L && mTotalRam != -1L ? (double) mTotalRam < 2.68435456E9D ? 1 : ((double) mTotalRam < 3.758096384E9D ? 2 : 3) : 1;
    }
}
