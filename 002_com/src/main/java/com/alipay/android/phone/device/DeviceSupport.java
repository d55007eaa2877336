package com.alipay.android.phone.device;

import android.os.Build;
import android.os.Environment;

/**
 * What the device offers to the 3D view's screenshot and recording.
 */
public final class DeviceSupport {

    private DeviceSupport() {
    }

    /**
     * Screenshots and recordings are written to external storage, so it must be mounted.
     */
    public static boolean isStorageAvailable() {
        try {
            return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        } catch (Throwable t) {
            Ant3DLog.errorWithThrowable("DeviceSupport", "isStorageAvailable error", t);
            return false;
        }
    }

    /**
     * Recording encodes from a surface into a muxer, which needs API 18.
     */
    public static boolean isRecordSupported() {
        return Build.VERSION.SDK_INT >= 18;
    }
}
