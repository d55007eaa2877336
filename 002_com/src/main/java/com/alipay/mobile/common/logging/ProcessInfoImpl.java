package com.alipay.mobile.common.logging;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;

import com.alipay.mobile.common.logging.api.ProcessInfo;

import java.io.FileInputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The current process as the logging sees it. The main process carries the package name; the
 * others carry the package name and a suffix after ':' ("push", "tools", "lite1" ...), which is
 * also their alias. The startup reason is filled in by whoever learns it (key "toString" holds
 * the whole reason as text).
 */
public class ProcessInfoImpl implements ProcessInfo {

    public static final String ALIAS_MAIN = "main";
    public static final String ALIAS_PUSH = "push";
    public static final String ALIAS_TOOLS = "tools";
    public static final String ALIAS_LITE = "lite";
    public static final String ALIAS_EXT = "ext";

    private final Context context;
    private final String packageName;
    private final String processName;
    private final String processTag;
    private final Map<String, String> startupReason = new ConcurrentHashMap<String, String>();
    private volatile Bundle startupBundle;

    public ProcessInfoImpl(Context context) {
        this.context = context;
        this.packageName = context != null ? context.getPackageName() : null;
        String name = readProcessName(context);
        this.processName = name != null ? name : packageName;
        int colon = processName != null ? processName.indexOf(':') : -1;
        this.processTag = colon < 0 ? ALIAS_MAIN : processName.substring(colon + 1);
    }

    private static String readProcessName(Context context) {
        if (context != null) {
            try {
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
                if (list != null) {
                    int pid = Process.myPid();
                    for (ActivityManager.RunningAppProcessInfo info : list) {
                        if (info.pid == pid) {
                            return info.processName;
                        }
                    }
                }
            } catch (Throwable e) {
                // falls through to /proc
            }
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream("/proc/self/cmdline");
            byte[] buf = new byte[256];
            int len = in.read(buf);
            int end = 0;
            while (end < len && buf[end] != 0) {
                end++;
            }
            String name = new String(buf, 0, end).trim();
            // Off a device (e.g. on a JVM) the command line is the VM's, not a process name.
            if (name.length() > 0 && context != null && name.startsWith(context.getPackageName())) {
                return name;
            }
        } catch (Throwable e) {
            // no process name to read
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Throwable e) {
                    // ignore
                }
            }
        }
        return null;
    }

    @Override
    public String getProcessName() {
        return processName;
    }

    @Override
    public int getProcessId() {
        return Process.myPid();
    }

    /**
     * The Android user the process runs as (0 for the owner).
     */
    @Override
    public int getUserId() {
        return Process.myUid() / 100000;
    }

    @Override
    public String getProcessAlias() {
        return processTag;
    }

    @Override
    public String getProcessTag() {
        return processTag;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public String getMainProcessName() {
        return packageName;
    }

    @Override
    public int getMainProcessId() {
        if (isMainProcess()) {
            return Process.myPid();
        }
        ActivityManager.RunningAppProcessInfo info = findMainProcess();
        return info != null ? info.pid : -1;
    }

    private ActivityManager.RunningAppProcessInfo findMainProcess() {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
            if (list != null) {
                for (ActivityManager.RunningAppProcessInfo info : list) {
                    if (info.processName != null && info.processName.equals(packageName)) {
                        return info;
                    }
                }
            }
        } catch (Throwable e) {
            com.alipay.mobile.common.logging.api.LoggerFactory.getTraceLogger().warn("ProcessInfo", e);
        }
        return null;
    }

    @Override
    public boolean isMainProcess() {
        return ALIAS_MAIN.equals(processTag);
    }

    @Override
    public boolean isMainProcessExist() {
        return isMainProcess() || findMainProcess() != null;
    }

    @Override
    public boolean isPushProcess() {
        return ALIAS_PUSH.equals(processTag);
    }

    @Override
    public boolean isLiteProcess() {
        return processTag.startsWith(ALIAS_LITE);
    }

    @Override
    public boolean isToolsProcess() {
        return processTag.startsWith(ALIAS_TOOLS);
    }

    @Override
    public boolean isExtProcess() {
        return processTag.startsWith(ALIAS_EXT);
    }

    @Override
    public Map<String, String> getStartupReason() {
        return startupReason;
    }

    @Override
    public Bundle getStartupBundle() {
        return startupBundle;
    }

    /**
     * Records why the process was started: the entries, and the starting intent's extras.
     */
    public void setStartupReason(Map<String, String> reason, Bundle bundle) {
        startupReason.clear();
        if (reason != null) {
            for (Map.Entry<String, String> e : reason.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    startupReason.put(e.getKey(), e.getValue());
                }
            }
            startupReason.put("toString", reason.toString());
        }
        startupBundle = bundle;
    }
}
