/*
 * Holds one package's storage figures and offers static helpers that measure the data and external
 * storage volumes, report the install location and load startup counters from a JSON stats file.
 * loadStats picks one of three candidate directory_monitor.json copies and hands it to
 * readStatsFile. The flag that readStatsFile returns decides whether deleteStatsFiles removes
 * every copy. The volume helpers return -1 instead of throwing when the StatFs lookup fails.
 */
package com.alipay.android.phone.mobilesdk.apm.storage;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Pair;

import com.alipay.mobile.monitor.util.FileUtils;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

public class PackageStats {
    public String packageName;
    public long internalSize;
    public long externalSize;
    public long fileCount;
    public long dirCount;
    public long lastUpdate;
    public long usedBytes;
    public long freeBytes;

    /**
     * Adds the two byte sizes and the two counts into one number; for example 100 internal, 50
     * external, 3 files and 2 dirs give 155.
     */
    final long getTotalSize() {
        return internalSize + externalSize + fileCount + dirCount;
    }

    public PackageStats(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Measures the volume holding the data directory as block count times block size, counting
     * only available blocks when freeBytes is true and all blocks otherwise; any exception from
     * StatFs yields -1.
     */
    public static long getDataDirBytes(boolean freeBytes) {
        try {
            StatFs fs = new StatFs(Environment.getDataDirectory().getPath());
            // Before API 18 only the int block getters exist; the int count is promoted to long
            // because blockSize is long, so the product is computed in long arithmetic.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                long blockSize = fs.getBlockSize();
                return freeBytes ? fs.getAvailableBlocks() * blockSize
                        : fs.getBlockCount() * blockSize;
            } else {
                long blockSize = fs.getBlockSizeLong();
                return freeBytes ? fs.getAvailableBlocksLong() * blockSize
                        : fs.getBlockCountLong() * blockSize;
            }
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Returns a pair whose first value tells whether the stats files should be deleted
     * and whose second value holds the parsed counters, if any.
     */
    private static Pair readStatsFile(File statsFile) {
        String content = FileUtils.readFile(statsFile);
        HashMap stats = null;
        if (!TextUtils.isEmpty(content)) {
            stats = new HashMap(8);
            try {
                JSONObject jsonObject = new JSONObject(content);
                int total_startup = jsonObject.getInt("total_startup");
                int alipay_missed = jsonObject.getInt("alipay_missed");
                int nebula_missed = jsonObject.getInt("nebula_missed");
                int inner_missed = jsonObject.getInt("inner_missed");
                // All four counters at zero means nothing was recorded, so the caller gets no map
                // and the files are left in place.
                if (total_startup == 0 && alipay_missed == 0 && nebula_missed == 0
                    && inner_missed == 0) {
                    return new Pair(false, null);
                }
                stats.put("total_startup", String.valueOf(total_startup));
                stats.put("alipay_missed", String.valueOf(alipay_missed));
                stats.put("nebula_missed", String.valueOf(nebula_missed));
                stats.put("inner_missed", String.valueOf(inner_missed));
            } catch (Throwable e) {
                // A missing key or malformed JSON makes getInt or the parser throw, which marks
                // the files for deletion and returns no counters.
                return new Pair(true, null);
            }
        }
        // Also reached for empty or unreadable content, in which case the files are marked for
        // deletion and the map is null.
        return new Pair(true, stats);
    }

    /**
     * Returns the counters as strings keyed by counter name, or null when no usable file is found;
     * the copy under the external alipay/<package>/monitor folder is preferred, then the app's
     * external files dir, then the internal files dir.
     */
    static HashMap loadStats(Context context) {
        HashMap stats = null;
        File source = null;
        File storage = new File(Environment.getExternalStorageDirectory(),
            "alipay" + File.separator + context.getPackageName() + File.separator + "monitor");
        if (storage.exists()) {
            source = new File(storage, "directory_monitor.json");
        }
        File cache = context.getExternalFilesDir(null);
        File target = null;
        if (cache != null) {
            // Creates the external files directory when it is absent; if creation fails, target
            // stays null.
            if (cache.exists() || cache.mkdirs()) {
                target = new File(cache, "directory_monitor.json");
            }
        }
        File innerCache = context.getFilesDir();
        File innerTarget = null;
        if (innerCache.exists()) {
            innerTarget = new File(innerCache, "directory_monitor.json");
        }
        // If any of the three locations is unavailable, the copies that could be named are deleted
        // and no stats are read.
        if (source == null || target == null || innerTarget == null) {
            deleteStatsFiles(source, target, innerTarget);
        } else {
            try {
                if (source.exists()) {
                    Pair pair = readStatsFile(source);
                    stats = (HashMap) pair.second;
                    // Deletion removes all three copies, not just the one read, so a later call
                    // finds none of them unless they are written again.
                    if ((Boolean) pair.first) {
                        deleteStatsFiles(source, target, innerTarget);
                    }
                } else if (target.exists()) {
                    Pair pair = readStatsFile(target);
                    stats = (HashMap) pair.second;
                    if ((Boolean) pair.first) {
                        deleteStatsFiles(source, target, innerTarget);
                    }
                } else if (innerTarget.exists()) {
                    Pair pair = readStatsFile(innerTarget);
                    stats = (HashMap) pair.second;
                    if ((Boolean) pair.first) {
                        deleteStatsFiles(source, target, innerTarget);
                    }
                }
            } catch (Throwable throwable) {
                // Any error while reading drops every copy and discards a partly read result.
                deleteStatsFiles(source, target, innerTarget);
                stats = null;
            }
        }
        return stats;
    }

    private static void deleteStatsFiles(File source, File target, File innerTarget) {
        if (source != null) {
            source.delete();
        }
        if (target != null) {
            target.delete();
        }
        if (innerTarget != null) {
            innerTarget.delete();
        }
    }

    /**
     * Uses the same block arithmetic as getDataDirBytes, applied to the external storage root.
     */
    public static long getExternalStorageBytes(boolean freeBytes) {
        try {
            StatFs fs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                long blockSize = fs.getBlockSize();
                return freeBytes ? fs.getAvailableBlocks() * blockSize
                        : fs.getBlockCount() * blockSize;
            } else {
                long blockSize = fs.getBlockSizeLong();
                return freeBytes ? fs.getAvailableBlocksLong() * blockSize
                        : fs.getBlockCountLong() * blockSize;
            }
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Reports EXT when the app's ApplicationInfo carries FLAG_EXTERNAL_STORAGE and INNER
     * otherwise, or UNKNOWN if reading the info throws.
     */
    public static String getInstallLocation(Context mContext) {
        try {
            int flags = mContext.getApplicationContext().getApplicationInfo().flags;
            return (flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0 ? "EXT" : "INNER";
        } catch (Throwable e) {
            return "UNKNOWN";
        }
    }
}
