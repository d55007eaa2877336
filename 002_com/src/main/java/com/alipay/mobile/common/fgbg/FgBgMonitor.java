package com.alipay.mobile.common.fgbg;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches whether this process has a started activity: when the first one starts the process
 * moved to the foreground, when the last one stops it moved to the background; listeners are
 * told with the process and its top activity.
 */
public class FgBgMonitor {

    static final String TAG = "FgBgMonitor";

    private static volatile FgBgMonitor instance;

    private final List<FgBgListener> listeners = new CopyOnWriteArrayList<FgBgListener>();
    private int startedActivities;
    private String topActivity;

    public enum ProcessType {
        MAIN, PUSH, TOOLS, LITE, EXT, UNKNOWN
    }

    public interface ProcessInfo {

        String getProcessName();

        String getTopActivity();

        ProcessType getType();
    }

    public interface FgBgListener {

        void onMoveToForeground(ProcessInfo info);

        void onMoveToBackground(ProcessInfo info);
    }

    private FgBgMonitor(Context context) {
        Context app = context.getApplicationContext();
        if (app instanceof Application) {
            ((Application) app).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityStarted(Activity activity) {
                    onStarted(activity);
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    onStopped(activity);
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
        } else {
            LoggerFactory.getTraceLogger().warn(TAG, "no application to watch: " + app);
        }
    }

    public static FgBgMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (FgBgMonitor.class) {
                if (instance == null) {
                    instance = new FgBgMonitor(context);
                }
            }
        }
        return instance;
    }

    public void registerFgBgListener(FgBgListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterFgBgListener(FgBgListener listener) {
        listeners.remove(listener);
    }

    /**
     * The process, with its top activity, while it has a started activity; null while it is in
     * the background.
     */
    public ProcessInfo getForegroundProcess() {
        synchronized (this) {
            if (startedActivities == 0) {
                return null;
            }
        }
        return currentProcess();
    }

    void onStarted(Activity activity) {
        boolean toForeground;
        synchronized (this) {
            topActivity = activity.getClass().getName();
            toForeground = startedActivities++ == 0;
        }
        if (toForeground) {
            ProcessInfo info = currentProcess();
            for (FgBgListener listener : listeners) {
                listener.onMoveToForeground(info);
            }
        }
    }

    void onStopped(Activity activity) {
        boolean toBackground;
        synchronized (this) {
            toBackground = startedActivities > 0 && --startedActivities == 0;
        }
        if (toBackground) {
            ProcessInfo info = currentProcess();
            for (FgBgListener listener : listeners) {
                listener.onMoveToBackground(info);
            }
        }
    }

    private ProcessInfo currentProcess() {
        com.alipay.mobile.common.logging.api.ProcessInfo process = LoggerFactory.getProcessInfo();
        ProcessType type;
        if (process.isMainProcess()) {
            type = ProcessType.MAIN;
        } else if (process.isPushProcess()) {
            type = ProcessType.PUSH;
        } else if (process.isToolsProcess()) {
            type = ProcessType.TOOLS;
        } else if (process.isLiteProcess()) {
            type = ProcessType.LITE;
        } else if (process.isExtProcess()) {
            type = ProcessType.EXT;
        } else {
            type = ProcessType.UNKNOWN;
        }
        return new com.alipay.mobile.common.fgbg.ProcessInfo(process.getProcessName(), type, topActivity);
    }
}
