package com.alipay.mobile.quinox.linearalloc;

import com.alipay.mobile.quinox.utils.TraceLogger;
import com.galnovex.PatchLibLoader;

/**
 * Loads the native library of the LinearAlloc patch from the app's library path.
 */
public class LinearAllocCallback implements PatchLibLoader {
    @Override
    public boolean loadLib(String libName) {
        try {
            System.loadLibrary(libName);
            return true;
        } catch (Throwable t) {
            TraceLogger.w("LinearAlloc", "loadLib(" + libName + ") failed", t);
            return false;
        }
    }
}
