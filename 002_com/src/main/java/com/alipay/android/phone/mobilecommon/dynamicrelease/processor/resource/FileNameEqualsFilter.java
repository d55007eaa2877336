/*
 * File name filter that accepts an entry only when its name equals the expected name passed in at
 * construction, compared with StringUtil.equals.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.resource;

import com.alipay.mobile.quinox.utils.StringUtil;

import java.io.File;
import java.io.FilenameFilter;

final class FileNameEqualsFilter implements FilenameFilter {
    final ResourceProcessor owner;
    final String expectedName;

    FileNameEqualsFilter(ResourceProcessor owner, String expectedName) {
        this.owner = owner;
        this.expectedName = expectedName;
    }

    @Override
    public final boolean accept(File file, String filename) {
        return StringUtil.equals(filename, this.expectedName);
    }
}
