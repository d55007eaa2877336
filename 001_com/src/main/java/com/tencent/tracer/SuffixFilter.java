/*
 * Accepts files whose names end with the manager's suffix and start with a parsable index, which
 * is how resolveLogFile lists log files.
 */
package com.tencent.tracer;

import java.io.File;
import java.io.FileFilter;

final class SuffixFilter implements FileFilter
{

    final LogFileManager manager;

    SuffixFilter(LogFileManager logfilemanager)
    {
        manager = logfilemanager;
    }

    @Override
    public final boolean accept(File pathname)
    {
        return ((pathname.getName().endsWith(manager.suffix)) && (LogFileManager.parseIndexOf(pathname) != -1));
    }
}
