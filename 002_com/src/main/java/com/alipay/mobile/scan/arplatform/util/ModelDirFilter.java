/*
 * Filters directory entries by kind. With kind 0, the entry named "mega" is excluded and every
 * other name passes; any other kind accepts all names.
 */
package com.alipay.mobile.scan.arplatform.util;

import java.io.File;
import java.io.FilenameFilter;

final class ModelDirFilter implements FilenameFilter {
    final ARResourceCenter center;
    final int kind;

    ModelDirFilter(ARResourceCenter arResourceCenter, int i) {
        this.center = arResourceCenter;
        this.kind = i;
    }

    public final boolean accept(File file, String filename) {
        return this.kind == 0 && "mega".equals(filename) ? false : true;
    }
}
