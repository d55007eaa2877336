/*
 * Picks the numbered log file to write to in a directory and prunes old ones. SuffixFilter selects
 * files named "<index><suffix>", and IndexComparator orders them by that index. resolveLogFile
 * writes to the highest index until that file grows past maxFileSize, then moves on to index + 1.
 * Both helpers read this manager's suffix, which the constructor sets.
 */
package com.tencent.tracer;

import java.io.File;
import java.io.FileFilter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;

import com.tencent.tracer.util.DateFormats;

public class LogFileManager
{
    static SimpleDateFormat dateFormat = DateFormats.forPattern("yyyy-MM-dd");
    static FileFilter directoryFilter = new DateDirectoryFilter();

    String prefix;
    int bufferSize;
    long writeInterval;
    int maxFiles;
    String suffix;
    long maxAge;
    File dir;

    private int maxFileSize;
    private int maxFileCount;
    private FileFilter logFilter;
    private Comparator fileOrder;

    public LogFileManager(File logDir, String filePrefix, String fileSuffix)
    {
        maxFileSize = 0x7fffffff;
        maxFileCount = 0x7fffffff;
        bufferSize = 4096;
        writeInterval = 10000L;
        maxFiles = 10;
        prefix = "Tracer.File";
        suffix = ".log";
        maxAge = 0x7fffffffffffffffL;


        logFilter = new SuffixFilter(this);
        fileOrder = new IndexComparator(this);
        dir = logDir;
        maxFileCount = 24;
        // 262,144 bytes, the size above which resolveLogFile moves on to a new file index.
        maxFileSize = 0x40000;
        bufferSize = 8192;
        prefix = filePrefix;
        writeInterval = 10000L;
        maxFiles = 10;
        suffix = fileSuffix;
        maxAge = 0x93a80L * 1000L;
    }

    public static long parseDateOf(File file)
    {
        try
        {
            // DateFormat.parse reads a date from the start of the name, so text after the date
            // does not cause a rejection. A failed parse returns -1.
            return dateFormat.parse(file.getName()).getTime();
        }
        catch (Exception ex)
        {
            return -1L;
        }
    }

    static int parseIndexOf(File file)
    {
        try
        {
            String fileName = file.getName();
            // "3.log" gives 3. A name with no dot makes substring throw, and a non-numeric prefix
            // makes parseInt throw, so both give -1.
            return Integer.parseInt(fileName.substring(0, fileName.indexOf('.')));
        }
        catch (Exception ex)
        {
        }
        return -1;
    }

    // Returns the file to write to, rolling over when the newest file is too large and pruning the oldest ones
    final File resolveLogFile(File dir)
    {

        File[] files = dir.listFiles(logFilter);

        // listFiles returns null when the directory is missing or unreadable, so writing starts
        // over at index 1.
        if ((files == null) || files.length == 0)
        {
            return new File(dir, "1" + suffix);
        }

        Arrays.sort(files, fileOrder);
        File file = files[(files.length - 1)];

        // With 26 files and a limit of 24, the two lowest indices are deleted. If the newest file,
        // say 26.log, is over the size limit, a third file is deleted and 27.log is returned
        // instead.
        int deleteCount = files.length - maxFileCount;
        if ((int) file.length() > maxFileSize)
        {
            ++deleteCount;
            file = new File(dir, parseIndexOf(file) + 1 + suffix);
        }

        for (int i = 0; i < deleteCount; ++i)
        {
            files[i].delete();
        }
        return file;
    }

}
