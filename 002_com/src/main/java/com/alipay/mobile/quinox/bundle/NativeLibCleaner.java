package com.alipay.mobile.quinox.bundle;

import java.io.File;

/**
 * Removes extracted native libraries so that the next check extracts them again. A null array
 * removes nothing.
 */
final class NativeLibCleaner {
    private NativeLibCleaner() {
    }

    static void clean(String pluginDir, String libDir, String... libNames) {
        if (libNames == null) {
            return;
        }
        for (String name : libNames) {
            BundleFileOps.delete(new File(libDir, name));
        }
    }

    static void clean(String pluginDir, String libDir, Bundle... bundles) {
        BundleFileOps.deleteBundleLibs(pluginDir, libDir, bundles);
    }
}
