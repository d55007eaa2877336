/*
 * File filter that rejects files whose names begin with the upgrade-package prefix and accepts all
 * others.
 */
package com.alipay.android.phone.businesscommon.clean;

import java.io.File;
import java.io.FileFilter;

final class UpgradePkgFileFilter implements FileFilter {
    final CleanUI ui;

    UpgradePkgFileFilter(CleanUI cleanUI) {
        this.ui = cleanUI;
    }

    @Override
    public final boolean accept(File pathname) {
        return !pathname.getName().startsWith("AlipayUpgradePkg");
    }
}
