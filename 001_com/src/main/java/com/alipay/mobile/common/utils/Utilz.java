package com.alipay.mobile.common.utils;

import com.alipay.security.mobile.module.deviceinfo.DeviceInfo;

/**
 * Device facts for tuning work to the phone: getTotalMemory gives MemTotal of /proc/meminfo in kB,
 * or 0 when it can't be read.
 */
public class Utilz {

    public static long getTotalMemory() {
        return DeviceInfo.getTotalMemory();
    }
}
