/*
 * Walks the app's internal data directory and its external-storage directories, summing file sizes
 * and optionally rendering indented text trees with sizes and modification times.
 * getCurrentStorageUsage packs the totals into a Bundle and runs at most once a day. getFolderTree
 * returns a detailed listing of every level, and getOverview returns a listing cut off below the
 * second level. The recursive walkers share the date and dateFormat fields as scratch space for
 * timestamps. getFolderOverview reads multimediaDir, which getOverview must set before it walks
 * the external folder.
 */
package com.alipay.android.phone.mobilesdk.apm.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Build.VERSION;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.apm.util.APMUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class StorageProcessor {
    private static final String TAG = StorageProcessor.class.getName();
    /**
     * Absolute path of the multimedia folder under the external app folder, assigned only in
     * getOverview. Until it is assigned it is null, so the equals test in getFolderOverview never
     * matches.
     */
    private String multimediaDir;
    /**
     * Formats modification times as GMT in US locale, e.g. "2020-01-02 03:04:05 GMT". The
     * initializer block sets the zone, and every tree line reuses this one instance.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss 'GMT'", Locale.US);
    /**
     * Reusable Date that each listing step points at a file's lastModified value just before
     * formatting it, so no new Date is created per entry.
     */
    private Date date;

    {
        TimeZone gmt = TimeZone.getTimeZone("GMT");
        dateFormat.setTimeZone(gmt);
        date = new Date();
    }

    /**
     * Returns the recursive byte size of a directory, or 0 when the path does not exist or is a
     * plain file. For example, a path naming a regular file yields 0, not its length.
     */
    private long getPathSize(String path) {
        long size = 0;
        File file;
        // From API 17 the path is passed through UserEnvironment.resolveFile before use; older
        // levels use the raw path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            file = UserEnvironment.resolveFile(new File(path));
        } else {
            file = new File(path);
        }
        if (file.exists() && file.isDirectory()) {
            size = getFolderSize(file.getAbsolutePath());
        }
        return size;
    }

    /**
     * Same resolution as getPathSize, but also writes a header line with the absolute path, total
     * size and GMT time, followed by the child tree from getFolderPathAndSize. A missing directory
     * appends nothing and returns 0.
     */
    private long appendDirectoryInfo(String path, StringBuilder sb) {
        long size = 0;
        File file;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            file = UserEnvironment.resolveFile(new File(path));
        } else {
            file = new File(path);
        }
        if (file.exists() && file.isDirectory()) {
            String absolutePath = file.getAbsolutePath();
            StringBuilder temp = new StringBuilder();
            // The subtree goes into a separate builder so that the parent header, whose size is
            // known only after the walk, can be written before its children.
            size = getFolderPathAndSize(absolutePath, temp, 1);
            sb.append(absolutePath).append(" dir size:").append(size).append(" ");
            date.setTime(file.lastModified());
            sb.append(dateFormat.format(date)).append("\n").append(temp);
        }
        return size;
    }

    /**
     * Recursively lists every entry below path into sb, indenting by index (two spaces per level)
     * and returning the summed size. Exceptions are logged and the size summed so far is returned.
     */
    private long getFolderPathAndSize(String path, StringBuilder sb, int index) {
        long fileSize = 0;
        try {
            File file = new File(path);
            // The log directory path is skipped, but paths containing "applogic" are kept, because
            // that name also contains "applog". A skipped child still gets its own line, showing
            // size 0.
            if (path.contains("/alipay/com.eg.android.AlipayGphone/applog") && !path.contains("applogic")) {
                return fileSize;
            }
            // Several other package directories and the secondary card's Android/data are
            // excluded, so they contribute 0 bytes. A root matching here yields an empty tree.
            if (path.contains("/com.belrovia.wealth") || path.contains("/com.taobao.mobile.dipei")
                    || path.contains("/com.mybank.android.phone") || path.contains("/com.alipay.m.portal")
                    || path.contains("/storage/sdcard1/Android/data")) {
                return fileSize;
            }
            // If listFiles returns null (unreadable or not a directory), reading length throws,
            // and the catch below logs the error and returns 0.
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    StringBuilder temp = new StringBuilder();
                    // The child is walked first into its own builder so that its total can appear
                    // on its own line, with the child's lines printed after it. The total is then
                    // added to this level's sum.
                    long tempSize = getFolderPathAndSize(files[i].getAbsolutePath(), temp, index + 1);
                    for (int j = 1; j <= index; j++) {
                        sb.append("  ");
                    }
                    sb.append("/" + files[i].getName()).append(" dir size:").append(tempSize).append(" ");
                    date.setTime(files[i].lastModified());
                    sb.append(dateFormat.format(date)).append("\n").append(temp);
                    fileSize += tempSize;
                } else if (files[i].isFile()) {
                    long tempSize = files[i].length();
                    for (int j = 1; j <= index; j++) {
                        sb.append("  ");
                    }
                    sb.append(files[i].getName()).append(" file size:").append(tempSize).append(" ");
                    date.setTime(files[i].lastModified());
                    sb.append(dateFormat.format(date)).append("\n");
                    fileSize += tempSize;
                } else {
                    long tempSize = files[i].length();
                    for (int j = 1; j <= index; j++) {
                        sb.append("  ");
                    }
                    sb.append(files[i].getName()).append(" ghostFile size:").append(tempSize).append(" ");
                    date.setTime(files[i].lastModified());
                    sb.append(dateFormat.format(date)).append("\n");
                    fileSize += tempSize;
                }
            }

        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "getFolderPathAndSize error", e);
        }
        return fileSize;
    }

    /**
     * Like getFolderPathAndSize, but prints only entries whose depth index is at most maxLevel
     * while still summing sizes at every depth. The callers start with index 1 and maxLevel 2.
     * Unlike the full listing, it does not skip the secondary card's Android/data.
     */
    private long getFolderOverview(String path, StringBuilder sb, int index, int maxLevel, boolean checkPrivateDir) {
        long fileSize = 0;
        try {
            File file = new File(path);
            if (path.contains("/alipay/com.eg.android.AlipayGphone/applog") && !path.contains("applogic")) {
                return fileSize;
            }
            if (path.contains("/com.belrovia.wealth") || path.contains("/com.mybank.android.phone")) {
                return fileSize;
            }
            if (path.contains("/com.taobao.mobile.dipei")) {
                return fileSize;
            }
            if (path.contains("/com.alipay.m.portal")) {
                return fileSize;
            }
            // A null listing throws on length and is caught below, leaving the size at 0.
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                // entries outside databases/files/shared_prefs are not listed below the current level
                boolean outsidePrivateDir = false;
                // With checking on, a path counts as outside when it is non-empty and lacks
                // package-name/databases, package-name/files or package-name/shared_prefs. Only
                // directories use this flag.
                if (checkPrivateDir) {
                    String filePath = files[i].getAbsolutePath();
                    outsidePrivateDir = !TextUtils.isEmpty(filePath) &&
                            !(
                                    filePath.contains(LoggerFactory.getProcessInfo().getPackageName() + File.separatorChar + "databases")
                                            || filePath.contains(LoggerFactory.getProcessInfo().getPackageName() + File.separatorChar + "databases" + File.separatorChar)
                                            || filePath.contains(LoggerFactory.getProcessInfo().getPackageName() + File.separatorChar + "files")
                                            || filePath.contains(LoggerFactory.getProcessInfo().getPackageName() + File.separatorChar + "files" + File.separatorChar)
                                            || filePath.contains(LoggerFactory.getProcessInfo().getPackageName() + File.separatorChar + "shared_prefs")
                                            || filePath.contains(LoggerFactory.getProcessInfo().getPackageName() + File.separatorChar + "shared_prefs" + File.separatorChar));
                }
                if (files[i].isDirectory()) {
                    StringBuilder temp = new StringBuilder();
                    // For an outside directory, maxLevel is lowered to the current index, so its
                    // children (at index+1) are summed but not printed. Example: data/cache at
                    // index 1 recurses with index 2 and maxLevel 1, so only the "/cache dir N"
                    // line appears, whereas data/files keeps maxLevel 2 and lists its direct
                    // children.
                    long tempSize = getFolderOverview(files[i].getAbsolutePath(), temp, index + 1,
                            outsidePrivateDir ? index : maxLevel, checkPrivateDir);
                    if (index <= maxLevel) {
                        for (int j = 1; j <= index; j++) {
                            sb.append(" ");
                        }
                        sb.append("/");
                        // The multimedia folder's name is printed with the prefix "wallet", which
                        // relies on getOverview having set multimediaDir beforehand.
                        if (files[i].getAbsolutePath().equals(multimediaDir)) {
                            sb.append("wallet");
                        }
                        sb.append(files[i].getName()).append(" ").append("dir").append(" ").append(tempSize).append("\n").append(temp);
                    }
                    fileSize += tempSize;
                } else if (files[i].isFile()) {
                    long tempSize = files[i].length();
                    if (index <= maxLevel) {
                        for (int j = 1; j <= index; j++) {
                            sb.append(" ");
                        }
                        sb.append(files[i].getName()).append(" ").append("file").append(" ").append(tempSize)
                                .append("\n");
                    }
                    fileSize += tempSize;
                } else {
                    // Ghost entries are indented by two spaces per level here, while directories
                    // and files use one.
                    long tempSize = files[i].length();
                    if (index <= maxLevel) {
                        for (int j = 1; j <= index; j++) {
                            sb.append("  ");
                        }
                        sb.append(files[i].getName()).append(" ").append("ghost").append(" ").append(tempSize)
                                .append("\n");
                    }

                    fileSize += tempSize;
                }
            }

        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "getFolderOverview error", e);
        }
        return fileSize;
    }

    /**
     * Resolves the path as the other helpers do, then writes "path dir size" followed by an
     * overview limited to depth 2. A missing or non-directory path writes nothing and returns 0.
     */
    private long appendFolderOverview(String path, StringBuilder sb, boolean checkPrivateDir) {
        long size = 0;
        File file;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            file = UserEnvironment.resolveFile(new File(path));
        } else {
            file = new File(path);
        }
        if (file.exists() && file.isDirectory()) {
            String absolutePath = file.getAbsolutePath();
            StringBuilder temp = new StringBuilder();
            size = getFolderOverview(absolutePath, temp, 1, 2, checkPrivateDir);
            sb.append(absolutePath).append(" ").append("dir").append(" ").append(size).append("\n").append(temp);
        }
        return size;
    }

    /**
     * Sums getPathSize over each given directory, so any entry that is not an existing directory
     * adds 0.
     */
    private long getFilesSize(File[] files) {
        long fileSize = 0;
        for (File file : files) {
            fileSize += getPathSize(file.getAbsolutePath());
        }
        return fileSize;
    }

    /**
     * Appends a full listing for each directory in turn to the same builder and returns the
     * combined size.
     */
    private long appendFilesSize(File[] files, StringBuilder sb) {
        long fileSize = 0;
        for (File file : files) {
            fileSize += appendDirectoryInfo(file.getAbsolutePath(), sb);
        }
        return fileSize;
    }

    /**
     * Unlike the listing walkers, this filters children before descending, so the starting path
     * itself is never checked against the skip rules. Any exception, including a null listing, is
     * logged and the partial sum is returned.
     */
    private long getFolderSize(String path) {
        long size = 0;
        try {
            File file = new File(path);
            File[] files = file.listFiles();

            for (File file2 : files) {
                if (file2.isDirectory()) {
                    String newPath = file2.getAbsolutePath();
                    // The same applog/applogic and excluded-package rules as the listing walkers,
                    // applied to subdirectory paths only. Files in the current folder are always
                    // counted.
                    if (!newPath.contains("/alipay/com.eg.android.AlipayGphone/applog") || newPath.contains("applogic")) {
                        if (!newPath.contains("/com.belrovia.wealth")
                                && !newPath.contains("/com.taobao.mobile.dipei")
                                && !newPath.contains("/com.mybank.android.phone")
                                && !newPath.contains("/com.alipay.m.portal")
                                && !newPath.contains("/storage/sdcard1/Android/data")) {
                            size += getFolderSize(file2.getAbsolutePath());
                        }
                    }
                } else {
                    // Every non-directory entry, including entries that are neither file nor
                    // directory, adds its length().
                    size += file2.length();
                }
            }

        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "getFolderSize error", e);
        }
        return size;
    }

    /**
     * Overview counterpart of appendFilesSize, with the private-directory depth limiting enabled
     * for each external data directory.
     */
    private long appendFilesOverview(File[] files, StringBuilder sb) {
        long fileSize = 0;
        for (File file : files) {
            fileSize += appendFolderOverview(file.getAbsolutePath(), sb, true);
        }
        return fileSize;
    }

    /**
     * Returns null below API 11, within a day of the last successful run, or on failure. Otherwise
     * it returns a Bundle of size strings.
     */
    public final Bundle getCurrentStorageUsage(Context context) {
        if (VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return null;
        } else {
            SharedPreferences storageSp = APMUtil.getSharedPreferences(context);
            // A missing preference store or key reads as -1, which forces a run. Example: a value
            // stored 10 hours ago is under one day, so the method returns null without walking
            // anything.
            long value = storageSp != null ? storageSp.getLong("LAST_STORAGE_USAGE_TIME", -1L) : -1;
            //print storage usage per day
            if (value != -1 && System.currentTimeMillis() - value < TimeUnit.DAYS.toMillis(1)) {
                return null;
            }
            LoggerFactory.getTraceLogger().info(TAG, "getCurrentStorageUsage");
            String pkgName = "";
            String apkPath = "";
            String privateDataPath = "";
            // Ordinary exceptions here are logged and leave the paths empty so the method
            // continues, while other Throwables, such as Errors, abort with null.
            try {
                pkgName = context.getPackageName();
                apkPath = context.getPackageManager().getApplicationInfo(pkgName, 0).sourceDir;
                privateDataPath = context.getFilesDir().getParent();
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, "getCurrentStorageUsage init dir error", e);
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error(TAG, "getCurrentStorageUsage error ", e);
                return null;
            }
            try {
                PackageStats stats = new PackageStats(pkgName);
                File apkFile = new File(apkPath);
                File apkDir = apkFile.getParentFile();
                // Expects the compiled odex at apkDir/oat/arm/base.odex; a missing file has length
                // 0.
                File odexFile = new File(apkDir + File.separator + "oat" + File.separator + "arm" + File.separator + "base.odex");
                File soDir = new File(apkDir + File.separator + "lib");
                // freeBytes here holds APK plus odex plus native lib directory, and usedBytes
                // holds the APK length alone.
                stats.freeBytes = apkFile.length() + odexFile.length() + this.getPathSize(soDir.getAbsolutePath());
                stats.usedBytes = apkFile.length();
                // internalSize is the data directory total minus its lib subfolder, so a lib link
                // or folder there is not counted twice.
                stats.internalSize = this.getPathSize(privateDataPath) - this.getPathSize(privateDataPath + File.separator + "lib");
                // External storage is treated as usable if it is emulated or its state is mounted
                // or mounted read-only.
                boolean externalDataAvailable = Environment.isExternalStorageEmulated();
                if (!externalDataAvailable) {
                    String state = Environment.getExternalStorageState();
                    externalDataAvailable = "mounted".equals(state) || "mounted_ro".equals(state);
                }

                if (externalDataAvailable) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        UserEnvironment ue = new UserEnvironment();
                        // externalSize, fileCount and dirCount receive the byte totals of the
                        // external data, multimedia and obb directory lists, in that order.
                        stats.externalSize = this.getFilesSize(ue.getExternalDataDirs(stats.packageName));
                        stats.fileCount = this.getFilesSize(ue.getMultimediaDirs(stats.packageName));
                        stats.dirCount = this.getFilesSize(ue.getObbDirs(stats.packageName));
                    } else {
                        // Below API 17, only the parent of getExternalFilesDir (the package's
                        // external folder) is measured. A null result leaves externalSize unset.
                        File privateExternalDir = context.getExternalFilesDir(null);
                        if (privateExternalDir != null) {
                            stats.externalSize = this.getPathSize(privateExternalDir.getParent());
                        }
                    }

                    // lastUpdate receives the combined size of two folders under the app's folder
                    // on the external storage root.
                    File exterDir = Environment.getExternalStorageDirectory();
                    if (exterDir != null && exterDir.exists()) {
                        File exterSdPath = new File(Environment.getExternalStorageDirectory(), "alipay");
                        stats.lastUpdate = this.getPathSize((new File(exterSdPath, "/com.eg.android.AlipayGphone")).getAbsolutePath())
                                + this.getPathSize((new File(exterSdPath, "multimedia")).getAbsolutePath());
                    }
                }

                // The timestamp is written only after all measurements succeed, so a failed run is
                // retried on the next call instead of waiting a day.
                if (storageSp != null) {
                    storageSp.edit().putLong("LAST_STORAGE_USAGE_TIME", System.currentTimeMillis()).apply();
                }
                // Every value is stored as a String. storageUsage is getTotalSize, and SUAppSize
                // adds freeBytes to it.
                Bundle bundle = new Bundle();
                bundle.putString("storageUsage", String.valueOf(stats.getTotalSize()));
                bundle.putString("SUAppSize", String.valueOf(stats.freeBytes + stats.getTotalSize()));
                bundle.putString("SUExtData", String.valueOf(stats.externalSize));
                bundle.putString("SUExtAlipay", String.valueOf(stats.lastUpdate));
                // Counters from PackageStats.loadStats are added only when it returns a map, and a
                // missing key stores null.
                HashMap<String, String> statsValues = PackageStats.loadStats(context);
                if (statsValues != null) {
                    bundle.putString("DirTotalCount", statsValues.get("total_startup"));
                    bundle.putString("DirAlipayMissed", statsValues.get("alipay_missed"));
                    bundle.putString("DirNebulaMissed", statsValues.get("nebula_missed"));
                    bundle.putString("DirInnerMissed", statsValues.get("inner_missed"));
                }
                // The Available keys use getDataDirBytes and getExternalStorageBytes with true,
                // and the Total keys call them with false.
                bundle.putString("SUAvailable", String.valueOf(PackageStats.getDataDirBytes(true)));
                bundle.putString("SUExtAvailable", String.valueOf(PackageStats.getExternalStorageBytes(true)));
                bundle.putString("SUTotal", String.valueOf(PackageStats.getDataDirBytes(false)));
                bundle.putString("SUExtTotal", String.valueOf(PackageStats.getExternalStorageBytes(false)));
                bundle.putString("SUExtRemovable", String.valueOf(Environment.isExternalStorageRemovable()));
                bundle.putString("SUExtEmulated", String.valueOf(Environment.isExternalStorageEmulated()));
                bundle.putString("SUInsLoc", PackageStats.getInstallLocation(context));
                return bundle;
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error(TAG, "getCurrentStorageUsage error ", e);
                return null;
            }
        }
    }

    /**
     * Builds a full multi-level text dump of internal, external, ANR and capacity data. Any
     * exception after setup yields a fixed failure string instead of a partial tree.
     */
    public final String getFolderTree(Context context) {
        if (VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return "storage not support for sdk level " + VERSION.SDK_INT + " that under 11.";
        } else {
            String pkgName = "";
            String privateDataPath = "";
            try {
                pkgName = context.getPackageName();
                privateDataPath = context.getFilesDir().getParent();
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, "getFolderTree init dir error", e);
            }

            try {
                StringBuilder sb = new StringBuilder();
                sb.append("inner storage data\n");
                // If setup failed, privateDataPath is empty and resolves to nothing listable, so
                // only the section header is written.
                this.appendDirectoryInfo(privateDataPath, sb);
                boolean externalDataAvailable = Environment.isExternalStorageEmulated();
                if (!externalDataAvailable) {
                    String extDataState = Environment.getExternalStorageState();
                    externalDataAvailable = Environment.MEDIA_MOUNTED.equals(extDataState)
                            || Environment.MEDIA_MOUNTED_READ_ONLY.equals(extDataState);
                }

                if (externalDataAvailable) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        UserEnvironment ue = new UserEnvironment();
                        sb.append("external storage data\n");
                        this.appendFilesSize(ue.getExternalDataDirs(pkgName), sb);
                        sb.append("external storage media\n");
                        this.appendFilesSize(ue.getMultimediaDirs(pkgName), sb);
                        // This header is appended right before the obb header with no listing of
                        // its own between them.
                        sb.append("external storage alipay dir\n");
                        sb.append("external storage obb\n");
                        this.appendFilesSize(ue.getObbDirs(pkgName), sb);
                    } else {
                        File privateExterDir = context.getExternalFilesDir(null);
                        if (privateExterDir != null) {
                            sb.append("external storage data\n");
                            this.appendDirectoryInfo(privateExterDir.getParent(), sb);
                        }
                    }

                    // The app's folder on the external storage root is listed only if it exists as
                    // a directory, independent of the API level branch above.
                    File exterSdPath = new File(Environment.getExternalStorageDirectory(), "alipay");
                    if (exterSdPath.exists() && exterSdPath.isDirectory()) {
                        sb.append("external storage alipay dir\n");
                        this.appendFilesSize(new File[]{exterSdPath}, sb);
                    }
                }
                sb.append("anr trace data\n");
                // The ANR directory is wrapped in its own try so that a failure there does not
                // discard the tree built so far.
                try {
                    this.appendDirectoryInfo("/data/anr", sb);
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error(TAG, "getFolderTree anr dir error", e);
                }
                // After the trees, capacity lines follow: totals use false, available sizes use
                // true, then the install location.
                sb.append("\n");
                sb.append("inner total size: ").append(PackageStats.getDataDirBytes(false)).append("\n");
                sb.append("external total size: ").append(PackageStats.getExternalStorageBytes(false)).append("\n");
                sb.append("isExternalStorageEmulated: ").append(Environment.isExternalStorageEmulated()).append("\n");
                sb.append("isExternalStorageRemovable: ").append(Environment.isExternalStorageRemovable()).append("\n");
                sb.append("inner available size: ").append(PackageStats.getDataDirBytes(true)).append("\n");
                sb.append("external available size: ").append(PackageStats.getExternalStorageBytes(true)).append("\n");
                sb.append("apk install location\n");
                sb.append(PackageStats.getInstallLocation(context));
                return sb.toString();
            } catch (Exception e) {
                return "get storage tree failed";
            }
        }
    }

    /**
     * Produces a shorter tree than getFolderTree, limited to two levels, with no timestamps and no
     * section headers.
     */
    public String getOverview(Context context) {
        if (VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return "storage not support for sdk level " + VERSION.SDK_INT + " that under 11.";
        } else {
            String pkgName = "";
            String privateDataPath = "";
            try {
                pkgName = context.getPackageName();
                privateDataPath = context.getFilesDir().getParent();
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, "getOverview init dir error", e);
            }
            try {
                StringBuilder sb = new StringBuilder();
                // Internal data is walked with private-directory checking, so only databases,
                // files and shared_prefs are expanded below the first level.
                this.appendFolderOverview(privateDataPath, sb, true);
                boolean externalDataAvailable = Environment.isExternalStorageEmulated();
                if (!externalDataAvailable) {
                    String extDataState = Environment.getExternalStorageState();
                    externalDataAvailable = Environment.MEDIA_MOUNTED.equals(extDataState)
                            || Environment.MEDIA_MOUNTED_READ_ONLY.equals(extDataState);
                }

                if (externalDataAvailable) {
                    // On API 17 and above, each external data directory is overviewed with
                    // checking on. Multimedia and obb directories are not included here.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        UserEnvironment ue = new UserEnvironment();
                        this.appendFilesOverview(ue.getExternalDataDirs(pkgName), sb);
                    } else {
                        File privateExterDir = context.getExternalFilesDir(null);
                        if (privateExterDir != null) {
                            this.appendFolderOverview(privateExterDir.getParent(), sb, true);
                        }
                    }

                    File exterDir = Environment.getExternalStorageDirectory();
                    if (exterDir != null && exterDir.exists()) {
                        File exterSdPath = new File(Environment.getExternalStorageDirectory(), "alipay");
                        // Must be set before the next call, because getFolderOverview compares
                        // each path against it to add the "wallet" prefix. It stays set for later
                        // calls on this instance.
                        multimediaDir = new File(exterSdPath, "multimedia").getAbsolutePath();
                        // Checking is off for this folder, so every directory down to depth 2 is
                        // printed.
                        this.appendFolderOverview(exterSdPath.getAbsolutePath(), sb, false);
                    }
                }
                return sb.toString();
            } catch (Exception e) {
                return "get storage tree failed";
            }
        }
    }
}
