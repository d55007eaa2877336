package com.alipay.mobile.common.fgbg;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells callbacks when this process moves to the foreground or the background (with the class
 * name of its top activity), and says whether it is in the background now.
 */
public class ProcessFgBgWatcher {

    private static volatile ProcessFgBgWatcher instance;

    private final List<FgBgCallback> callbacks = new CopyOnWriteArrayList<FgBgCallback>();

    public interface FgBgCallback {

        void onMoveToForeground(String activityClassName);

        void onMoveToBackground(String activityClassName);
    }

    private ProcessFgBgWatcher() {
        FgBgMonitor.getInstance(LoggerFactory.getLogContext().getApplicationContext())
                .registerFgBgListener(new FgBgMonitor.FgBgListener() {
                    @Override
                    public void onMoveToForeground(FgBgMonitor.ProcessInfo info) {
                        for (FgBgCallback callback : callbacks) {
                            callback.onMoveToForeground(info.getTopActivity());
                        }
                    }

                    @Override
                    public void onMoveToBackground(FgBgMonitor.ProcessInfo info) {
                        for (FgBgCallback callback : callbacks) {
                            callback.onMoveToBackground(info.getTopActivity());
                        }
                    }
                });
    }

    public static ProcessFgBgWatcher getInstance() {
        if (instance == null) {
            synchronized (ProcessFgBgWatcher.class) {
                if (instance == null) {
                    instance = new ProcessFgBgWatcher();
                }
            }
        }
        return instance;
    }

    /**
     * Starts the watch on the given application's activities, so that callbacks registered later
     * are told of its moves.
     */
    public static void init(Application application) {
        FgBgMonitor.getInstance(application);
        getInstance();
    }

    public void registerCallback(FgBgCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    /**
     * Whether the system ranks this process below foreground.
     */
    public boolean isProcessBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return true;
    }
}
