package com.alipay.mobile.quinox.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;

/**
 * Facts about the device and about how this process was started, and the clearing of the app's
 * data that the startup safeguard does after repeated crashes.
 */
public class SystemUtil {
    private static final String TAG = "SystemUtil";
    private static final String RECORD_ACTIVITY = "ActivityClientRecord";

    public static boolean isArt() {
        String vmVersion = System.getProperty("java.vm.version");
        return vmVersion != null && !vmVersion.startsWith("1.");
    }

    public static boolean isX86() {
        String[] abis = Build.SUPPORTED_ABIS;
        return abis != null && abis.length > 0 && abis[0].startsWith("x86");
    }

    public static boolean isYunOs() {
        String vmName = System.getProperty("java.vm.name");
        return (vmName != null && vmName.toLowerCase().contains("lemur"))
                || System.getProperty("ro.yunos.version") != null;
    }

    public static boolean isNubiaDevice() {
        return "nubia".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * The native startup hook works on Dalvik, on ARM devices other than YunOS.
     */
    public static boolean canHook() {
        return !isArt() && !isX86() && !isYunOs();
    }

    /**
     * The ART variant of the startup hook, with the same device limits.
     */
    public static boolean canHookArt() {
        return isArt() && !isX86() && !isYunOs();
    }

    private static String startupReason(String key) {
        Map<String, String> reason = MonitorLogger.getStartupReason();
        return reason == null ? null : reason.get(key);
    }

    /**
     * Whether an activity start made this process.
     */
    public static boolean isUILaunch() {
        return RECORD_ACTIVITY.equals(startupReason("RecordType"));
    }

    /**
     * Whether the app's launcher activity started this process.
     */
    public static boolean isUIEntryLaunch(Context context) {
        if (!isUILaunch()) {
            return false;
        }
        String component = startupReason("ComponentName");
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName entry = launch == null ? null : launch.getComponent();
        return component != null && entry != null && component.contains(entry.getClassName());
    }

    /**
     * Whether a dynamic release component started this process.
     */
    public static boolean isDynamicReleaseLaunch() {
        String component = startupReason("ComponentName");
        return component != null && component.toLowerCase().contains("dynamicrelease");
    }

    /**
     * Whether a Huawei system preload started this process in the background.
     */
    public static boolean isHuaweiPreloadLaunch() {
        String reason = startupReason("toString");
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) && reason != null
                && reason.toLowerCase().contains("preload");
    }

    /**
     * The highest frequency of the first CPU in MHz, or -1 when it can't be read.
     */
    public static int getCPUFrequencyMax() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"));
            String line = reader.readLine();
            return line == null ? -1 : Integer.parseInt(line.trim()) / 1000;
        } catch (Throwable t) {
            TraceLogger.w(TAG, t);
            return -1;
        } finally {
            StreamUtil.closeSafely(reader);
        }
    }

    /**
     * The package that started the activity, read from Activity's mReferrer.
     */
    public static String reflectGetReferrer(Activity activity) {
        try {
            Field referrer = Activity.class.getDeclaredField("mReferrer");
            referrer.setAccessible(true);
            return (String) referrer.get(activity);
        } catch (Throwable t) {
            TraceLogger.w(TAG, t);
            return null;
        }
    }

    /**
     * A ClassCastException thrown out of ArrayMap means its shared array cache is corrupted; the
     * cache is then emptied and turned off by marking it full.
     */
    public static void checkAndDisableArrayMapCache(String throwableName) {
        if (throwableName == null || !throwableName.contains("ClassCastException")) {
            return;
        }
        try {
            Class<?> arrayMap = Class.forName("android.util.ArrayMap");
            synchronized (arrayMap) {
                for (String cache : new String[]{"mBaseCache", "mTwiceBaseCache"}) {
                    Field field = arrayMap.getDeclaredField(cache);
                    field.setAccessible(true);
                    field.set(null, null);
                }
                for (String size : new String[]{"mBaseCacheSize", "mTwiceBaseCacheSize"}) {
                    Field field = arrayMap.getDeclaredField(size);
                    field.setAccessible(true);
                    field.setInt(null, Integer.MAX_VALUE);
                }
            }
            TraceLogger.w(TAG, "ArrayMap cache disabled after " + throwableName);
        } catch (Throwable t) {
            TraceLogger.w(TAG, t);
        }
    }

    private static File dataDir(Context context) {
        return new File(context.getApplicationInfo().dataDir);
    }

    /**
     * Deletes the preference files except the kept ones (file names such as "x.xml").
     */
    public static void clearSharePreference(Context context, Set<String> kept) {
        File[] files = FileUtil.listFiles(new File(dataDir(context), "shared_prefs"));
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (kept == null || !kept.contains(file.getName())) {
                FileUtil.deleteFile(file);
            }
        }
    }

    /**
     * Deletes the databases except the kept ones, with their journal files.
     */
    public static void clearApplicationDatabase(Context context, Set<String> kept) {
        File[] files = FileUtil.listFiles(new File(dataDir(context), "databases"));
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (!isKeptDatabase(file.getName(), kept)) {
                FileUtil.deleteFile(file);
            }
        }
    }

    private static boolean isKeptDatabase(String fileName, Set<String> kept) {
        if (kept != null) {
            for (String name : kept) {
                if (fileName.equals(name) || fileName.startsWith(name + ".") || fileName.startsWith(name + "-")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Deletes the app's data except the kept preferences and databases and the entries whose
     * names are in the kept files (such as "lib" or a log folder).
     */
    public static void clearApplicationUserData(Context context, Set<String> keptFiles, Set<String> keptDatabases) {
        File[] entries = FileUtil.listFiles(dataDir(context));
        if (entries == null) {
            return;
        }
        for (File entry : entries) {
            String name = entry.getName();
            if ("shared_prefs".equals(name)) {
                clearSharePreference(context, keptFiles);
            } else if ("databases".equals(name)) {
                clearApplicationDatabase(context, keptDatabases);
            } else if (keptFiles != null && keptFiles.contains(name)) {
                continue;
            } else if (entry.isDirectory() && ("files".equals(name) || name.startsWith("app_"))) {
                File[] children = FileUtil.listFiles(entry);
                if (children != null) {
                    for (File child : children) {
                        if (keptFiles == null || !keptFiles.contains(child.getName())) {
                            FileUtil.deleteFile(child);
                        }
                    }
                }
            } else {
                FileUtil.deleteFile(entry);
            }
        }
    }
}
