package com.alipay.mobile.common.utils.load;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads the app's native libraries, each once per process unless asked to load again. A library
 * that cannot be loaded throws UnsatisfiedLinkError to the caller.
 */
public class LibraryLoadUtils {

    private static final Set<String> LOADED = Collections.synchronizedSet(new HashSet<String>());

    public static void loadLibrary(String libName) {
        loadLibrary(libName, false);
    }

    public static void loadLibrary(String libName, boolean reload) {
        if (!reload && LOADED.contains(libName)) {
            return;
        }
        try {
            System.loadLibrary(libName);
            LOADED.add(libName);
        } catch (UnsatisfiedLinkError e) {
            LoggerFactory.getTraceLogger().error("LibraryLoadUtils", "cannot load lib" + libName + ".so", e);
            throw e;
        }
    }
}
