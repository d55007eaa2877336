package com.alipay.mobile.security.bio.utils;

import android.os.StatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * Device facts recorded when a capture starts: memory, processors and storage.
 */
public class DeviceUtil {

    /**
     * Total memory in kB as /proc/meminfo gives it, or 0 when it can't be read.
     */
    public static long getMemorySize() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/meminfo"));
            String line = reader.readLine();
            if (line != null) {
                String digits = line.replaceAll("[^0-9]", "");
                if (digits.length() > 0) {
                    return Long.parseLong(digits);
                }
            }
        } catch (Exception e) {
            BioLog.e(e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    BioLog.e(e);
                }
            }
        }
        return 0;
    }

    public static int getProcessorNum() {
        return Runtime.getRuntime().availableProcessors();
    }

    /**
     * Size in bytes of the file system holding path, or 0 when it can't be read.
     */
    public static long getTotalStorageSize(File path) {
        try {
            StatFs stat = new StatFs(path.getPath());
            return stat.getBlockCountLong() * stat.getBlockSizeLong();
        } catch (Exception e) {
            BioLog.e(e);
            return 0;
        }
    }

    /**
     * Free bytes available to the app on the file system holding path, or 0 when it can't be
     * read.
     */
    public static long getAvailableStorageSize(File path) {
        try {
            StatFs stat = new StatFs(path.getPath());
            return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
        } catch (Exception e) {
            BioLog.e(e);
            return 0;
        }
    }
}
