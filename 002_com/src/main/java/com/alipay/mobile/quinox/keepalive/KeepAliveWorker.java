package com.alipay.mobile.quinox.keepalive;

import android.os.Process;

import com.alipay.mobile.quinox.utils.TraceLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * Ends the keep-alive processes (":lite8" and ":lite9") that this app's uid left running.
 */
public class KeepAliveWorker {
    private static final String TAG = "KA";

    public static void killZombieProcess() {
        File[] dirs = new File("/proc").listFiles();
        if (dirs == null) {
            return;
        }
        int myPid = Process.myPid();
        int myUid = Process.myUid();
        for (File dir : dirs) {
            int pid;
            try {
                pid = Integer.parseInt(dir.getName());
            } catch (NumberFormatException e) {
                continue;
            }
            if (pid == myPid) {
                continue;
            }
            String cmdline = readFirstLine(new File(dir, "cmdline"));
            if (cmdline == null || !(cmdline.endsWith(":lite8") || cmdline.endsWith(":lite9"))) {
                continue;
            }
            if (Process.getUidForPid(pid) == myUid) {
                TraceLogger.i(TAG, "kill zombie process " + pid + " " + cmdline);
                Process.killProcess(pid);
            }
        }
    }

    private static String readFirstLine(File file) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            String line = reader.readLine();
            return line == null ? null : line.trim();
        } catch (Throwable t) {
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable t) {
                }
            }
        }
    }
}
