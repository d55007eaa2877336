package com.alipay.android.phone.mobilecommon.multimediabiz.biz.video;

import android.os.Build;

/**
 * What the device's video features are: which beauty renderer it uses, whether live play decodes in
 * hardware, and whether camera and microphone need the runtime permission check.
 */
public class VideoDeviceWrapper {
    private static final BeautyConfig sBeautyConfig = new BeautyConfig();

    private VideoDeviceWrapper() {
    }

    public static BeautyConfig getBeautyConfig() {
        return sBeautyConfig;
    }

    /** Camera and microphone permissions are asked at run time (Android 6.0 and later). */
    public static boolean dynPermissionCheck() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /** Live play decodes in hardware (MediaCodec) from Android 5.0 on. */
    public static boolean isLivePlayHardDecode() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /** The beauty renderer: the falcon one, else the older big-eye one. */
    public static class BeautyConfig {
        public boolean isFalconBeauty() {
            return true;
        }
    }
}
