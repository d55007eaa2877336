package com.alipay.mobile.common.nativecrash;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Java side of the native crash handler: holds the head lines written into a native crash log,
 * whether the app runs in the foreground, and who is told when a native crash log is uploaded.
 */
public class NativeCrashHandlerApi {
    private static final Map<String, String> crashHeadInfo = new ConcurrentHashMap<String, String>();
    private static volatile boolean foreground;
    private static volatile boolean exited;
    private static volatile String lastCodePath;
    private static volatile String lastRunningProductVersion;
    private static volatile OnNativeCrashUploadListener onNativeCrashUploadListener;

    public interface OnNativeCrashUploadListener {
        void onUpload(String content);
    }

    public static void addCrashHeadInfo(String key, String value) {
        if (key != null && value != null) {
            crashHeadInfo.put(key, value);
        }
    }

    public static void setForeground(boolean isForeground) {
        foreground = isForeground;
    }

    public static void setLastCodePath(String codePath) {
        lastCodePath = codePath;
    }

    public static void setLastRunningProductVersion(String productVersion) {
        lastRunningProductVersion = productVersion;
    }

    public static void setOnNativeCrashUploadListener(OnNativeCrashUploadListener listener) {
        onNativeCrashUploadListener = listener;
    }

    /** Shuts the handler down before the process exits on purpose. */
    public static void onExit() {
        exited = true;
        foreground = false;
    }
}
