/*
 * Orders files by last-modified time, oldest first; a file whose time reads as 0, such as one that
 * no longer exists, sorts first.
 */
package com.alipay.mobile.webar;

import java.io.File;
import java.util.Comparator;

final class FileModifiedComparator implements Comparator<File> {
    final ResourceManager manager;

    FileModifiedComparator(ResourceManager resourcemanager) {
        this.manager = resourcemanager;
    }

    @Override // java.util.Comparator
    public final int compare(File file, File file2) {
        return Long.valueOf(file.lastModified()).compareTo(Long.valueOf(file2.lastModified()));
    }
}
