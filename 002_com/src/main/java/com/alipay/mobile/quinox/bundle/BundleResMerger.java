/*
 * Reads and writes the merged-resource config, a string list handled by ByteOrderDataUtil in which
 * each string is one MergedResInfo keyed by its pkgId. The config can come from the APK assets
 * through an AssetsCfgCallback, or from bundlesResMerged.cfg in a bundle install cache directory.
 * Reading, writing and deleting in the install directory each hold a ProcessLock on the same lock
 * file under the app cache dir. Writing goes to a temp file that is then renamed onto the target.
 */
package com.alipay.mobile.quinox.bundle;

import android.os.SystemClock;
import android.util.SparseArray;

import com.alipay.mobile.quinox.LauncherApplication;
import com.alipay.mobile.quinox.apkfile.ApkFileReader;
import com.alipay.mobile.quinox.log.Log;
import com.alipay.mobile.quinox.utils.ProcessLock;
import com.alipay.mobile.quinox.utils.StreamUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;
import com.alipay.android.phone.thirdparty.common.utils.bytedata.ByteOrderDataUtil;
import com.secure.fileio.util.SafeFileUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class BundleResMerger {

    /**
     * Merged-resource bundles are recognised by name prefix alone; a null bundle or a null name
     * gives false.
     */
    public static boolean isMergedResBundle(Bundle bundle) {
        if (bundle != null) {
            String name = bundle.getName();
            if (name != null && name.startsWith("merged-bundles-res-")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the name that isMergedResBundle matches, e.g. pkgId 127 gives merged-bundles-res-127.
     */
    public static String getMergedResName(int pkgId) {
        return "merged-bundles-res-" + pkgId;
    }

    public static boolean readAssetsCfg(SparseArray<MergedResInfo> result) {
        long startTime = SystemClock.uptimeMillis();
        TraceLogger.i("BundleResMerge", "start read bundleResMergedCfg from assets");
        // A one-element array lets the callback pass its parse result out of the reader; it stays
        // false if the reader never calls the callback.
        boolean[] retFlag = new boolean[1];
        new ApkFileReader().readAssets(LauncherApplication.getInstance(), "bundlesResMerged.cfg", false, new AssetsCfgCallback(retFlag, result));
        TraceLogger.i("BundleResMerge", "read bundleResMergedCfg from assets finished, costTime " + (SystemClock.uptimeMillis() - startTime) + "ms");
        return retFlag[0];
    }

    /**
     * Returns true only when a list was read and every entry parsed; a null list is false, and a
     * read error or a bad entry, where MergedResInfo.parse throws, is logged and gives false.
     * Entries already put before a failure stay in result. With a null result the entries are
     * still parsed, so the return value still tells whether they are well formed.
     */
    public static boolean parseCfg(InputStream inputStream, SparseArray<MergedResInfo> result) {
        BufferedInputStream bis = new BufferedInputStream(inputStream);
        try {
            List<String> cfg = ByteOrderDataUtil.readStringList(bis);
            SparseArray<MergedResInfo> ret2 = null;
            if (cfg != null) {
                for (String s : cfg) {
                    MergedResInfo info = MergedResInfo.parse(s);
                    if (result != null) {
                        // A later entry with the same pkgId replaces an earlier one.
                        result.put(info.pkgId, info);
                    } else {
                        if (ret2 == null) {
                            ret2 = new SparseArray<>();
                        }
                        ret2.put(info.pkgId, info);
                    }
                }
                return true;
            }
        } catch (Throwable t) {
            Log.e("BundleResMerge", "BundleResMerge parse failed!", t);
        }
        return false;
    }

    /**
     * A missing file counts as success; false comes only when an existing file cannot be deleted.
     */
    public static boolean deleteCfg(String bundleInstallCacheDir) {
        // This is the same lock file that the read and write paths use, so a deletion cannot run
        // while one of them holds the lock.
        ProcessLock processLock = new ProcessLock(LauncherApplication.getInstance().getCacheDir() + "/.bundlesResMerged.lock");
        try {
            processLock.lock();
            File targetFile = new File(bundleInstallCacheDir, "bundlesResMerged.cfg");
            if (!targetFile.exists()) {
                return true;
            }
            if (targetFile.delete()) {
                return true;
            }
            TraceLogger.i("BundleResMerge", "delete " + targetFile.getAbsolutePath() + " failed.");
            return false;
        } finally {
            processLock.unlock();
        }
    }

    /**
     * Reads the install-directory copy while holding the lock; false means the file is absent or
     * did not parse.
     */
    public static boolean readFromInstallDir2(String bundleInstallCacheDir, SparseArray<MergedResInfo> result) {
        long startTime = SystemClock.uptimeMillis();
        TraceLogger.i("BundleResMerge", "start read bundleResMergedCfg from installDir");
        ProcessLock processLock = new ProcessLock(LauncherApplication.getInstance().getCacheDir() + "/.bundlesResMerged.lock");
        boolean ret;
        try {
            processLock.lock();
            ret = readCfgFile(bundleInstallCacheDir, result);
            TraceLogger.i("BundleResMerge", "read bundleResMergedCfg from installDir finished, costTime " + (SystemClock.uptimeMillis() - startTime) + "ms");
        } finally {
            // Unlocking in finally releases the lock even if the read throws.
            processLock.unlock();
        }
        return ret;
    }

    /**
     * The caller must hold the lock. An absent file only logs a warning and leaves the result
     * false.
     */
    private static boolean readCfgFile(String bundleInstallCacheDir, SparseArray<MergedResInfo> result) {
        boolean ret = false;
        File targetFile = new File(bundleInstallCacheDir, "bundlesResMerged.cfg");
        if (!targetFile.exists()) {
            Log.w("BundleResMerge", targetFile.getAbsolutePath() + " not found when readFromInstallDir()");
        } else {
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(targetFile);
                ret = parseCfg(fileInputStream, result);
            } catch (Throwable th) {
                Log.e("BundleResMerge", "BundleResMerge parse failed!", th);
            } finally {
                StreamUtil.closeSafely(fileInputStream);
            }
        }
        return ret;
    }

    /**
     * Replaces the install-directory config while holding the lock; a null or empty map writes
     * nothing and leaves any existing file as it is.
     */
    public static void writeCfg(String bundleInstallCacheDir, SparseArray<MergedResInfo> mergedCfg) {
        ProcessLock processLock = new ProcessLock(LauncherApplication.getInstance().getCacheDir() + "/.bundlesResMerged.lock");
        try {
            processLock.lock();
            writeCfgFile(bundleInstallCacheDir, mergedCfg);
        } finally {
            processLock.unlock();
        }
    }

    private static void writeCfgFile(String bundleInstallCacheDir, SparseArray<MergedResInfo> mergedCfg) {
        if (mergedCfg != null && mergedCfg.size() > 0) {
            File targetFile = new File(bundleInstallCacheDir, "bundlesResMerged.cfg");
            BufferedOutputStream bos = null;
            try {
                // The full list is written and flushed to the temp file first, so the target is
                // replaced only after the new content is complete.
                File safeFile = SafeFileUtil.getTempFile(targetFile);
                List<String> ret = new ArrayList<>();
                for (int i = 0; i < mergedCfg.size(); i++) {
                    // SparseArray keeps keys ascending, so entries are written in pkgId order.
                    ret.add(mergedCfg.get(mergedCfg.keyAt(i)).serialize());
                }
                bos = new BufferedOutputStream(new FileOutputStream(safeFile));
                ByteOrderDataUtil.writeStringList(bos, ret);
                bos.flush();
                if (targetFile.exists()) {
                    SafeFileUtil.deleteFile(targetFile);
                }
                SafeFileUtil.renameFile(safeFile, targetFile);
            } catch (Throwable th) {
                // Any failure, including a checked IOException, is rethrown unchanged even though
                // the method declares no checked exception.
                throw sneakyThrow(th);
            } finally {
                StreamUtil.closeSafely(bos);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable propagates as is.
        throw (T) thrown;
    }
}
