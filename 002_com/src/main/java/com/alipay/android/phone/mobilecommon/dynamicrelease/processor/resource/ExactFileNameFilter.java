/*
 * File name filter that accepts only entries whose name equals the expected name given at
 * construction, comparing through StringUtil.equals.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.resource;

import com.alipay.mobile.quinox.utils.StringUtil;

import java.io.File;
import java.io.FilenameFilter;

final class ExactFileNameFilter implements FilenameFilter {
    final ResourceProcessor owner;
    final String expectedName;

    ExactFileNameFilter(ResourceProcessor owner, String expectedName) {
        super();
        this.owner = owner;
        this.expectedName = expectedName;
    }

    @Override
    public final boolean accept(File dir, String filename) {
        return StringUtil.equals(filename, this.expectedName);
    }
}
