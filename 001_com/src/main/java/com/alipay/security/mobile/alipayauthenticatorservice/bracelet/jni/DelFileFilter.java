/*
 * Accepts files whose names start with the given prefix; SoLoaderEx uses it to pick old copy
 * directories for deletion. An empty prefix accepts every file.
 */
package com.alipay.security.mobile.alipayauthenticatorservice.bracelet.jni;

import java.io.File;
import java.io.FileFilter;

class DelFileFilter implements FileFilter {
    String condition = "";

    final  SoLoaderEx soLoader;

    public DelFileFilter(final SoLoaderEx soLoader,final String condition){
        this.soLoader = soLoader;
        this.condition = condition;
    }

    @Override
	public boolean accept(final File file) {
        final String dirName = file.getName();
        return dirName.startsWith(condition);
    }

}
