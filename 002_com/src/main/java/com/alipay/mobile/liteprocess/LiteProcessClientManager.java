package com.alipay.mobile.liteprocess;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The lite process's own side: the activity classes whose back key is left alone, the start
 * params of the app it runs (the extras of its first activity of a registered lite process
 * class) and its activity on top, from which it starts what the main process asks it to.
 */
public class LiteProcessClientManager {
    static final String TAG = "LiteProcessClientManager";

    private static final Set<Class> hookBackKeyBlackList = new CopyOnWriteArraySet<Class>();
    private static volatile Bundle startParams;
    private static volatile WeakReference<Activity> topActivity;
    private static boolean watching;

    /** Activity classes whose back key ActivityKeyEventAdvice does not hook. */
    public static Set<Class> getHookBackKeyBlackList() {
        return hookBackKeyBlackList;
    }

    static Bundle getStartParams() {
        return startParams;
    }

    static synchronized void watchActivities() {
        if (watching) {
            return;
        }
        watching = true;
        Application app = LauncherApplicationAgent.getInstance().getApplicationContext();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (startParams == null && LiteProcessApi.isLiteProcessActivityClass(activity.getClass())
                        && activity.getIntent() != null) {
                    startParams = activity.getIntent().getExtras();
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = new WeakReference<Activity>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                WeakReference<Activity> top = topActivity;
                if (top != null && top.get() == activity) {
                    topActivity = null;
                }
            }
        });
    }

    /**
     * Starts the intent (sent by the main process) from the activity on top, so it opens in this
     * process's task; dropped when no activity is known.
     */
    public static void startActivity(final Intent intent) {
        WeakReference<Activity> top = topActivity;
        final Activity activity = top == null ? null : top.get();
        if (activity == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "no top activity to start " + intent);
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.startActivity(intent);
            }
        });
    }
}
