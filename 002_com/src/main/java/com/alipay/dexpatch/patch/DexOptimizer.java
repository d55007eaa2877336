package com.alipay.dexpatch.patch;

import com.alipay.dexpatch.util.DPFileUtil;
import com.alipay.dexpatch.util.DPLogger;

import dalvik.system.DexFile;

import java.io.File;
import java.util.List;

/**
 * Has the VM optimize dex files ahead of loading: opening a dex file with an output path writes
 * its odex or oat file there.
 */
public class DexOptimizer {
    private static final String TAG = "DexP.DexOptimizer";

    /**
     * Told the outcome of each file.
     */
    public interface ResultCallback {
        void onSuccess(File dexFile, File optimizedFile);

        void onFailed(File dexFile, File optimizedFile, Throwable thr);
    }

    /**
     * True when every file was optimized; stops at the first failure.
     */
    public static boolean optimizeAll(List<File> dexFiles, File optimizedDir, ResultCallback callback) {
        for (File dexFile : dexFiles) {
            File optimizedFile = null;
            try {
                optimizedFile = new File(DPFileUtil.getOptimizedPathFor(dexFile, optimizedDir));
                File parent = optimizedFile.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                DexFile.loadDex(dexFile.getAbsolutePath(), optimizedFile.getAbsolutePath(), 0).close();
                DPLogger.i(TAG, "optimized " + dexFile + " to " + optimizedFile);
                if (callback != null) {
                    callback.onSuccess(dexFile, optimizedFile);
                }
            } catch (Throwable thr) {
                DPLogger.printStackTrace(TAG, thr, "optimize " + dexFile + " failed");
                if (callback != null) {
                    callback.onFailed(dexFile, optimizedFile, thr);
                }
                return false;
            }
        }
        return true;
    }
}
