/*
 * Declares the host hooks used for patching: loader-type, module and origin-dex lookups, callbacks
 * before loading and once prepared, a custom patch step and a process-kill request.
 */
package com.alipay.dexpatch;

import java.util.List;

public interface DexPatchContext {

    int CL_TYPE_SYSTEM = 0;
    int CL_TYPE_CUSTOM = 1;

    int getClassLoaderType(String appName);

    String getModuleName(String className);

    boolean loadByOriginClassLoader(int classLoaderType, String appName);

    String getOriginDexFilePath(String appName);

    void beforePatchLoad();

    void onPatchPrepared();

    boolean customPatch(ClassLoader classLoader, List dexFiles, String optimizeDir);

    void triggerKillProcess();

}
