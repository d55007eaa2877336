package com.alipay.android.phone.mobilesdk.apm.cpu;

import android.os.Process;

import com.alipay.android.phone.mobilesdk.apm.util.APMTimerJob;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Reads the whole device's and this process's CPU time from /proc on each run, and logs the share
 * of CPU this process used since the run before.
 */
public class CpuTrackerTask extends APMTimerJob {
    private static final String TAG = "CpuTrackerTask";

    private long lastTotalTime = -1;
    private long lastProcessTime = -1;

    @Override
    protected void run() {
        // First line of /proc/stat: "cpu  user nice system idle iowait irq softirq ..."
        String[] total = readFirstLine("/proc/stat");
        // Fields 14 to 17 of /proc/<pid>/stat are utime, stime, cutime, cstime.
        String[] process = readFirstLine("/proc/" + Process.myPid() + "/stat");
        if (total == null || process == null || total.length < 8 || process.length < 17) {
            return;
        }
        long totalTime = 0;
        for (int i = 1; i < 8; i++) {
            totalTime += Long.parseLong(total[i]);
        }
        long processTime = Long.parseLong(process[13]) + Long.parseLong(process[14])
                + Long.parseLong(process[15]) + Long.parseLong(process[16]);
        if (this.lastTotalTime >= 0 && totalTime > this.lastTotalTime) {
            float usage = (processTime - this.lastProcessTime) * 100f / (totalTime - this.lastTotalTime);
            LoggerFactory.getTraceLogger().info(TAG, "process cpu usage: " + usage + "%");
        }
        this.lastTotalTime = totalTime;
        this.lastProcessTime = processTime;
    }

    private static String[] readFirstLine(String path) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(path));
            String line = reader.readLine();
            return line == null ? null : line.trim().split("\\s+");
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().warn(TAG, "read " + path + " failed: " + e);
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable e) {
                }
            }
        }
    }
}
