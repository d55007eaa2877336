/*
 * Installs a list of dex files into the PathClassLoader that loaded DexLoader by delegating to
 * SystemClassLoaderAdder.installDexes. The dex directory is built from the app version and source
 * dex dir. Failures are logged and reported through the returned flag.
 */
package com.alipay.dexpatch.patch;

import android.app.Application;

import com.alipay.dexpatch.SystemClassLoaderAdder;
import com.alipay.dexpatch.util.DPLogger;

import dalvik.system.PathClassLoader;

import java.io.File;
import java.util.List;

/**
 * Dex loader will install patching dex files to the target
 * ClassLoader.
 */
public class DexLoader {

    /**
     * Installs the given dexes into the class loader that loaded this class.
     */
    public static boolean loadDPJars(Application application, List dexes, String appVersion,
                                     String sourceDexDir) {
        boolean result = true;
        // An empty list still returns true without touching any class loader.
        if (dexes.isEmpty()) {
            DPLogger.w("DexP.DexLoader", "loadDPJars: there is no dex to load");
        } else {
            // The cast sits outside the try, so a loader of another type throws ClassCastException
            // to the caller.
            PathClassLoader targetClassloader = (PathClassLoader) DexLoader.class.getClassLoader();
            if (targetClassloader != null) {
                DPLogger.i("DexP.DexLoader",
                    "loadDPJars: classloader=" + targetClassloader.toString());
                try {
                    // The directory is appVersion + "/" + sourceDexDir, e.g. "v1" and "dex" give
                    // "v1/dex".
                    SystemClassLoaderAdder.installDexes(application, targetClassloader, new File(
                        appVersion + "/" + sourceDexDir), dexes, true);
                } catch (Throwable thr) {
                    // Any Throwable, including Errors, is logged and turned into false rather than
                    // rethrown.
                    DPLogger.printStackTrace("DexP.DexLoader", thr,
                        "loadDPJars: install dex exception");
                    result = false;
                }
            } else {
                // A null loader cannot receive dexes, so the call fails with false.
                DPLogger.e("DexP.DexLoader", "loadDPJars: got empty target classloader");
                result = false;
            }
        }
        return result;
    }
}
