/*
 * Lets code outside the patch engine reach a patch manager and a bundle manager that are held only
 * as plain Objects and driven by reflection. Callers register both through the two setters; until
 * then cleanPatches and loadModulePatch log a warning and return, and getBundleDexFilePath returns
 * null. ContextImpl calls getBundleDexFilePath, while setOuterFrameworkInited goes the other way,
 * reaching ContextImpl through the given context's class loader. Every reflective failure is
 * logged and swallowed.
 */
package com.alipay.dexpatch.compat;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class DexPatchBridge {

    private static Object dexPatchManager = null;

    private static Object bundleManager;

    public static void cleanPatches(boolean cleanLoading, boolean cleanCorrupted) {
        if (dexPatchManager == null) {
            DexPLogger.warn("DexPatchBridge", "cleanPatches, but mDexPatchManager is null");
            return;
        }
        try {
            // getDeclaredMethod matches only methods declared on the runtime class itself, so the
            // registered object's own class must declare cleanPatches(boolean, boolean).
            Method method = dexPatchManager.getClass().getDeclaredMethod("cleanPatches",
                    new Class[]{boolean.class, boolean.class});
            method.invoke(dexPatchManager, cleanLoading, cleanCorrupted);
            DexPLogger.info("DexPatchBridge", "Call DexPatchManager.cleanPatches(false, false). by " + dexPatchManager);
        } catch (Throwable e) {
            DexPLogger.warnWithThrowable("DexPatchBridge", e);
        }
    }

    public static String getBundleDexFilePath(String bundleName) {
        if (bundleManager == null || TextUtils.isEmpty(bundleName)) {
            return null;
        }
        DexPLogger.info("DexPatchBridge", "getBundleDexFilePath for: " + bundleName);
        try {
            // Two reflective hops: getBundleByName(String) on the bundle manager, then
            // getLocation() on the result; an unknown bundle (null result) or any failure yields
            // null.
            Method method = bundleManager.getClass().getDeclaredMethod("getBundleByName",
                    new Class[]{String.class});
            Object bundleObject = method.invoke(bundleManager, bundleName);
            if (bundleObject != null) {
                method = bundleObject.getClass().getDeclaredMethod("getLocation");
                return (String) method.invoke(bundleObject);
            }
        } catch (Throwable e) {
            DexPLogger.warnWithThrowable("DexPatchBridge", e);
        }
        return null;
    }

    public static void loadModulePatch(String moduleName, ClassLoader loader) {
        if (dexPatchManager == null || TextUtils.isEmpty(moduleName) || loader == null) {
            DexPLogger.warn("DexPatchBridge", "cleanPatches, but params invalid");
            return;
        }

        // The cost log sits in finally, so it is written even when the call fails; a start of 1000
        // ms and an end of 1035 ms log a cost of 35.
        long startTime = 0L;
        try {
            startTime = SystemClock.elapsedRealtime();
            Method method = dexPatchManager.getClass().getDeclaredMethod("loadModulePatch",
                    new Class[]{String.class, ClassLoader.class});
            method.invoke(dexPatchManager, moduleName, loader);
            DexPLogger.info("DexPatchBridge", "Call DexPatchManager.loadModulePatch(" +
                    moduleName + ", " + loader + "). by " + dexPatchManager);
        } catch (Throwable e) {
            DexPLogger.warnWithThrowable("DexPatchBridge", e);
        } finally {
            DexPLogger.info("DexPatchBridge", "Call DexPatchManager.loadModulePatch cost time:" + (SystemClock.elapsedRealtime() - startTime));
        }
    }

    public static void setBundleManager(Object bundleManager) {
        DexPatchBridge.bundleManager = bundleManager;
    }

    public static void setDexPatchManager(Object dexPatchManager) {
        DexPatchBridge.dexPatchManager = dexPatchManager;
    }

    public static void setOuterFrameworkInited(Context context) {
        try {
            // Loaded by name through the context's class loader, so the call reaches the
            // ContextImpl class that this loader sees.
            Class contextImpl = context.getClassLoader().loadClass("com.alipay.dexpatch.compat.ContextImpl");
            Method method = contextImpl.getDeclaredMethod("setOuterFrameworkInited");
            method.invoke(null);
        } catch (Throwable e) {
            DexPLogger.warnWithThrowable("DexPatchBridge", e);
        }
    }
}
