/*
 * Loads hot patches for bundles through a patch manager reached only by reflection, and writes
 * into crash-report headers which bundle's patch was loaded last and when. onBundleLoad handles
 * each bundle as the loader reports it: it first hands the bundle to DexPatchBridge in the main
 * process, then invokes patchLoadMethod on patchManager. preLoadBundles and hookHostBundles do the
 * same AndFix loading for startup bundles, using the application's class loader. The constructor
 * leaves patchManager and patchLoadMethod null, so every AndFix loading step is skipped until both
 * are assigned from outside. loadedPatchNames is filled by preLoadBundles and read by
 * hookHostBundles and PreLoadRunnable2 to skip bundles already handled, so preLoadBundles should
 * run first.
 */
package com.alipay.mobile.quinox.hotpath;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alipay.dexpatch.compat.DexPLogger;
import com.alipay.dexpatch.compat.DexPatchBridge;
import com.alipay.mobile.quinox.LauncherApplication;
import com.alipay.mobile.quinox.bundle.BundleLoadObserver;
import com.alipay.mobile.quinox.utils.ReflectUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;
import com.alipay.mobile.quinox.utils.crash.CrashCenter;
import com.alipay.mobile.quinox.utils.crash.UcNativeCrashApi;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class HotPatchObserver implements BundleLoadObserver {
    /**
     * ApplicationContext
     */
    public final Application application;
    public final boolean enabled;
    /**
     * 由于 AndFix 不能重复加载了，记录一下已经加载的，否则会加载两遍
     * 为避免单例 Bundle 重复加载，存储一下启动加载过的 Bundle
     */
    Set loadedPatchNames;
    /**
     * AndFix 的补丁加载管理器
     */
    public Object patchManager;
    /**
     * 加载宿主 Bundle 的 AndFix 补丁时产生的错误，随结果一起上报
     */
    public Throwable lastError;
    /**
     * 加载补丁的方法
     */
    public Method patchLoadMethod;

    /**
     * Starts with an empty loadedPatchNames and null patch fields. The reflective setupBundle call
     * gets the application as its Context, and any failure, including a missing class, is only
     * logged, so construction always completes.
     */
    public HotPatchObserver(Application application, boolean enabled) {
        this.application = application;
        this.loadedPatchNames = new HashSet();
        this.enabled = enabled;
        try {
            ReflectUtil.invokeMethod("com.alipay.android.phone.mobilecommon.dynamicrelease.processor.bundle.SetupBundle", "setupBundle", new Class[]{Context.class}, new Object[]{this.application});
        } catch (Throwable e) {
            TraceLogger.w("DynamicRelease", "setupHotPatch (AndFix) error.", e);
        }
    }

    /**
     * 通过反射调用 HotPatchUtil.trigDynamicRelease
     */
    public static void triggerDynamicRelease(Context context, boolean b) {
        // Looks up trigDynamicRelease(Context, boolean) by name and calls it as a static method
        // with a null receiver. setAccessible lets it reach a non-public method, and any failure,
        // such as the class being absent, is logged and swallowed.
        try {
            Class forName = Class.forName("com.alipay.mobile.quinox.splash.HotPatchUtil");
            Method declaredMethod = forName.getDeclaredMethod("trigDynamicRelease", new Class[]{Context.class, Boolean.TYPE});
            declaredMethod.setAccessible(true);
            declaredMethod.invoke(null, new Object[]{context, Boolean.valueOf(b)});
        } catch (Throwable e) {
            TraceLogger.e("DynamicRelease", e);
        }
    }

    /**
     * The DexPatch step and the AndFix step have separate try blocks, so a DexPatch failure does
     * not stop the AndFix load, and no exception reaches the bundle loader.
     */
    public final void onBundleLoad(String str, ClassLoader classLoader) {
        try {
            // DexPatch module patches are applied only in the main process; other processes go
            // straight to the AndFix step.
            if (LauncherApplication.getInstance().isMainProcess()) {
                DexPatchBridge.loadModulePatch(str, classLoader);
            }
        } catch (Throwable th) {
            DexPLogger.warnWithThrowable("DynamicRelease", th);
        }

        // Load AndFix patches
        try {
            if (!(this.patchManager == null || this.patchLoadMethod == null)) {
                // hasPatch is asked before loading so the crash header already names this bundle
                // while its patch is being applied; a crash during the load is then attributed to
                // it.
                boolean hasPatch = hasPatch(str);
                if (hasPatch) {
                    CrashCenter.sLastHotPatchLoadBundle = str;
                    CrashCenter.sLastHotPatchLoadTime = System.currentTimeMillis();
                    UcNativeCrashApi.addCrashHeadInfo("lastPatchLoaded", CrashCenter.sLastHotPatchLoadBundle);
                    UcNativeCrashApi.addCrashHeadInfo("lastPatchLoadTime", String.valueOf(CrashCenter.sLastHotPatchLoadTime));
                }
                // The load method is invoked even when hasPatch returned false; only the header
                // updates depend on that answer.
                this.patchLoadMethod.invoke(this.patchManager, new Object[]{str, classLoader});
                if (hasPatch) {
                    // The time is written again after a successful load, so the header holds the
                    // completion time; if invoke throws, the header keeps the start time.
                    CrashCenter.sLastHotPatchLoadTime = System.currentTimeMillis();
                    UcNativeCrashApi.addCrashHeadInfo("lastPatchLoadTime", String.valueOf(CrashCenter.sLastHotPatchLoadTime));
                }
                TraceLogger.d("DynamicRelease", "onBundleLoad (AndFix) success: " + str);
            }
        } catch (Throwable th2) {
            TraceLogger.w("DynamicRelease", "onBundleLoad (AndFix) error: " + str, th2);
        }
    }

    public final void onBundleUnload(String str) {
    }

    /**
     * 清理 AndFix 与 DexPatch 的所有补丁
     */
    public final void cleanPatches() {
        // The AndFix and DexPatch cleanups are independent. A null patchManager only logs a
        // warning, and the DexPatch cleanup still runs, in the main process only.
        if (this.patchManager != null) {
            try {
                ReflectUtil.invokeMethod(this.patchManager, "cleanPatches", new Class[]{Boolean.TYPE}, new Object[]{false});
                TraceLogger.i("DynamicRelease", "Call PatchManager.cleanPatches(false). by " + this.patchManager);
            } catch (Throwable th) {
                TraceLogger.e("DynamicRelease", th);
            }
        } else {
            TraceLogger.w("DynamicRelease", "mPatchManager==null. Hasn't called setupHotPatch() yet ?");
        }

        try {
            if (LauncherApplication.getInstance().isMainProcess()) {
                DexPatchBridge.cleanPatches(false, false);
            }
        } catch (Throwable th2) {
            DexPLogger.warnWithThrowable("DynamicRelease", th2);
        }
    }

    /**
     * 为预加载补丁名单中给定的 Bundle 同步加载 AndFix 补丁
     */
    public final void preLoadBundles(String[] strArr) {
        // Intersects the manager's preload-patch names with strArr into loadedPatchNames, then
        // loads a patch for every name the set holds. For example, preload names {a, b} and strArr
        // [b, c] add only b. The set is not cleared here, so names added by an earlier call are
        // loaded again on each later call.
        Iterator it;
        try {
            // A null result from getPreLoadPatchNames leaves the set unchanged, and the loading
            // step still runs for entries already present.
            Set set2 = (Set) ReflectUtil.invokeMethod(this.patchManager, "getPreLoadPatchNames");
            if (set2 != null) {
                it = set2.iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    for (String str2 : strArr) {
                        if (str.equals(str2)) {
                            this.loadedPatchNames.add(str2);
                        }
                    }
                }
            }
            ClassLoader classLoader = this.application.getClassLoader();
            if (!(this.patchManager == null || this.patchLoadMethod == null)) {
                int size = this.loadedPatchNames.size();
                if (size > 0) {
                    it = this.loadedPatchNames.iterator();
                    while (it.hasNext()) {
                        String str3 = (String) it.next();
                        // Empty names and the "android-phone-mobilesdk-quinox" bundle are never
                        // patched here.
                        if (!(TextUtils.isEmpty(str3) || "android-phone-mobilesdk-quinox".equals(str3))) {
                            boolean hasPatch = hasPatch(str3);
                            if (hasPatch) {
                                CrashCenter.sLastHotPatchLoadBundle = str3;
                                CrashCenter.sLastHotPatchLoadTime = System.currentTimeMillis();
                                UcNativeCrashApi.addCrashHeadInfo("lastPatchLoaded", CrashCenter.sLastHotPatchLoadBundle);
                                UcNativeCrashApi.addCrashHeadInfo("lastPatchLoadTime", String.valueOf(CrashCenter.sLastHotPatchLoadTime));
                            }
                            this.patchLoadMethod.invoke(this.patchManager, new Object[]{str3, classLoader});
                            if (hasPatch) {
                                CrashCenter.sLastHotPatchLoadTime = System.currentTimeMillis();
                                UcNativeCrashApi.addCrashHeadInfo("lastPatchLoadTime", String.valueOf(CrashCenter.sLastHotPatchLoadTime));
                            }
                        }
                    }
                }
            }
            TraceLogger.d("DynamicRelease", "startHookHostPreLoad (AndFix) success.");
        } catch (Throwable th) {
            TraceLogger.d("DynamicRelease", "startHookHostPreLoad (AndFix) error.", th);
        }
    }

    /**
     * Asks patchManager.hasPatch by reflection, and only a true answer is logged. Any failure
     * yields false, such as a null result failing to unbox or a missing method, so callers just
     * skip the header update.
     */
    public final boolean hasPatch(String str) {
        try {
            boolean booleanValue = ((Boolean) ReflectUtil.invokeMethod(this.patchManager, "hasPatch", new Class[]{String.class}, new Object[]{str})).booleanValue();
            if (!booleanValue) {
                return booleanValue;
            }
            TraceLogger.i("DynamicRelease", "Call PatchManager.hasPatch(" + str + ") result:" + booleanValue + " by " + this.patchManager);
            return booleanValue;
        } catch (Throwable th) {
            TraceLogger.e("DynamicRelease", th);
            return false;
        }
    }

    /**
     * 为宿主 Bundle 加载 AndFix 补丁，并上报结果
     */
    public final void hookHostBundles(String[] strArr) {
        ClassLoader classLoader = this.application.getClassLoader();
        try {
            if (!(this.patchManager == null || this.patchLoadMethod == null || strArr == null || strArr.length <= 0)) {
                for (String str2 : strArr) {
                    if (!(TextUtils.isEmpty(str2) || "android-phone-mobilesdk-quinox".equals(str2) || this.loadedPatchNames.contains(str2))) {
                        boolean hasPatch = hasPatch(str2);
                        if (hasPatch) {
                            CrashCenter.sLastHotPatchLoadBundle = str2;
                            CrashCenter.sLastHotPatchLoadTime = System.currentTimeMillis();
                            UcNativeCrashApi.addCrashHeadInfo("lastPatchLoaded", CrashCenter.sLastHotPatchLoadBundle);
                            UcNativeCrashApi.addCrashHeadInfo("lastPatchLoadTime", String.valueOf(CrashCenter.sLastHotPatchLoadTime));
                        }
                        this.patchLoadMethod.invoke(this.patchManager, new Object[]{str2, classLoader});
                        if (hasPatch) {
                            CrashCenter.sLastHotPatchLoadTime = System.currentTimeMillis();
                            UcNativeCrashApi.addCrashHeadInfo("lastPatchLoadTime", String.valueOf(CrashCenter.sLastHotPatchLoadTime));
                        }
                    }
                }
            }
            TraceLogger.d("DynamicRelease", "startHookHost (AndFix) success.");
        } catch (Throwable th) {
            // The first exception aborts the remaining bundles and is kept in lastError. This
            // method does not reset lastError, so an error recorded earlier is reported again
            // after a later run with no error.
            this.lastError = th;
            TraceLogger.d("DynamicRelease", "startHookHost (AndFix) error.", th);
        }
        try {
            // The report runs whether or not loading failed, passing lastError to
            // monitorAndfixSuccess; lastError is null if no error has been recorded.
            ReflectUtil.invokeMethod("com.alipay.android.phone.mobilecommon.dynamicrelease.processor.hotpatch.HotpatchProcessor", "monitorAndfixSuccess", new Class[]{Context.class, Throwable.class}, new Object[]{this.application, this.lastError});
        } catch (Exception e) {
            TraceLogger.w("DynamicRelease", e);
        }
    }
}
