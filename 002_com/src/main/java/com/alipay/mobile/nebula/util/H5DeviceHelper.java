package com.alipay.mobile.nebula.util;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Facts about the device that the container's switches look at.
 */
public class H5DeviceHelper {
    private static final String TAG = "H5DeviceHelper";
    private static String cpuHardware;

    /**
     * The "Hardware" line of /proc/cpuinfo, read once; null when it isn't there.
     */
    public static synchronized String getCpuHardware() {
        if (cpuHardware != null) {
            return cpuHardware;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("Hardware")) {
                    int colon = line.indexOf(':');
                    if (colon >= 0) {
                        cpuHardware = line.substring(colon + 1).trim();
                    }
                    break;
                }
            }
        } catch (Throwable t) {
            H5Log.e(TAG, t);
        } finally {
            H5IOUtils.closeQuietly(reader);
        }
        return cpuHardware;
    }
}
