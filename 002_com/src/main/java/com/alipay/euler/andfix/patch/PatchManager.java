package com.alipay.euler.andfix.patch;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.alipay.euler.andfix.MethodReplaceNative;
import com.alipay.euler.andfix.files.FileUtil2;
import com.alipay.euler.andfix.log.LogUtil2;
import com.alipay.euler.andfix.log.Logger;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import dalvik.system.DexClassLoader;

/**
 * Keeps the hot patches of this app version in files/apatch and applies them: each fixed class
 * of a patch is loaded from the patch archive, and every method it declares replaces the method
 * of the same name and parameters in the app's class. Patches are dropped when the app version
 * changes. A replaced method stays replaced until the process ends.
 */
public class PatchManager {
    private static final String TAG = "PatchManager";
    private static final String DIR = "apatch";
    private static final String SP_NAME = "_andfix_";
    private static final String SP_VERSION = "version";

    private static volatile PatchManager instance;

    private final Context context;
    private final File patchDir;
    private final List<Patch> patches = new ArrayList<Patch>();
    private final List<Patch> loaded = new ArrayList<Patch>();
    private Boolean supported;

    public PatchManager(Context context, Logger logger) {
        this.context = context;
        this.patchDir = new File(context.getFilesDir(), DIR);
        LogUtil2.setLogger(logger);
        instance = this;
    }

    public static PatchManager getInstance(Context context) {
        synchronized (PatchManager.class) {
            if (instance == null) {
                instance = new PatchManager(context.getApplicationContext(), null);
            }
            return instance;
        }
    }

    /**
     * Drops the patches of another app version, then loads those kept for this one.
     */
    public synchronized void init(String appVersion, boolean isDebug) {
        if (!this.patchDir.exists() && !this.patchDir.mkdirs()) {
            LogUtil2.error(TAG, "patch dir create error: " + this.patchDir);
            return;
        }
        SharedPreferences sp = this.context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String version = sp.getString(SP_VERSION, null);
        LogUtil2.info(TAG, "init(appVersion=" + appVersion + ", savedVersion=" + version + ", debug=" + isDebug + ")");
        if (version == null || !version.equals(appVersion)) {
            cleanPatches(false);
            sp.edit().putString(SP_VERSION, appVersion).apply();
            return;
        }
        File[] files = this.patchDir.listFiles();
        if (files != null) {
            for (File file : files) {
                Patch patch = PatchFactory.createPatch(file);
                if (!patch.isEmpty()) {
                    this.patches.add(patch);
                }
            }
        }
        loadPatch();
    }

    /** True when the archive at location holds a hot patch. */
    public boolean containAndFixPatch(String location) {
        return !PatchFactory.createPatch(new File(location)).isEmpty();
    }

    /** True when the archive at location may be applied in the running process. */
    public boolean hasInstantPatch(String location) {
        return PatchFactory.createPatch(new File(location)).hasInstantClasses();
    }

    /** True when a kept patch bears this name (callers name a patch by the bundle it fixes). */
    public synchronized boolean hasPatch(String name) {
        for (Patch patch : this.patches) {
            if (name.equals(patch.getName())) {
                return true;
            }
        }
        return false;
    }

    /** The names of the kept patches: init applies every one of them at start. */
    public synchronized Set<String> getPreLoadPatchNames() {
        Set<String> names = new HashSet<String>();
        for (Patch patch : this.patches) {
            names.add(patch.getName());
        }
        return names;
    }

    /**
     * Keeps the patch at location for this app version; with needInstall it is also applied now.
     * Returns 1 when the patch is in force without a restart, 0 when it needs one.
     */
    public synchronized int addNewPatch(String location, boolean needInstall) throws IOException {
        Patch patch = addPatchFile(new File(location));
        if (needInstall && loadPatch(patch)) {
            return 1;
        }
        return 0;
    }

    /** Keeps the patch at path for this app version; loadPatch applies it. */
    public synchronized void addPatch(String path) throws IOException {
        addPatchFile(new File(path));
    }

    /** Applies every kept patch that isn't applied yet. */
    public synchronized void loadPatch() {
        for (Patch patch : this.patches) {
            if (!this.loaded.contains(patch)) {
                loadPatch(patch);
            }
        }
    }

    /** Applies the kept patches of this name that aren't applied yet, against loader's classes. */
    public synchronized void loadPatch(String name, ClassLoader loader) {
        for (Patch patch : this.patches) {
            if (name.equals(patch.getName()) && !this.loaded.contains(patch)) {
                loadPatch(patch, loader);
            }
        }
    }

    /**
     * Deletes the kept patches. With resetVersion the saved app version goes too, so the next init
     * starts afresh. Patches applied in this process stay in force until it ends.
     */
    public synchronized void cleanPatches(boolean resetVersion) {
        File[] files = this.patchDir.listFiles();
        if (files != null) {
            for (File file : files) {
                FileUtil2.deleteFile(file);
            }
        }
        this.patches.clear();
        if (resetVersion) {
            this.context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().remove(SP_VERSION).apply();
        }
        LogUtil2.info(TAG, "cleanPatches(resetVersion=" + resetVersion + ")");
    }

    public void removeAllPatch() {
        cleanPatches(true);
    }

    /**
     * Takes every patch back; the app runs unpatched from its next start.
     */
    public void rollback() {
        LogUtil2.warn(TAG, "rollback: " + this.loaded.size() + " patch(es) applied in this process");
        removeAllPatch();
    }

    private Patch addPatchFile(File src) throws IOException {
        if (!this.patchDir.exists() && !this.patchDir.mkdirs()) {
            throw new IOException("patch dir create error: " + this.patchDir);
        }
        File dest = new File(this.patchDir, src.getName());
        if (!dest.getAbsolutePath().equals(src.getAbsolutePath())) {
            FileUtil2.copyFile2(src, dest);
        }
        Patch patch = PatchFactory.createPatch(dest);
        this.patches.add(patch);
        return patch;
    }

    private boolean loadPatch(Patch patch) {
        return loadPatch(patch, this.context.getClassLoader());
    }

    private boolean loadPatch(Patch patch, ClassLoader loader) {
        if (this.supported == null) {
            boolean isArt = System.getProperty("java.vm.version", "0").compareTo("2") >= 0;
            this.supported = MethodReplaceNative.setup(isArt, Build.VERSION.SDK_INT);
        }
        if (!this.supported) {
            LogUtil2.warn(TAG, "method replacement is not supported, patch " + patch.getName() + " is not loaded");
            return false;
        }
        try {
            File optimizedDir = new File(this.patchDir, "opt");
            optimizedDir.mkdirs();
            DexClassLoader patchLoader = new DexClassLoader(patch.getFile().getAbsolutePath(),
                    optimizedDir.getAbsolutePath(), null, loader);
            for (String className : patch.getClasses()) {
                Class<?> target = loader.loadClass(className);
                Class<?> fixed = patchLoader.loadClass(className);
                for (Method fixedMethod : fixed.getDeclaredMethods()) {
                    Method targetMethod = target.getDeclaredMethod(fixedMethod.getName(), fixedMethod.getParameterTypes());
                    PatchChecker.checkMethod(targetMethod);
                    MethodReplaceNative.replaceMethod(targetMethod, fixedMethod);
                }
            }
            this.loaded.add(patch);
            LogUtil2.info(TAG, "patch " + patch.getName() + " loaded");
            return true;
        } catch (Throwable t) {
            LogUtil2.error(TAG, "patch " + patch.getName() + " failed", t);
            return false;
        }
    }
}
