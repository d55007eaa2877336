package com.alipay.mobile.common.logging;

import android.os.Build;

import com.alipay.mobile.common.logging.api.DeviceProperty;

/**
 * Device facts read from android.os.Build.
 */
public class DevicePropertyImpl implements DeviceProperty {

    @Override
    public String getRomVersion() {
        return Build.VERSION.INCREMENTAL;
    }

    @Override
    public String getBrandName() {
        return Build.BRAND;
    }

    @Override
    public String getDisplayID() {
        return Build.DISPLAY;
    }

    @Override
    public String getFingerPrint() {
        return Build.FINGERPRINT;
    }

    @Override
    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    @Override
    public boolean isXiaomiDevice() {
        return is("xiaomi");
    }

    @Override
    public boolean isSamsungDevice() {
        return is("samsung");
    }

    @Override
    public boolean isMeizuDevice() {
        return is("meizu");
    }

    @Override
    public boolean isHuaweiDevice() {
        return is("huawei");
    }

    private static boolean is(String maker) {
        return maker.equalsIgnoreCase(Build.MANUFACTURER) || maker.equalsIgnoreCase(Build.BRAND);
    }
}
