package com.alipay.mobile.common.monitor.api.reflect;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.lang.reflect.Method;

/**
 * Reads the framework's DeviceInfo by reflection, so that the monitor needs no tie to the class
 * at build time.
 */
public class DeviceInfoReflector {
    private static final String TAG = "DeviceInfoReflector";
    private static final String DEVICE_INFO = "com.alipay.mobile.common.info.DeviceInfo";

    /**
     * The device id (mDid) of DeviceInfo.createInstance(context), or null when it cannot be read.
     */
    public static String getmDid(Context context) {
        try {
            Class<?> clazz = Class.forName(DEVICE_INFO);
            Method createInstance = clazz.getMethod("createInstance", Context.class);
            Object deviceInfo = createInstance.invoke(null, context);
            if (deviceInfo == null) {
                return null;
            }
            return (String) clazz.getMethod("getmDid").invoke(deviceInfo);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
            return null;
        }
    }
}
