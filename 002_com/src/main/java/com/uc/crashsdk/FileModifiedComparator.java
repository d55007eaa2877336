/*
 * Orders File objects by last-modified time, oldest first, returning only -1, 0 or 1.
 */
package com.uc.crashsdk;

import java.io.File;
import java.util.Comparator;

final class FileModifiedComparator implements Comparator {
    private FileModifiedComparator() {
    }

    FileModifiedComparator(byte marker) {
        this();
    }

    public final int compare(Object obj, Object obj2) {
        File file = (File) obj;
        File file2 = (File) obj2;
        // Explicit comparisons avoid the overflow of subtracting two long timestamps.
        return file.lastModified() > file2.lastModified() ? 1 : file.lastModified() < file2.lastModified() ? -1 : 0;
    }
}
