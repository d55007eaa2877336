package com.alipay.multimedia.img.utils;

import com.alipay.android.phone.falcon.arplatform.FalconNativeSupportHelper;

/**
 * Whether the image library may use its native (NEON) processing: not on a device of the NEON
 * blacklist, nor while the multimedia marker file forces it off.
 */
public class NativeSupportHelper {
    public static boolean isSupportNativeProcess() {
        return FalconNativeSupportHelper.isDeviceSupportNEONProcess() && !FalconNativeSupportHelper.isForceDisable();
    }
}
