/*
 * Accepts directory entries whose names end in ".dat", ignoring case, so "MODEL.DAT" passes; a
 * null name is rejected.
 */
package com.alipay.mobile.scan.arplatform.app.strategy;

import java.io.File;
import java.io.FilenameFilter;

final class DatFileFilter implements FilenameFilter {
    final ModelFileManager manager;

    DatFileFilter(ModelFileManager manager) {
        this.manager = manager;
    }

    public final boolean accept(File dir, String name) {
        return name != null && name.toLowerCase().endsWith(".dat");
    }
}
