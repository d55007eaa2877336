package com.alipay.android.phone.device;

import android.os.Build;

/**
 * What the device offers to the 3D view's screenshot and recording.
 */
public final class DeviceSupport {

    private DeviceSupport() {
    }

    /**
     * Screenshots and recordings are written to external storage, so it must be mounted and have
     * room left.
     */
    public static boolean isStorageAvailable() {
        try {
            return ScreenCapture.isSdcardMounted() && ScreenCapture.hasFreeSpace();
        } catch (Throwable t) {
            Ant3DLog.errorWithThrowable("DeviceSupport", "isStorageAvailable error", t);
            return false;
        }
    }

    /**
     * Recording feeds a MediaRecorder through its input surface, which needs API 21.
     */
    public static boolean isRecordSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
