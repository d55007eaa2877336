/*
 * Replaces a named file in the app's files directory with one that holds the current process id in
 * decimal. Any old file is deleted first. If the new file can't be created, it returns without
 * writing. Write errors are ignored, and the writer is still flushed and closed.
 */
package com.alibaba.android.proc.utils;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class ProcessUtils {
    public static void checkAndRenewPidFile(Context cxt, String pidFileName) {
        File pidFile = new File(cxt.getFilesDir(), pidFileName);
        pidFile.getAbsolutePath();
        if (pidFile.exists()) {
            pidFile.delete();
        }

        try {
            pidFile.createNewFile();
        } catch (IOException e) {
            return;
        }

        int systemPid = getSystemPid();

        FileWriter fw = null;
        try {
            fw = new FileWriter(pidFile);
            char[] buffer = String.valueOf(systemPid).toCharArray();
            fw.write(buffer);
        } catch (IOException e) {

        } finally {
            if (fw != null) {
                try {
                    fw.flush();
                } catch (IOException e) {
                }
                try {
                    fw.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public static int getSystemPid() {
        return android.os.Process.myPid();
    }
}
