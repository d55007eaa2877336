package com.alipay.phone.scancode.info;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.Process;

import com.alipay.mobile.bqcscanservice.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.math.BigDecimal;

/**
 * 设备信息：内存、CPU 核数和最高频率、进程内存，供扫码性能上报
 * Memory sizes are given in MB with two decimals (see MemoryFormatter); fields are joined by '^'.
 */
public final class Utils {

    /**
     * System memory as "totalMem=..^availMem=..^threshold=..^lowMemory=..".
     */
    public static String getMemoryInfo(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return "";
        }
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);
        StringBuilder info = new StringBuilder();
        info.append("totalMem=").append(MemoryFormatter.formatMemory2(new BigDecimal(memoryInfo.totalMem)));
        info.append("^availMem=").append(MemoryFormatter.formatMemory2(new BigDecimal(memoryInfo.availMem)));
        info.append("^threshold=").append(MemoryFormatter.formatMemory2(new BigDecimal(memoryInfo.threshold)));
        info.append("^lowMemory=").append(memoryInfo.lowMemory);
        return info.toString();
    }

    /**
     * Number of cpuN entries under /sys/devices/system/cpu; the runtime's count when they cannot
     * be read.
     */
    public static int getNumberOfCpuCores() {
        try {
            File[] cores = new File("/sys/devices/system/cpu/").listFiles(new FileFilter() {
                @Override
                public boolean accept(File file) {
                    return file.getName().matches("cpu[0-9]+");
                }
            });
            if (cores != null && cores.length > 0) {
                return cores.length;
            }
        } catch (Exception e) {
            Logger.e("Utils", "getNumberOfCpuCores: " + e.getMessage());
        }
        return Runtime.getRuntime().availableProcessors();
    }

    /**
     * Highest cpuinfo_max_freq over all cores, in kHz; -1 when none can be read.
     */
    public static int getCpuMaxFreqKHz() {
        int maxFreq = -1;
        for (int i = 0; i < getNumberOfCpuCores(); i++) {
            File file = new File("/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq");
            if (!file.exists()) {
                continue;
            }
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(file));
                String line = reader.readLine();
                if (line != null) {
                    int freq = Integer.parseInt(line.trim());
                    if (freq > maxFreq) {
                        maxFreq = freq;
                    }
                }
            } catch (Exception e) {
                Logger.e("Utils", "getCpuMaxFreqKHz: " + e.getMessage());
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception e) {
                        // ignore
                    }
                }
            }
        }
        return maxFreq;
    }

    /**
     * This process's memory (PSS and private dirty, in kB), tagged with the scan session's
     * signature (-1 when there is none).
     */
    public static String getProcessInfo(long signature) {
        Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
        Debug.getMemoryInfo(memoryInfo);
        StringBuilder info = new StringBuilder();
        info.append("signature : ").append(signature).append("\n");
        info.append("pid : ").append(Process.myPid()).append("\n");
        info.append("totalPss : ").append(memoryInfo.getTotalPss()).append(" kB\n");
        info.append("totalPrivateDirty : ").append(memoryInfo.getTotalPrivateDirty()).append(" kB\n");
        return info.toString();
    }
}
