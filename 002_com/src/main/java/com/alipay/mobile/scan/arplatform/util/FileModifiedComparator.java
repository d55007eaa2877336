/*
 * Orders File objects by last-modified time in ascending order, so sorting puts the oldest file
 * first. A missing file reports 0 and sorts earliest.
 */
package com.alipay.mobile.scan.arplatform.util;

import java.io.File;
import java.util.Comparator;

final class FileModifiedComparator implements Comparator {
    final ARResourceCenter center;

    FileModifiedComparator(ARResourceCenter arResourceCenter) {
        this.center = arResourceCenter;
    }

    public final int compare(Object obj1, Object obj2) {
        return Long.valueOf(((File) obj1).lastModified()).compareTo(Long.valueOf(((File) obj2).lastModified()));
    }
}
