package com.alipay.mobile.common.logging.api;

/**
 * Maker and build facts of the device, read from android.os.Build.
 */
public interface DeviceProperty {

    String getRomVersion();

    String getBrandName();

    String getDisplayID();

    String getFingerPrint();

    String getManufacturer();

    boolean isXiaomiDevice();

    boolean isSamsungDevice();

    boolean isMeizuDevice();

    boolean isHuaweiDevice();
}
