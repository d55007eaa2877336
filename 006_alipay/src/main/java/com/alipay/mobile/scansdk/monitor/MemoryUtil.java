/*
 * Reports free space on the data partition as a formatted string, this process's PSS in whole
 * megabytes, and whether available RAM counts as plentiful. Each query method catches its own
 * failures and falls back to "0.00", null or false.
 */
package com.alipay.mobile.scansdk.monitor;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.Environment;
import android.os.Process;
import android.os.StatFs;

import com.alipay.mobile.bqcscanservice.Logger;

import java.io.File;
import java.math.BigDecimal;

public class MemoryUtil {
    private static final String TAG = "MemoryUtil";

    /**
     * 得到手机剩余内部容量
     * 
     * @param context Context object 上下文对象
     * @return 手机剩余内部容量字符串
     */
    public static String getAvailableInternalMemory(Context context) {
        long availableSize = 0;
        try {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long bSize = stat.getBlockSize();
        long bCount = stat.getAvailableBlocks();
        // For example, 500,000 free blocks of 4096 bytes gives 2,048,000,000, which formats as
        // "2048.00". If StatFs fails the size stays 0.
        availableSize = bCount * bSize;
        } catch(Throwable e) {
            Logger.e(TAG, new Object[]{"getAvailableInternalMemorySize: "}, e);
        }
        return formatMemorySize(new BigDecimal(availableSize));
    }

    public static String formatMemorySize(BigDecimal value) {
        // Divides by 10^6, so the unit is decimal megabytes. That quotient always terminates, so
        // divide needs no scale. %.2f follows the default locale and may print a comma; null gives
        // zero.
        return String.format("%.2f", (value == null ? BigDecimal.ZERO : value.divide(new BigDecimal("1000000"))));
    }

    /**
     * 获取当前进程的pss 单位兆M
     * 
     * @param context 上下文对象 
     * @return
     */
    public static String getProcessPssMemory(Context context) {
        String pss = null;
        if (context == null) {
            return null;
        }
        try {
            ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
            Debug.MemoryInfo[] processMemoryInfos = am.getProcessMemoryInfo(new int[] {Process.myPid()});
            if (processMemoryInfos == null || processMemoryInfos.length <= 0) {
                return null;
            }
            Debug.MemoryInfo memoryInfo = processMemoryInfos[0];
             int totalPss=memoryInfo.getTotalPss();
             // getTotalPss is in kilobytes, so integer division by 1024 floors to megabytes, e.g.
             // 153600 gives "150". If anything throws, pss stays null.
             pss=String.valueOf(totalPss/1024);
        } catch (Exception e) {
            Logger.e(TAG, new Object[]{"getProcPssMemory error="}, e);
        }
        return pss;
    }

    /**
     * 内存是否足够
    * @return
    */

    public static boolean isMemoryRich(Context context) {
        try { 
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(memoryInfo);
                long availableMemory = bytesToMb(memoryInfo.availMem);
                long totalMemory = bytesToMb(memoryInfo.totalMem);
                // 剩余内存需大于总内存的20%
                boolean low = memoryInfo.lowMemory;
                // Available memory must exceed both 20% of total and 800. For example, a total of
                // 6000 sets a bar of 1200, so 1000 fails and 1500 passes. The low-memory flag or a
                // negative value fails at once, and a null context throws inside the try and
                // yields false.
                long mid_memory = (long) (((double)totalMemory) * 0.2);
                if (low) {
                    return false;
                } else if (availableMemory < 0) {
                    return false;
                } else if (availableMemory <= mid_memory) {
                    return false;
                } else if (availableMemory <= 800) {
                    return false;
                } else {
                    Logger.d(TAG, "isMemoryRich availableMemory=", availableMemory);
                    return true;
                }
        } catch (Exception e) {
        }
        return false;
    }
    /**
     * Values of at least 10^6 are divided by 10^6, e.g. 3000000000 gives 3000 and 500000000 gives
     * 500. Smaller values are returned unchanged.
     */
    private static long bytesToMb(long memory) {
        if (memory >= 1000 * 1000) {
            return memory / 1000 / 1000;
        }
        return memory;
    }
}
