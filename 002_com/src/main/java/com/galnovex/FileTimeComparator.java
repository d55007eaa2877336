package com.galnovex;

import java.io.File;
import java.util.Comparator;

/**
 * 按照文件时间排序，新的在前，旧的在后面
 */
final class FileTimeComparator implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        final File leftFile = (File) left;
        final File rightFile = (File) right;

        // Timestamps are compared as decimal strings, right against left, so the larger string
        // sorts first.
        final String leftTime = "" + leftFile.lastModified();
        final String rightTime = "" + rightFile.lastModified();
        return rightTime.compareTo(leftTime);
    }
}
