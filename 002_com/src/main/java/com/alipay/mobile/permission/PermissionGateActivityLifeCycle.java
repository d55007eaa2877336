/*
 * Application-wide activity lifecycle callbacks that decide when to ask for the permissions
 * PermissionGate reports as denied, and that open the gate for activities able to request
 * permissions themselves. Created activities are held as weak references so finishAllActivities
 * can close them, and started/stopped counts track foreground versus background. A check runs when
 * a listed launcher activity is created and on each resume of an ActivityResponsable activity. If
 * PermissionGate's pre-init latch is still closed, the request goes to a background task;
 * otherwise doCheckPermissions2 asks through the micro-application context or launches
 * PermissionGateActivity.
 */
package com.alipay.mobile.permission;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;
import com.alipay.mobile.quinox.log.Log;
import com.alipay.mobile.quinox.startup.StartupSafeguard;
import com.alipay.mobile.quinox.utils.ReflectUtil;
import com.alipay.mobile.quinox.utils.StringUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class PermissionGateActivityLifeCycle implements Application.ActivityLifecycleCallbacks {
    /**
     * Fully qualified class names, used here for creation-time checks and by
     * PermissionGate.isProcessStartupByLauncherActivity to match the startup component.
     */
    static final HashSet<String> activitiesNeedingCheck = new HashSet(2);
    /**
     * Weak references keep tracking from holding destroyed activities in memory; every access
     * synchronizes on the list itself.
     */
    private static final List<WeakReference<Activity>> createdActivities = new ArrayList();
    // 0 = initial, 1 = background, 2 = foreground
    private int status = 0;
    /**
     * Started minus stopped callbacks for every activity except PermissionGateActivity, so showing
     * the permission host never counts as coming to the foreground.
     */
    private int activeActivityCount = 0;

    static {
        activitiesNeedingCheck.add("com.alipay.mobile.quinox.LauncherActivity");
        activitiesNeedingCheck.add("com.eg.android.AlipayGphone.AlipayLogin");
    }

    /**
     * Finishes each tracked activity that is still reachable, skips cleared references, then
     * empties the list.
     */
    public static void finishAllActivities() {
        synchronized (createdActivities) {
            Iterator iterator = createdActivities.iterator();

            while (iterator.hasNext()) {
                WeakReference reference = (WeakReference) iterator.next();
                Activity activity = (Activity) reference.get();
                if (activity != null) {
                    TraceLogger.e("PermissionGateActivityLifeCycle", activity + ".finish()");
                    activity.finish();
                }
            }

            createdActivities.clear();
        }

    }

    /**
     * Does nothing when no permission is denied. Otherwise status decides: initial always asks,
     * background asks only if storage is denied, and foreground asks only when
     * PermissionGateResult does not report results received for the denied list.
     */
    private void checkPermissions2(Activity activityxx) {
        PermissionGate permissionGate = PermissionGate.getInstance();
        List deniedPermissions = permissionGate.getDeniedPermissions(activityxx);
        TraceLogger.w("PermissionGateActivityLifeCycle", activityxx.getClass().getSimpleName() + ".checkPermissions().getDeniedPermissions() : " + StringUtil.collection2String(deniedPermissions));
        if (deniedPermissions != null && !deniedPermissions.isEmpty()) {
            boolean needCheckPermissions = true;
            switch (this.status) {
                case 0:
                    break;
                case 1:
                    needCheckPermissions = deniedPermissions.contains("android.permission.WRITE_EXTERNAL_STORAGE");
                    break;
                case 2:
                    // Example: foreground with [READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE] denied
                    // and results already received gives no new request; storage alone is passed
                    // to handlePermissionResult as granted, with request code 0 and result 0.
                    if (PermissionGateResult.hasReceivedAllPermissions(activityxx, deniedPermissions)) {
                        if (deniedPermissions.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
                            TraceLogger.i("PermissionGateActivityLifeCycle", "foreground, regard as storage permission granted");
                            String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
                            int[] grantResults = new int[]{0};
                            PermissionGateResult.handlePermissionResult(activityxx, 0, permissions, grantResults);
                        }
                        needCheckPermissions = false;
                    } else {
                        TraceLogger.i("PermissionGateActivityLifeCycle", "foreground, but not receive permission result, need check again");
                    }
                    break;
                default:
                    needCheckPermissions = false;
                    break;
            }

            TraceLogger.w("PermissionGateActivityLifeCycle", "mStatus=" + this.status + ", check=" + needCheckPermissions);
            if (needCheckPermissions) {
                // A count of 0 means waitForUserConform has already stored the micro-application
                // context, so the request runs now on this thread. Otherwise a PreInitAwaitTask on
                // AsyncTaskExecutor gets the latch, activity, list and gate.
                CountDownLatch latch = permissionGate.getPreInitCountDownLatch();
                long count = latch.getCount();
                if (0L == count) {
                    this.doCheckPermissions2(activityxx, deniedPermissions);
                } else {
                    AsyncTaskExecutor.getInstance().execute(new PreInitAwaitTask(this, latch, activityxx, deniedPermissions, permissionGate), "PermissionGateActivityLifeCycle");
                }
            }

        }
    }

    /**
     * First calls the application's setupResources(true) by reflection, logging and going on if
     * that fails. An ActivityResponsable activity asks for the denied permissions through the
     * stored micro-application context, with request code 0 and a PermissionResultCallback. Any
     * other activity starts PermissionGateActivity in a new task, moved to the front if it is
     * already running.
     */
    protected final void doCheckPermissions2(Activity activity, List<String> deniedPermissions) {
        Application app = activity.getApplication();

        try {
            ReflectUtil.invokeMethod(app, "setupResources", new Class[]{Boolean.TYPE}, new Object[]{Boolean.valueOf(true)});
        } catch (Throwable e) {
            TraceLogger.e("PermissionGateActivityLifeCycle", e);
        }
        if (activity instanceof ActivityResponsable) {
            Log.d("PermissionGateActivityLifeCycle", "doCheckPermissions(" + activity.getClass().getName() + ") => getMicroApplicationContext().requestPermissions().");
            // Switched off while the permission request is pending; the blocking path of
            // PermissionGate.waitForUserConform turns them back on once its gate opens.
            StartupSafeguard.getInstance().setStartupPending(false);
            StartupSafeguard.getInstance().setInternalPreparePending(false);
            MicroApplicationContext microApplicationContextPermission = PermissionGate.getInstance().getMicroApplicationContext();
            String[] permissions = new String[deniedPermissions.size()];
            deniedPermissions.toArray(permissions);
            PermissionResultCallback permissionResultCallback = new PermissionResultCallback(this, activity);
            microApplicationContextPermission.requestPermissions(activity, permissions, 0, permissionResultCallback);
        } else {
            String packageName = activity.getPackageName();
            ComponentName cn = new ComponentName(packageName, PermissionGateActivity.class.getName());
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.setComponent(cn);
            Log.d("PermissionGateActivityLifeCycle", "doCheckPermissions(" + activity.getClass().getName() + ") => start PermissionGateActivity.");
            activity.startActivity(intent);
        }

    }

    /**
     * Every activity is tracked. Other than PermissionGateActivity, an ActivityResponsable
     * activity opens the permission gate at once and is checked later on resume, while a listed
     * launcher activity is checked right here.
     */
    public void onActivityCreated(Activity activity, Bundle arg1) {
        String activityClassName = activity.getClass().getName();
        TraceLogger.d("PermissionGateActivityLifeCycle", "onActivityCreated(" + activityClassName + ")");
        synchronized (createdActivities) {
            createdActivities.add(new WeakReference(activity));
        }

        if (!PermissionGateActivity.class.getName().equals(activityClassName)) {
            if (activity instanceof ActivityResponsable) {
                PermissionGate.getInstance().getPermissionGateCountDownLatch().countDown();
                TraceLogger.i("PermissionGateActivityLifeCycle", "0.mPermissionGate.countDown()");
            } else if (activitiesNeedingCheck.contains(activityClassName)) {
                this.checkPermissions2(activity);
            }
        }

    }

    public void onActivityDestroyed(Activity activity) {
        TraceLogger.d("PermissionGateActivityLifeCycle", "onActivityDestroyed(" + activity.getClass().getName() + ")");
        synchronized (createdActivities) {
            Iterator iterator = createdActivities.iterator();

            // drop the destroyed activity and any cleared references
            while (iterator.hasNext()) {
                Activity leftValue = (Activity) ((WeakReference) iterator.next()).get();
                if (leftValue == null || leftValue == activity) {
                    iterator.remove();
                }
            }
        }
    }

    public void onActivityPaused(Activity activity) {
        TraceLogger.v("PermissionGateActivityLifeCycle", "onActivityPaused(" + activity.getClass().getName() + ")");
    }

    /**
     * The check runs before status is set to foreground, so the first resume after start or after
     * returning from background still sees initial or background. PermissionGateActivity is not
     * checked but still sets foreground.
     */
    public void onActivityResumed(Activity activity) {
        String activityClassName = activity.getClass().getName();
        TraceLogger.v("PermissionGateActivityLifeCycle", "onActivityResumed(" + activityClassName + ")");
        if (!PermissionGateActivity.class.getName().equals(activityClassName) && activity instanceof ActivityResponsable) {
            this.checkPermissions2(activity);
        }

        this.status = 2;
        TraceLogger.v("PermissionGateActivityLifeCycle", "mStatus = STATUS_FOREGROUND(" + this.status + ")");
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle arg1) {
        TraceLogger.v("PermissionGateActivityLifeCycle", "onActivitySaveInstanceState(" + activity.getClass().getName() + ")");
    }

    public void onActivityStarted(Activity activity) {
        String activityClassName = activity.getClass().getName();
        if (!PermissionGateActivity.class.getName().equals(activityClassName)) {
            ++this.activeActivityCount;
        }

        TraceLogger.v("PermissionGateActivityLifeCycle", "onActivityStarted(" + activityClassName + ") mActiveActivityCount=" + this.activeActivityCount);
    }

    /**
     * Example: if the only counted activity stops while PermissionGateActivity is shown, the count
     * goes 1 → 0 and status becomes background even though the permission host is visible.
     */
    public void onActivityStopped(Activity activity) {
        String activityClassName = activity.getClass().getName();
        if (!PermissionGateActivity.class.getName().equals(activityClassName)) {
            --this.activeActivityCount;
            if (this.activeActivityCount == 0) {
                this.status = 1;
                TraceLogger.v("PermissionGateActivityLifeCycle", "mStatus = STATUS_BACKGROUND(" + this.status + ")");
            }
        }

        TraceLogger.v("PermissionGateActivityLifeCycle", "onActivityStopped(" + activityClassName + "), mActiveActivityCount=" + this.activeActivityCount + ", mStatus=" + this.status);
    }

}
