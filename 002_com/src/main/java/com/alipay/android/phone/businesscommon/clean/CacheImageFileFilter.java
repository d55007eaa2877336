package com.alipay.android.phone.businesscommon.clean;

import java.io.File;
import java.io.FileFilter;

/**
 * Picks the jpg and gif images in the cache folder for the deep clean.
 */
final class CacheImageFileFilter implements FileFilter {
    final CleanUI ui;

    CacheImageFileFilter(CleanUI cleanUI) {
        this.ui = cleanUI;
    }

    @Override
    public final boolean accept(File pathname) {
        String name = pathname.getName().toLowerCase();
        return pathname.isFile() && (name.endsWith(".jpg") || name.endsWith(".gif"));
    }
}
