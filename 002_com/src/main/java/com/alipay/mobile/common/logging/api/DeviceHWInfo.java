package com.alipay.mobile.common.logging.api;

import android.app.ActivityManager;
import android.content.Context;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * Hardware facts of the device: CPU cores and total memory.
 */
public class DeviceHWInfo {

    /** Returned when a value cannot be read. */
    private static final int DEVICEINFO_UNKNOWN = -1;

    private static final Pattern CPU_DIR = Pattern.compile("cpu[0-9]+");

    /**
     * The number of CPU cores, counted from the cpuN folders under /sys/devices/system/cpu;
     * DEVICEINFO_UNKNOWN if they cannot be listed.
     */
    public static int getNumberOfCPUCores() {
        try {
            File[] cpus = new File("/sys/devices/system/cpu/").listFiles(new FileFilter() {
                @Override
                public boolean accept(File file) {
                    return CPU_DIR.matcher(file.getName()).matches();
                }
            });
            if (cpus == null || cpus.length == 0) {
                return DEVICEINFO_UNKNOWN;
            }
            return cpus.length;
        } catch (SecurityException e) {
            return DEVICEINFO_UNKNOWN;
        }
    }

    /** Total memory in bytes, as the activity manager reports it; DEVICEINFO_UNKNOWN if it cannot. */
    public static long getTotalMemory(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(memoryInfo);
            return memoryInfo.totalMem;
        } catch (Exception e) {
            return DEVICEINFO_UNKNOWN;
        }
    }
}
