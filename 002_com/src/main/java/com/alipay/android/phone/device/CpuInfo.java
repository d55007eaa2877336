/*
 * Reads CPU facts from Linux proc and sys files: the hardware name from /proc/cpuinfo, the core
 * count from the cpuN directories under /sys/devices/system/cpu, and the cpu0 maximum frequency by
 * running cat on its cpufreq file. Each method catches any Throwable, logs it and returns a
 * fallback (null, 1 or "N/A") instead of throwing.
 */
package com.alipay.android.phone.device;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStream;

public class CpuInfo
{
    private static final String TAG;
    
    static {
        TAG = CpuInfo.class.getSimpleName();
    }
    
    public static String getCpuName() {
        String cpuName = null;
        BufferedReader bufferedReader;
        try {
            bufferedReader = new BufferedReader(new FileReader("/proc/cpuinfo"));
            String line;
            do {
                // Scans line by line until a line contains "Hardware"; if the file ends first,
                // line is null and the name stays null.
                line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
            } while (!line.contains("Hardware"));
            if (line != null) {
                // Takes the text after the first colon without trimming, so "Hardware\t: abc"
                // gives " abc". A matching line with no colon throws
                // ArrayIndexOutOfBoundsException, which the catch below turns into null.
                cpuName = line.split(":")[1];
            }
        }
        catch (Throwable t) {
            Ant3DLog.error(CpuInfo.TAG, new StringBuilder("getCpuName error e = ").append(t).toString());
            return null;
        }
        try {
            bufferedReader.close();
        }
        catch (Throwable t) {
            Ant3DLog.error(CpuInfo.TAG, new StringBuilder("getCpuName error e = ").append(t).toString());
        }
        return cpuName;
    }
    
    public static int getCoreCount() {
        int i = 1;
        try {
            final File file = new File("/sys/devices/system/cpu/");
            final CpuDirFilter filter = new CpuDirFilter();
            // Only single-digit cpuN entries pass the filter. listFiles returns null when the
            // directory can't be read, and the resulting NullPointerException falls into the
            // catch, so the count stays at 1.
            final File[] listFiles = file.listFiles(filter);
            Ant3DLog.info(CpuInfo.TAG, new StringBuilder("CPU Count: ").append(listFiles.length).toString());
            i = listFiles.length;
            return i;
        }
        catch (Throwable t) {
            Ant3DLog.info(CpuInfo.TAG, new StringBuilder("getNumCores error = ").append(t).toString());
            return i;
        }
    }
    
    public static String getMaxCpuFreq() {
        String str = "";
        Process process = null;
        try {
            final String[] command = new String[2];
            command[0] = "/system/bin/cat";
            command[1] = "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq";
            process = new ProcessBuilder(command).start();
            final InputStream inputStream = process.getInputStream();
            final byte[] buffer = new byte[24];
            // Reads the cat process output in 24-byte chunks until end of stream; the final trim
            // strips surrounding whitespace such as the trailing newline.
            while (true) {
                final int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                str = str + new String(buffer);
            }
            inputStream.close();
        }
        catch (Throwable t) {
            Ant3DLog.info(CpuInfo.TAG, new StringBuilder("getMaxCpuFreq error = ").append(t).toString());
            str = "N/A";
        }
        finally {
            // Destroys the cat process on both success and failure. On success the returned text
            // is the value as the kernel writes it, in kHz.
            if (process != null) {
                process.destroy();
            }
        }
        return str.trim();
    }
}
