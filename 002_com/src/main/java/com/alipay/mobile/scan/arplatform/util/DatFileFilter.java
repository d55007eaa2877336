/*
 * Accepts file names ending in .dat in any letter case, except names starting with a dot; a null
 * name is rejected.
 */
package com.alipay.mobile.scan.arplatform.util;

import java.io.File;
import java.io.FilenameFilter;

final class DatFileFilter implements FilenameFilter {
    DatFileFilter() {
    }

    public final boolean accept(File file, String filename) {
        return filename != null && !filename.startsWith(".") && filename.toLowerCase().endsWith(".dat");
    }
}
