/*
 * Accepts only directories whose names LogFileManager.parseDateOf reads as a date with a positive
 * timestamp.
 */
package com.tencent.tracer;

import java.io.File;
import java.io.FileFilter;

final class DateDirectoryFilter implements FileFilter
{
    @Override
    public final boolean accept(File file)
    {
        return ((file.isDirectory()) && (LogFileManager.parseDateOf(file) > 0));
    }
}
