/*
 * File filter that accepts any file except those whose names end with the .lock suffix.
 */
package com.alipay.android.phone.businesscommon.clean;

import java.io.File;
import java.io.FileFilter;

final class LockFileFilter implements FileFilter {
    final CleanUI ui;

    LockFileFilter(CleanUI cleanUI) {
        this.ui = cleanUI;
    }

    @Override
    public final boolean accept(File pathname) {
        return !pathname.getName().endsWith(".lock");
    }
}
