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

        // Timestamps are compared as numbers, right against left, so the larger timestamp
        // sorts first.
        final long leftTime = leftFile.lastModified();
        final long rightTime = rightFile.lastModified();
        return rightTime > leftTime ? 1 : (rightTime == leftTime ? 0 : -1);
    }
}
