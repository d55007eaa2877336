/*
 * Chooses and maintains the on-disk location of the search index and its bookkeeping in the
 * "search" preferences. resolveIndexPath is the entry point: it picks internal or external
 * storage, trims or discards the index directory, and persists the chosen path. When the index is
 * missing or outdated, it also resets the version and the social search preferences. The helpers
 * size, test and delete files under the path's "search" subdirectory, and they handle errors by
 * logging them and returning fallback values.
 */
package com.alibaba.android.babylon.scan;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;

import java.io.File;

public final class SearchIndex {
    /**
     * Set by resolveIndexPath. It holds the resolved root directory, not the search subdirectory
     * itself.
     */
    public static String indexPath;

    /**
     * Sums file lengths recursively. Any throwable, including a null listing when the path is
     * missing or not a directory, is logged and yields -1.
     */
    public static long getDirSize(File file) {
        try {
            File[] files = file.listFiles();
            long j = 0;
            for (File file2 : files) {
                if (file2.isDirectory()) {
                    j += getDirSize(file2);
                } else {
                    j += file2.length();
                }
            }
            return j;
        } catch (Throwable e) {
            LogCatLog.printStackTraceAndMore(e);
            return -1;
        }
    }

    /**
     * Deletes only the search subdirectory of the given root; null or empty input does nothing.
     */
    private static void clearIndex(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        deleteRecursively(new File(str + File.separator + "search"));
    }

    /**
     * True only when free bytes strictly exceed 300000000. The log shows megabytes using a divisor
     * of 1000000, so 350000000 bytes logs 350.0Mb.
     */
    private static boolean hasEnoughSpace(long j) {
        try {
            LogCatLog.i("search", "free size : " + (((float) j) / 1000000.0f) + "Mb");
        } catch (Throwable e) {
            LogCatLog.printStackTraceAndMore(e);
        }
        if (j > 300000000) {
            LogCatLog.i("search", "size = " + j + " miniSize = 300000000");
            return true;
        }
        return false;
    }

    /**
     * Picks the directory that holds the search index, falling back to external storage when
     * internal space is low, and resets index preferences when the index is missing or outdated.
     */
    public static String resolveIndexPath() {
        // The internal files directory, which is also the fallback when any exception escapes the
        // steps below.
        Context applicationContext = AlipayApplication.getInstance().getApplicationContext();
        String absolutePath = applicationContext.getFilesDir().getAbsolutePath();
        try {
            String savedIndexPath = getSavedIndexPath();
            // Resolves a path relative to the app's external files directory. If that call returns
            // null, the dereference throws and the outer catch keeps the internal path.
            String absolutePath2 = applicationContext.getExternalFilesDir("../databases").getAbsolutePath();
            // A saved internal location is kept regardless of current free space. Otherwise
            // internal storage is used only when the data partition has more than 300000000 free
            // bytes.
            if (TextUtils.equals(savedIndexPath, absolutePath)) {
                indexPath = absolutePath;
            } else {
                StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
                long blockSize = statFs.getBlockSize();
                if (hasEnoughSpace(statFs.getAvailableBlocks() * blockSize)) {
                    indexPath = absolutePath;
                } else {
                    indexPath = absolutePath2;
                }
            }
            String str;
            if (TextUtils.equals(savedIndexPath, indexPath)) {
                str = indexPath;
                try {
                    long dirSize = getDirSize(new File(str + File.separator + "search"));
                    LogCatLog.e("search", "path file size is " + dirSize);
                    // Integer megabytes: 200000000 bytes gives 190, which exceeds 128 and clears
                    // the index. A -1 error result gives 0 and keeps the index.
                    int sizeMb = (int) (dirSize / 1048576);
                    LogCatLog.e("search", "path file mb " + sizeMb);
                    if (sizeMb > 128) {
                        clearIndex(str);
                    }
                } catch (Throwable e) {
                    LogCatLog.printStackTraceAndMore(e);
                }
            } else {
                str = indexPath;
                try {
                    // Persists the new location asynchronously with apply, so the next call
                    // compares against it.
                    AlipayApplication.getInstance().getApplicationContext().getSharedPreferences("search", Context.MODE_PRIVATE).edit().putString("indexPath", str).apply();
                    LogCatLog.d("search", "setIndexPath : " + str);
                } catch (Throwable e2) {
                    LogCatLog.printStackTraceAndMore(e2);
                }
                // The index moved, so the data left at the old location is removed
                clearIndex(savedIndexPath);
            }
            // Returns early only when both config files exist, the search directory is larger than
            // 1 MiB, and the stored version is at least 930.
            if (isIndexExists(indexPath, "alipay_search") && !isIndexOutdated()) {
                return indexPath;
            }
            try {
                // Otherwise the social search preferences are wiped and the version is stamped, so
                // the next call sees the index as current if its files then exist.
                APSharedPreferences instance = SharedPreferencesManager.getInstance(AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext(), "com.alipay.android.phone.social.search");
                instance.clear();
                instance.commit();
            } catch (Throwable th) {
                LogCatLog.printStackTraceAndMore(th);
            }
            try {
                AlipayApplication.getInstance().getApplicationContext().getSharedPreferences("search", Context.MODE_PRIVATE).edit().putInt("indexVersion", 930).apply();
                LogCatLog.e("searchUp", "indexVersion : " + 930);
            } catch (Throwable th2) {
                LogCatLog.printStackTraceAndMore(th2);
            }
        } catch (Exception e3) {
            indexPath = absolutePath;
        }
        return indexPath;
    }

