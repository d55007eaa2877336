/*
 * Sorts log files ascending by the numeric index before the first dot in the name. resolveLogFile
 * therefore finds the newest file last and deletes from the front.
 */
package com.tencent.tracer;

import java.io.File;
import java.util.Comparator;

final class IndexComparator implements Comparator
{

    final LogFileManager manager;

    IndexComparator(LogFileManager logfilemanager)
    {
        manager = logfilemanager;
    }

    @Override
    public final int compare(Object first,Object second)
    {
        File firstFile = (File)first;
        File secondFile = (File)second;

        return Integer.valueOf((LogFileManager.parseIndexOf(firstFile) - LogFileManager.parseIndexOf(secondFile))).intValue();
    }


}
