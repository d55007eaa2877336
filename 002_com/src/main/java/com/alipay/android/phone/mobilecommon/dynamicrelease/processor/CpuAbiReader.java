/*
 * Collects the device's CPU ABI strings once, when the class loads, into a static list that
 * getCpuAbis returns directly rather than as a copy. On Lollipop and later it runs getprop for
 * ro.product.cpu.abilist, which adds at most one entry. Older releases read ro.product.cpu.abi and
 * then ro.product.cpu.abi2, which adds up to two entries in that order. A failed or empty command
 * adds nothing, so the list can be empty.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor;

import android.os.Build;
import android.text.TextUtils;

import com.alipay.mobile.quinox.utils.TraceLogger;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the CPU ABIs reported by the system properties.
 */
public final class CpuAbiReader {
    
    private static List cpuAbis = new ArrayList();
    
    public static List getCpuAbis() {
        return cpuAbis;
    }
    
    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            readCommandOutput("getprop ro.product.cpu.abilist", cpuAbis);
        } else {
            readCommandOutput("getprop ro.product.cpu.abi", cpuAbis);
            readCommandOutput("getprop ro.product.cpu.abi2", cpuAbis);
        }
    }
    
    /**
     * Runs the shell command and keeps only the first output line, trimmed, and only when it is
     * non-empty. The reader, the stream and the process are released in separate try blocks, so a
     * failure closing one still lets the others be released. Errors are logged, never thrown.
     */
    private static void readCommandOutput(String command, List holder) {
        Process process = null;
        InputStreamReader ir = null;
        BufferedReader input = null;
        try {
            process = Runtime.getRuntime().exec(command);
            ir = new InputStreamReader(process.getInputStream());
            input = new BufferedReader(ir);
            String line = input.readLine();
            if (line != null) {
                line = line.trim();
                if (!TextUtils.isEmpty(line)) {
                    holder.add(line);
                }
            }
        } catch (Throwable e) {
            TraceLogger.e("CpuAbis", e);
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
            } catch (Throwable e){
                TraceLogger.w("CpuAbis", e);
            }
            try {
                if (ir != null) {
                    ir.close();
                }
            } catch (Throwable e){
                TraceLogger.w("CpuAbis", e);
            }
            try {
                if (process != null) {
                    process.destroy();
                }
            } catch (Throwable e){
                TraceLogger.w("CpuAbis", e);
            }
        }
    }

}
