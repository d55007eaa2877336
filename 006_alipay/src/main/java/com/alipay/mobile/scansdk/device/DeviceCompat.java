/*
 * Decides device support from the string MANUFACTURER/MODEL, checked against a fixed blacklist and
 * an initially empty whitelist. Each check is computed once per instance and cached in a Boolean
 * whose null value means not yet computed.
 */
package com.alipay.mobile.scansdk.device;

import android.os.Build;

import java.util.HashSet;
import java.util.Set;

/**
 * 本类用于扫码的机型兼容性
 */
public class DeviceCompat {
    /**
     * Entries must match Build.MANUFACTURER + "/" + Build.MODEL exactly, including case.
     */
    private Set<String> blacklist = new HashSet<String>();
    private Set<String> whitelist;
    /**
     * null until the first call; afterwards the result is fixed for this instance.
     */
    private Boolean supportedCache; // 缓存机型是否支持的缓存
    private Boolean allowedCache; // 缓存机型是否放行

    public DeviceCompat() {
        blacklist.add("samsung/SCH-I739");

        blacklist.add("LENOVO/Lenovo A820t");

        // The whitelist is created empty and nothing in this class adds to it, so isAllowedDevice
        // returns true for every device.
        whitelist = new HashSet<String>();
    }

    /**
     * @return 机型是否支持（默认都支持）
     */
    public boolean isSupportedDevice() {
        // 检测缓存
        if (supportedCache != null) {
            return supportedCache;
        }

        // 黑名单：都禁止
        String device = "" + Build.MANUFACTURER + "/" + Build.MODEL;
        // Example: manufacturer "samsung" with model "SCH-I739" forms "samsung/SCH-I739", which is
        // in the blacklist, so the device is reported as unsupported. Any other pair is reported
        // as supported.
        if (blacklist.contains(device)) {
            supportedCache = false;
            return supportedCache;
        } else {
            supportedCache = true;
            return supportedCache;
        }
    }

    /**
     * @return 机型是否放行
     */
    public boolean isAllowedDevice() {
        // 检测缓存
        if (allowedCache != null) {
            return allowedCache;
        }

        // 白名单：都禁止
        String device = Build.MANUFACTURER + "/" + Build.MODEL;
        // A device found in the whitelist yields false, and any device not in it yields true.
        if (whitelist.contains(device)) {
            allowedCache = false;
            return allowedCache;
        } else {
            allowedCache = true;
            return allowedCache;
        }
    }
}
