/*
 * File filter that keeps only entries whose whole name is "cpu" followed by exactly one digit,
 * such as cpu0 to cpu9; names like cpu10 or cpufreq are rejected.
 */
package com.alipay.android.phone.device;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

final class CpuDirFilter implements FileFilter
{
    public final boolean accept(final File file) {
        final String name = file.getName();
        return Pattern.matches("cpu[0-9]", name);
    }
}
