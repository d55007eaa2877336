/*
 * Accepts files whose names start with a fixed prefix, letting SoLoaderEx list and delete earlier
 * extracted library folders before a fresh copy.
 */
package com.alipay.security.mobile.alipayauthenticatorservice.bracelet.jni;

import java.io.File;
import java.io.FileFilter;

class SoLoaderEx$DelFileFilter implements FileFilter {
    String condition;
    final SoLoaderEx outer;

    public SoLoaderEx$DelFileFilter(SoLoaderEx soLoaderEx, String str) {
        this.outer = soLoaderEx;
        this.condition = "";
        this.condition = str;
    }

    public boolean accept(File file) {
        return file.getName().startsWith(this.condition);
    }
}
