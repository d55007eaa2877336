/*
 * Adapts the patch engine's DexPatchContext callbacks to a host app whose classes are reached only
 * by reflection through the app context's class loader. Patch-result reports and kill-process
 * requests that arrive before setOuterEnvInited are remembered in static flags and replayed once
 * that call comes; after it they run at once. customPatch installs patch dexes into a
 * PathClassLoader, and getOriginDexFilePath resolves bundle paths through DexPatchBridge. Every
 * reflective failure is caught and traced at error level rather than thrown.
 */
package com.alipay.dexpatch.compat;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.dexpatch.DexPatchContext;
import com.alipay.dexpatch.DexPatchManager;
import com.alipay.dexpatch.SystemClassLoaderAdder;

import dalvik.system.PathClassLoader;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

public class ContextImpl implements DexPatchContext {
    /**
     * Static, so the deferral state is shared by all instances; it is set only by
     * setOuterEnvInited and never reset to false.
     */
    private static boolean outerEnvInited = false;
    /**
     * Each pending flag is a boolean, so several deferred requests made before init collapse into
     * a single replay.
     */
    private static boolean killProcessPending = false;
    private static boolean hotpatchPending = false;
    private Class bridgeClass;

    private static void notifyKillProcess() {
        try {
            Context context = DexPatchManager.getInstance().getContext();
            // Calls the static setNeedRestart(Context, true) on the host class; a missing class or
            // method lands in the catch, so the request is dropped after a trace.
            Class<?> killProcessClass = context.getClassLoader().loadClass(
                    "com.alipay.android.phone.mobilecommon.dynamicrelease.KillProcess");
            Method setNeedRestartMethod = killProcessClass.getDeclaredMethod("setNeedRestart", new Class[]{Context.class, boolean.class});
            setNeedRestartMethod.invoke(null, context, true);
        } catch (Throwable e) {
            LoggerImpl.trace(4, "DexP.ContextImpl", Log.getStackTraceString(e));
        }
    }

    /**
     * Sends two independent reports, each with a null Throwable; the separate try blocks let the
     * second report run even if the first lookup fails.
     */
    private static void reportPatchResult() {
        try {
            Context context = DexPatchManager.getInstance().getContext();
            Class<?> hotpatchProcessorClass = context.getClassLoader().loadClass(
                    "com.alipay.android.phone.mobilecommon.dynamicrelease.processor.hotpatch.HotpatchProcessor");
            Method monitorSuccessMeth = hotpatchProcessorClass.getDeclaredMethod("monitorDexPatchSuccess", new Class[]{Context.class, Throwable.class});
            monitorSuccessMeth.invoke(null, context, null);
        } catch (Throwable e) {
            LoggerImpl.trace(4, "DexP.ContextImpl", Log.getStackTraceString(e));
        }

        try {
            Context context = DexPatchManager.getInstance().getContext();
            Class<?> hotpatchProcessorClass = context.getClassLoader().loadClass(
                    "com.alipay.android.phone.mobilecommon.dynamicrelease.processor.hotpatch.HotpatchProcessor");
            Method monitorSuccessMeth = hotpatchProcessorClass.getDeclaredMethod("monitorAndfixSuccess", new Class[]{Context.class, Throwable.class});
            monitorSuccessMeth.invoke(null, context, null);
        } catch (Throwable e) {
            LoggerImpl.trace(4, "DexP.ContextImpl", Log.getStackTraceString(e));
        }
    }

    /**
     * The flag is set before replaying, so any callback arriving during the replay runs directly
     * instead of being queued again; each pending flag is cleared before its action so it fires
     * once.
     */
    public static void setOuterEnvInited() {
        outerEnvInited = true;
        if (killProcessPending) {
            killProcessPending = false;
            notifyKillProcess();
        }
        if (hotpatchPending) {
            hotpatchPending = false;
            reportPatchResult();
        }
    }

    /**
     * Only forwards to DexPatchManager.trigPreparePatch; it is reached reflectively from
     * DexPatchBridge.setOuterFrameworkInited.
     */
    public static void setOuterFrameworkInited() {
        DexPatchManager.getInstance().trigPreparePatch();
    }

    @Override
    public void beforePatchLoad() {
        // Same deferral as onPatchPrepared; both set the one hotpatchPending flag, so a load and a
        // prepare before init produce one report, not two.
        if (!outerEnvInited) {
            ContextImpl.hotpatchPending = true;
        } else {
            reportPatchResult();
        }
    }

    @Override
    public boolean customPatch(ClassLoader loader, List patchedDexes, final String patchName) {
        boolean handled = true;
        // A null or non-PathClassLoader loader, a null or empty dex list, or an empty name returns
        // false, meaning the patch was not handled here.
        if (loader == null || !(loader instanceof PathClassLoader)
                || patchedDexes == null || patchedDexes.size() <= 0
                || TextUtils.isEmpty(patchName)) {
            return false;
        }
        try {
            PathClassLoader pathClassLoader = (PathClassLoader) loader;
            SystemClassLoaderAdder.installDexes(
                    null, pathClassLoader, new File(patchName), patchedDexes, false);
            Class clazz = loader.getClass();
            // getDeclaredMethod searches only the loader's own runtime class, not its
            // superclasses; if markDPDexPatch is absent there, the dexes stay installed but false
            // is returned.
            Method method = clazz.getDeclaredMethod("markDPDexPatch");
            method.setAccessible(true);
            method.invoke(loader);
        } catch (Throwable e) {
            handled = false;
            LoggerImpl.trace(4, "DexP.ContextImpl", Log.getStackTraceString(e));
        }
        return handled;
    }

    @Override
    public int getClassLoaderType(String loaderName) {
        // Only the exact string host maps to 0; any other name, including null, maps to 1.
        return !"host".equals(loaderName) ? 1 : 0;
    }

    @Override
    public String getModuleName(String pkgName) {
        return pkgName;
    }

    @Override
    public String getOriginDexFilePath(String bundleName) {
        // The bridge class is looked up once and cached; if that lookup fails, bridgeClass stays
        // null, the call below throws inside its try, and null is returned.
        if (bridgeClass == null) {
            try {
                bridgeClass = Class.forName("com.alipay.dexpatch.compat.DexPatchBridge");
            } catch (Throwable e) {
                LoggerImpl.trace(4, "DexP.ContextImpl", Log.getStackTraceString(e));
            }
        }
        try {
            Method method = bridgeClass.getDeclaredMethod("getBundleDexFilePath", new Class[]{String.class});
            return (String) method.invoke(null, bundleName);
        } catch (Throwable e) {
            LoggerImpl.trace(4, "DexP.ContextImpl", Log.getStackTraceString(e));
            return null;
        }
    }

    @Override
    public boolean loadByOriginClassLoader(int loaderType, String moduleName) {
        return false;
    }

    @Override
    public void onPatchPrepared() {
        if (!outerEnvInited) {
            ContextImpl.hotpatchPending = true;
        } else {
            reportPatchResult();
        }
    }

    @Override
    public void triggerKillProcess() {
        // Deferred like the hotpatch reports and replayed by setOuterEnvInited through
        // notifyKillProcess.
        if (!outerEnvInited) {
            ContextImpl.killProcessPending = true;
        } else {
            notifyKillProcess();
        }
    }
}
