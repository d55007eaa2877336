package com.qualcomm.qspower;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * Accepts the per-CPU folders cpu0 to cpu9 under /sys/devices/system/cpu.
 */
final class CpuDirFilter implements FileFilter {
    public final boolean accept(final File file) {
        return Pattern.matches("cpu[0-9]", file.getName());
    }
}
