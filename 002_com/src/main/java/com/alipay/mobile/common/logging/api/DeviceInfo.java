package com.alipay.mobile.common.logging.api;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen facts of this device that log records carry; read once from the first context given.
 */
public class DeviceInfo {
    private static DeviceInfo instance;
    private final String resolution;

    private DeviceInfo(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        this.resolution = dm.widthPixels + "*" + dm.heightPixels;
    }

    public static synchronized DeviceInfo getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfo(context);
        }
        return instance;
    }

    /**
     * Width and height in pixels, as "width*height".
     */
    public String getResolution() {
        return this.resolution;
    }
}
