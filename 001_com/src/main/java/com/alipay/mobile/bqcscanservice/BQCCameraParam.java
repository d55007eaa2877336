package com.alipay.mobile.bqcscanservice;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Holds the string keys for camera settings.
 */
public class BQCCameraParam {
    public static final String KEY_AUTO_FOCUS_INTERVAL = "key_auto_focus_interval";
    public static final String KEY_COMPATIBLE_ROTATION = "key_compatible_rotation";
    public static final String KEY_DISABLE_USE_ZOOM = "key_disable_use_zoom";
    public static final String KEY_INIT_FOCUS_DELAY = "key_init_focus_delay";
    /**
     * The string values are what gets matched. These two don't follow the "key_" pattern, so keep
     * them exactly as written.
     */
    public static final String KEY_NOT_USE_DOUBLE_BUFFER = "scanDisableDoubleBuffer";
    public static final String KEY_USE_OLD_FOCUS_MODE = "DEVICES_USE_OLD_FOCUS";

    public BQCCameraParam() {
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /** The code engine the scan runs: the default one unless a caller picks another. */
    public enum MaEngineType {
        DEFAULT
    }
}
