/*
 * Accepts only directories whose absolute path begins with neither of two given paths, which is
 * how the result handler picks cache directories to delete.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.handlers;

import java.io.File;
import java.io.FileFilter;

final class StaleCacheFilter implements FileFilter {
    final String bundleDirPath;
    final String patchDirPath;

    StaleCacheFilter(String bundleDirPath, String patchDirPath) {
        this.bundleDirPath = bundleDirPath;
        this.patchDirPath = patchDirPath;
    }

    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        // Plain files are never accepted, and a path that merely begins with a kept path is kept
        // as well.
        return file.isDirectory() && !file.getAbsolutePath().startsWith(this.bundleDirPath) && !file.getAbsolutePath().startsWith(this.patchDirPath);
    }
}
