package com.alipay.mobile.security.bio.utils;

/**
 * The tilt of the device, in degrees, from two axes of a sensor reading.
 */
public class GyroUtil {

    public static double getDeviceAngle(float a, float b) {
        return Math.toDegrees(Math.atan2(a, b));
    }
}
