/*
 * Accepts every entry name except exactly "mega"; the match is case-sensitive, so "Mega" passes,
 * and a null name passes too.
 */
package com.alipay.mobile.scan.arplatform.app.strategy;

import java.io.File;
import java.io.FilenameFilter;

final class MegaNameFilter implements FilenameFilter {
    final ModelFileManager manager;

    MegaNameFilter(ModelFileManager manager) {
        this.manager = manager;
    }

    public final boolean accept(File dir, String name) {
        return !"mega".equals(name);
    }
}