    /**
     * Works depth-first: children are removed before their directory, because a non-empty
     * directory cannot be deleted. Failed deletes are silent, and throwables are logged.
     */
    private static void deleteRecursively(File file) {
        if (file != null) {
            try {
                if (file.exists()) {
                    if (file.isFile()) {
                        if (file.delete()) {
                            LogCatLog.d("search", ">>删除文件<<" + file.getAbsolutePath());
                        }
                    } else if (file.isDirectory()) {
                        File[] listFiles = file.listFiles();
                        if (listFiles != null && listFiles.length != 0) {
                            for (File child : listFiles) {
                                deleteRecursively(child);
                            }
                            if (file.delete()) {
                                LogCatLog.d("search", "$$删除文件夹$$" + file.getAbsolutePath());
                            }
                        } else if (file.delete()) {
                            LogCatLog.d("search", "$$删除文件夹$$" + file.getAbsolutePath());
                        }
                    }
                }
            } catch (Throwable e) {
                LogCatLog.printStackTraceAndMore(e);
            }
        }
    }

    /**
     * When the config files are missing, the whole search directory is cleared, not only the named
     * index.
     */
    private static boolean isIndexExists(String path, String indexName) {
        try {
            if (hasIndexFiles(path, indexName)) {
                long dirSize = getDirSize(new File(path + File.separator + "search"));
                LogCatLog.e("search", "isIndexExists : size is " + dirSize);
                if (dirSize > 1048576) {
                    return true;
                }
                return false;
            }
            clearIndex(path);
            return false;
        } catch (Throwable th) {
            LogCatLog.e("search", "isIndexExists : exception ,return false ");
            LogCatLog.printStackTraceAndMore(th);
            return false;
        }
    }

    /**
     * Both MobileSearch.cfg and IndexVersion.cfg must exist inside search/<indexName> under the
     * path.
     */
    private static boolean hasIndexFiles(String path, String indexName) {
        try {
            if (!new File(path + File.separator + "search" + File.separator + indexName + File.separator + "MobileSearch.cfg").exists()) {
                LogCatLog.e("search", "MobileSearch.cfg 不存在.");
                return false;
            } else if (new File(path + File.separator + "search" + File.separator + indexName + File.separator + "IndexVersion.cfg").exists()) {
                return true;
            } else {
                LogCatLog.e("search", "IndexVersion.cfg 不存在.");
                return false;
            }
        } catch (Throwable th) {
            LogCatLog.e("search", "isIndexExists : exception ,return false ");
            LogCatLog.printStackTraceAndMore(th);
            return false;
        }
    }

    /**
     * Returns null when no path was ever saved or when reading the preferences fails.
     */
    private static String getSavedIndexPath() {
        try {
            String string = AlipayApplication.getInstance().getApplicationContext().getSharedPreferences("search", Context.MODE_PRIVATE).getString("indexPath", null);
            LogCatLog.d("search", "getIndexPath : " + string);
            return string;
        } catch (Throwable th) {
            LogCatLog.printStackTraceAndMore(th);
            return null;
        }
    }

    /**
     * A missing key reads as 0, so an install that never stamped a version counts as outdated. A
     * read error counts as current.
     */
    private static boolean isIndexOutdated() {
        try {
            int i = AlipayApplication.getInstance().getApplicationContext().getSharedPreferences("search", Context.MODE_PRIVATE).getInt("indexVersion", 0);
            boolean z = i < 930;
            LogCatLog.e("searchUp", "indexVersion : " + z + " oldVersion :" + i + " nowVersion : " + 930);
            return z;
        } catch (Throwable th) {
            LogCatLog.printStackTraceAndMore(th);
            return false;
        }
    }

    /**
     * Reads the recordtime preference, returning 0 both when it is absent and on error.
     */
    public static long getLastRecordTime() {
        try {
            long j = AlipayApplication.getInstance().getApplicationContext().getSharedPreferences("search", Context.MODE_PRIVATE).getLong("recordtime", 0);
            LogCatLog.e("search", "lastRecoud time is " + j);
            return j;
        } catch (Throwable th) {
            LogCatLog.printStackTraceAndMore(th);
            return 0;
        }
    }
}
