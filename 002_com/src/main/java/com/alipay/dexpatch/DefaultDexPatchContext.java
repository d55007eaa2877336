/*
 * Answers each DexPatchContext call with a constant or an echo of its argument, and writes one
 * info log line per call under TAG. A host without its own context therefore sees the system
 * loader type, no origin-loader use, no origin dex path, and a custom patch step that reports
 * success.
 */
package com.alipay.dexpatch;

import com.alipay.dexpatch.util.DPLogger;

import java.util.List;

/**
 * Placeholder context that only logs each call and returns fixed defaults.
 */
public class DefaultDexPatchContext implements DexPatchContext {

    private static final String TAG = "DefaultDexPatchContext";

    @Override
    public int getClassLoaderType(String appName) {
        DPLogger.i(TAG, "fake getClassLoaderType, return CL_TYPE_SYSTEM");
        return CL_TYPE_SYSTEM;
    }

    @Override
    public String getModuleName(String className) {
        // Each class is treated as its own module, since the class name comes back unchanged.
        DPLogger.i(TAG, "fake getModuleName, return " + className);
        return className;
    }

    @Override
    public boolean loadByOriginClassLoader(int classLoaderType, String className) {
        DPLogger.i(TAG, "fake loadByOriginClassLoader, return false");
        return false;
    }

    @Override
    public String getOriginDexFilePath(String dexFileName) {
        DPLogger.i(TAG, "fake getOriginDexFilePath, return null");
        return null;
    }

    @Override
    public void beforePatchLoad() {
        DPLogger.i(TAG, "fake beforePatchLoad");
    }

    @Override
    public void onPatchPrepared() {
        DPLogger.i(TAG, "fake onPatchPrepared");
    }

    @Override
    public boolean customPatch(ClassLoader classLoader, List dexFiles, String optimizeDir) {
        DPLogger.i(TAG, "fake customPatch, return true");
        // True is returned while the class loader, dex list and directory are all left untouched.
        return true;
    }

    @Override
    public void triggerKillProcess() {
        DPLogger.i(TAG, "fake triggerKillProcess");
    }
}
