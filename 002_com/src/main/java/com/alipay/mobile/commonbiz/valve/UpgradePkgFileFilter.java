/*
 * Accepts only files whose name starts with "AlipayUpgradePkg" and ends with ".apk". The stored
 * DirectoryMoveValue plays no part in the decision.
 */
package com.alipay.mobile.commonbiz.valve;

import android.text.TextUtils;

import java.io.File;
import java.io.FileFilter;

final class UpgradePkgFileFilter implements FileFilter {
    final DirectoryMoveValue directoryMoveValue;

    UpgradePkgFileFilter(DirectoryMoveValue directoryMoveValue2) {
        this.directoryMoveValue = directoryMoveValue2;
    }

    public final boolean accept(File pathname) {
        String fileName = pathname.getName();
        return !TextUtils.isEmpty(fileName) && fileName.startsWith("AlipayUpgradePkg") && fileName.endsWith(".apk");
    }
}
