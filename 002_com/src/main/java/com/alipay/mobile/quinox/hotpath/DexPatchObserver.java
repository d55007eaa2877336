/*
 * Installs patch APKs from the app's private plugins_patch directory into class loaders, acting as
 * a BundleLoadObserver. A patch is a file named after a bundle plus .apk, and it is used only if
 * it exists, is a regular file and passes the bundle environment's verifyApkFile. startHookHost
 * collects patches for the given host bundle names and adds them to the loader of
 * LauncherApplicationWrapper. onBundleLoad adds one patch to a BundleClassLoader and sets its
 * parentLookupEnabled, and onBundleUnload clears that flag. The install calls
 * MultiDex.installSecondaryDexes by reflection, with the host version path as its File argument.
 */
package com.alipay.mobile.quinox.hotpath;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.alipay.mobile.quinox.LauncherApplication;
import com.alipay.mobile.quinox.application.LauncherApplicationWrapper;
import com.alipay.mobile.quinox.bundle.BundleVerifier;
import com.alipay.mobile.quinox.bundle.BundleLoadObserver;
import com.alipay.mobile.quinox.bundle.BundleManager;
import com.alipay.mobile.quinox.classloader.BundleClassLoader;
import com.alipay.mobile.quinox.classloader.HostClassLoader;
import com.alipay.mobile.quinox.log.Log;
import com.alipay.mobile.quinox.utils.ReflectUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class DexPatchObserver implements BundleLoadObserver {

    /**
     * 应用
     */
    private final LauncherApplication application;
    /**
     * 补丁目录
     */
    private final File patchDir;

    /**
     * 构造方法
     *
     * @param application 应用
     */
    public DexPatchObserver(LauncherApplication application) {
        this.application = application;
        // Android's getDir creates the directory if needed, and the path stays fixed for the
        // lifetime of this observer.
        this.patchDir = this.application.getDir("plugins_patch", Context.MODE_PRIVATE);
    }

    /**
     * 为宿主安装补丁
     * @param hostBundleNames 宿主Bundle名字
     * */
    public final void startHookHost(String[] hostBundleNames) {
        // Null or empty input is only logged, and nothing is installed.
        if (hostBundleNames == null || hostBundleNames.length == 0) {
            Log.e("DexPatch", "DexPatch.startHookHost(hostBundleNames) hostBundleNames is empty");
        } else {
            try {
                BundleVerifier bundleEnvironment = ((BundleManager) this.application.getBundleManager()).getBundleEnvironment();
                ArrayList patchFiles = new ArrayList();
                int length = hostBundleNames.length;
                for (int i = 0; i < length; i++) {
                    // Names without a valid patch file are skipped, so the list holds only
                    // verified files in input order.
                    File file = new File(this.patchDir, hostBundleNames[i] + ".apk");
                    if (file.exists() && file.isFile() && bundleEnvironment.verifyApkFile(file.getAbsolutePath())) {
                        patchFiles.add(file);
                    }
                }
                // With no verified patch, installSecondaryDexes is never called.
                if (patchFiles.isEmpty()) {
                    return;
                }
                ReflectUtil.invokeMethod(MultiDex.class, null, "installSecondaryDexes", new Class[]{ClassLoader.class, File.class, List.class}, new Object[]{LauncherApplicationWrapper.class.getClassLoader(), new File(((BundleManager) this.application.getBundleManager()).getHostVersion()), patchFiles});
            } catch (Throwable e) {
                // A failure in lookup, verification or the reflective install is caught and
                // logged, so a bad patch does not stop the caller.
                Log.e("DexPatch", e);
            }
        }
    }

    /**
     * Bundle加载时
     *
     * @param bundleName   包名
     * @param classLoader 类加载器
     */
    public final void onBundleLoad(String bundleName, ClassLoader classLoader) {
        if (classLoader instanceof BundleClassLoader) {
            File patchFile = new File(this.patchDir, bundleName + ".apk"); // 拼文件
            if (patchFile.exists() && patchFile.isFile()) {
                try {
                    ArrayList patches = new ArrayList();
                    patches.add(patchFile);
                    BundleManager bundleManager = ((BundleManager) this.application.getBundleManager());
                    if (bundleManager.getBundleEnvironment().verifyApkFile(patchFile.getAbsolutePath())) { // 如果，校验通过
                        // parentLookupEnabled is set only after this call returns without
                        // throwing. A failed install leaves the flag as it was.
                        ReflectUtil.invokeMethod(MultiDex.class, null, "installSecondaryDexes", new Class[]{ClassLoader.class, File.class, List.class}, new Object[]{classLoader, new File(bundleManager.getHostVersion()), patches});
                        ((BundleClassLoader) classLoader).parentLookupEnabled = true;
                    }
                } catch (Throwable e) {
                    Log.e("DexPatch", e);
                }
            }
        } else {
            // Other loader types get no patch, only a warning.
            Log.w("DexPatch", "DexPatch.onBundleLoad(" + bundleName + "," + classLoader + ") is not BundleClassLoader");
        }
    }

    /**
     * 当一个包卸载时
     *
     * @param bundleName 包名
     */
    @Override
    public final void onBundleUnload(String bundleName) {
        // If the name does not give a BundleClassLoader, nothing changes.
        ClassLoader bundleClassLoader = ((HostClassLoader) this.application.getHostClassLoader()).getClassLoaderForBundle(bundleName, false);
        if (bundleClassLoader instanceof BundleClassLoader) {
            ((BundleClassLoader) bundleClassLoader).parentLookupEnabled = false;
        }
    }
}
