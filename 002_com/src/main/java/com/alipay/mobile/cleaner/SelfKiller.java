/*
 * Schedules a delayed exit of the app process when the activity being handled is the only one left
 * in the process's activity map. triggerKill registers an ActivityWatcher once, reads the activity
 * map by reflection, and when the single remaining record matches the given activity, schedules a
 * SelfKillTask five seconds later. killPending and killTask, changed under the SelfKiller class
 * lock, stop triggerKill from scheduling again while a task is pending; cancelKill, the task's
 * finally block, or a non-matching trigger reset them. Reflected fields and the main-thread object
 * are cached statically after first lookup.
 */
package com.alipay.mobile.cleaner;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class SelfKiller {

    /**
     * is killing
     */
    static boolean killPending = false;

    /**
     * kill task handle
     */
    static ScheduledFuture killTask;

    /**
     * Activity map returned by getActivities, filled lazily by triggerKill or SelfKillTask and
     * never reset here.
     */
    static Map activities      = null;

    /**
     * activity watcher
     */
    private static Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    /**
     * mActivities field of the main-thread object's class, looked up once and reused.
     */
    private static Field activitiesField;

    /**
     * activityInfo field taken from the class of the first non-null activity record seen.
     */
    private static Field activityInfoField;

    /**
     * Object read from the base context's mMainThread field on the first getActivities call.
     */
    private static Object   mainThread;

    /**
     * Static synchronized, so it shares the class lock with cancelKill and SelfKillTask. The first
     * call registers the watcher, preferring the logging context when it is an Application and
     * falling back to the launcher agent's application.
     */
    public synchronized static void triggerKill(Activity activity) {
        if (lifecycleCallbacks == null) {
            LoggerFactory.getTraceLogger().info("SelfKiller", "init");
            lifecycleCallbacks = new ActivityWatcher();
            Context context = LoggerFactory.getLogContext().getApplicationContext();
            Application application = null;
            if (context != null && context instanceof Application) {
                application = (Application) context;
            } else {
                application = LauncherApplicationAgent.getInstance().getApplicationContext();
            }
            if (application != null) {
                application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
            }
        }

        // A trigger while a kill is pending does nothing; the flag is cleared again below when no
        // task gets scheduled.
        if (!killPending) {
            killPending = true;
            LoggerFactory.getTraceLogger().info("SelfKiller", "trigKill start");
            Context context = LoggerFactory.getLogContext().getApplicationContext();

            boolean doKill = false;
            try {
                if (activities == null) {
                    activities = getActivities(context);
                }
                LoggerFactory.getTraceLogger().info("SelfKiller",
                    "trigKill activity count:" + activities.size());
                // Only a process with exactly one activity record qualifies; e.g. two records
                // leave doKill false and killPending is reset.
                if (activities.size() == 1) {
                    Iterator valueIterator = activities.values().iterator();
                    while (valueIterator.hasNext()) {
                        Object activityRecord = valueIterator.next();
                        if (activityRecord != null) {
                            if (activityInfoField == null) {
                                activityInfoField = activityRecord.getClass().getDeclaredField(
                                    "activityInfo");
                                activityInfoField.setAccessible(true);
                            }
                            ActivityInfo activityInfo = (ActivityInfo) activityInfoField
                                .get(activityRecord);
                            // The sole record must belong to the same activity class as the
                            // caller's component.
                            if (activityInfo != null
                                && activityInfo.name
                                    .equals(activity.getComponentName().getClassName())) {
                                doKill = true;
                            }
                            // Stops at the first non-null record, which with a size of one is the
                            // only one.
                            break;
                        }
                    }
                }
            } catch (Throwable e) {
                // Reflection failures, including those rethrown by getActivities, are logged and
                // leave doKill false.
                LoggerFactory.getTraceLogger().warn("SelfKiller", e);
            }
            LoggerFactory.getTraceLogger().info("SelfKiller",
                "trigKill doKill:" + doKill);
            if (doKill) {
                LoggerFactory.getTraceLogger().info("SelfKiller", "trigKill wait 5s");
                //trig delay 5 sec
                killTask = AsyncTaskExecutor.getInstance().schedule(new SelfKillTask(context),
                    "SelfKiller", 5, TimeUnit.SECONDS);
            } else {
                killPending = false;
            }
        }
    }

    /**
     * Unwraps ContextWrapper layers down to the base context, then reads its mMainThread object
     * and that object's mActivities map by reflection. Any failure is rethrown unchecked so
     * callers' Throwable handlers receive it.
     */
    static Map getActivities(Context context) {
        try {
            Context realContext = context;
            // Stops at the first context that is not a ContextWrapper, e.g. an Application gives
            // way to its base context.
            while (realContext instanceof ContextWrapper) {
                realContext = ((ContextWrapper) realContext).getBaseContext();
            }
            if (mainThread == null) {
                final Field mMainThread = realContext.getClass().getDeclaredField("mMainThread");
                mMainThread.setAccessible(true);
                mainThread = mMainThread.get(realContext);
            }

            if (activitiesField == null) {
                activitiesField = mainThread.getClass().getDeclaredField("mActivities");
                activitiesField.setAccessible(true);
            }
            return (Map) activitiesField.get(mainThread);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Cancels the scheduled task with interruption if it has not finished; with no handle stored,
     * the pending flag is left as it is.
     */
    static void cancelKill() {
        synchronized (SelfKiller.class) {
            LoggerFactory.getTraceLogger().info("SelfKiller", "trigKill cancelTrigKill");
            if (killTask != null) {
                try {
                    if (!killTask.isCancelled() && !killTask.isDone()) {
                        killTask.cancel(true);
                    }
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().warn("SelfKiller", e);
                } finally {
                    // Cleared in finally so a failing cancel still lets triggerKill schedule
                    // again; a task already running then sees a different handle and leaves the
                    // state alone.
                    killTask = null;
                    killPending = false;
                }
            }
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The declared RuntimeException return type lets callers write throw rethrow(e) so the
        // compiler treats the path as ending.
        throw (T) thrown;
    }
}
