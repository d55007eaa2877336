/*
 * Reports available and total byte counts for the /data partition from StatFs. Both methods return
 * -1 when the data directory is null or StatFs cannot be created.
 */
package com.alipay.mobile.quinox.utils;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.alipay.mobile.quinox.log.Log;

import java.io.File;

/**
 * 磁盘相关的统计接口
 */
public class DiskUtil {

    private static final String TAG = "DiskUtil";

    /**
     * 获取可用的磁盘空间
     */
    public static long getAppAvailableSpace() {
        long availableCount = -1;
        File file = Environment.getDataDirectory();
        if (file != null) {
            StatFs statFs;
            try {
                statFs = new StatFs(file.getPath());
            } catch (Throwable t) {
                Log.e(TAG, "getAppAvailableSpace", t);
                return availableCount;
            }
            // The cast makes the product long; 2,000,000 blocks of 4096 bytes is 8,192,000,000,
            // which is past the int range.
            availableCount = ((long)statFs.getAvailableBlocks()) * statFs.getBlockSize();
        }
        return availableCount;
    }

    /**
     * 获取磁盘的总容量，跟getAppAvailableSpace()一样，都是/data分区的容量了
     */
    public static long getTotalSpace() {
        long totalCount = -1;
        File file = Environment.getDataDirectory();
        if (file != null) {
            StatFs statFs;
            try {
                statFs = new StatFs(file.getPath());
            } catch (Throwable t) {
                Log.e(TAG, "getAppAvailableSpace", t);
                return totalCount;
            }
            long blockCount;
            // The long block count exists from API 18 on; older releases fall back to the int one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                blockCount = statFs.getBlockCountLong();
            } else {
                blockCount = statFs.getBlockCount();
            }
            // blockCount is already long, so the multiplication is done in long.
            totalCount = blockCount * statFs.getBlockSize();
        }
        return totalCount;
    }
}
