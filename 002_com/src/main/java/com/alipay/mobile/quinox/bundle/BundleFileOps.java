package com.alipay.mobile.quinox.bundle;

import com.alipay.mobile.quinox.utils.TraceLogger;

import java.io.File;
import java.util.Iterator;
import java.util.List;

/**
 * Deletes the files that belong to bundles: the bundle file in the plugin dir with the optimized
 * or extracted files named after it, and the native libraries it brought. A null array deletes
 * nothing.
 */
final class BundleFileOps {
    private static final String TAG = "BundleFileOps";

    private BundleFileOps() {
    }

    /**
     * Deletes each bundle's file when it lies in pluginDir, and the files of otherDir that carry
     * the bundle file's name.
     */
    static void deleteBundleFiles(String pluginDir, String otherDir, Bundle... bundles) {
        if (bundles == null) {
            return;
        }
        for (Bundle bundle : bundles) {
            String location = bundle == null ? null : bundle.getLocation();
            if (location == null) {
                continue;
            }
            File file = new File(location);
            if (pluginDir.equals(file.getParent())) {
                delete(file);
            }
            String stem = file.getName();
            int dot = stem.lastIndexOf('.');
            if (dot > 0) {
                stem = stem.substring(0, dot);
            }
            File[] others = new File(otherDir).listFiles();
            if (others != null) {
                for (File other : others) {
                    if (other.isFile() && other.getName().startsWith(stem + ".")) {
                        delete(other);
                    }
                }
            }
        }
    }

    /**
     * Deletes the native libraries of the bundles from libDir.
     */
    static void deleteBundleLibs(String pluginDir, String libDir, Bundle... bundles) {
        if (bundles == null) {
            return;
        }
        for (Bundle bundle : bundles) {
            List libs = bundle == null ? null : bundle.getNativeLibs();
            if (libs == null) {
                continue;
            }
            for (Iterator it = libs.iterator(); it.hasNext(); ) {
                delete(new File(libDir, (String) it.next()));
            }
        }
    }

    static void delete(File file) {
        if (file.exists() && !file.delete()) {
            TraceLogger.w(TAG, "can't delete " + file);
        }
    }
}
