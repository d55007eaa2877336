/*
 * Runs during launch, logging a timing split on entry. It reflectively fetches the
 * micro-application context from the launcher application's target and hands it to the activity's
 * agent target. If that context reports no live top Activity, it registers the launcher activity
 * as current. A reflection failure is only logged, and postInit runs in either case, so boot
 * continues even when attaching fails.
 */
package com.alipay.mobile.quinox;

import android.app.Activity;

import com.alipay.mobile.quinox.log.Log;
import com.alipay.mobile.quinox.utils.TimingLogger;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

class AttachMicroAppContextRunnable implements Runnable {
    final LauncherActivity activity;

    AttachMicroAppContextRunnable(LauncherActivity launcherActivity) {
        this.activity = launcherActivity;
    }

    public void run() {
        try {
            TimingLogger.getBootLogger().addSplit("enter_main_thread");
            Object target = this.activity.mLauncherApplication.getTarget();
            // The lookup is by public method name with no parameters; a target without it throws
            // NoSuchMethodException, which the catch below logs.
            Method getContextMethod = target.getClass().getMethod("getMicroApplicationContext", new Class[0]);
            Object microAppContext = getContextMethod.invoke(target, new Object[0]);
            Method method = this.activity.mAgentTarget.getClass().getMethod("attachMicroApplicationContext", new Class[]{Object.class});
            // setAccessible lets the invoke succeed even when the agent's class is not publicly
            // accessible.
            method.setAccessible(true);
            method.invoke(this.activity.mAgentTarget, new Object[]{microAppContext});
            // getTopActivity is found with getDeclaredMethod, so it must be declared on the
            // context's own class, not inherited. Its result is expected to be a WeakReference
            // whose referent may already be cleared.
            Object topActivityRef = microAppContext.getClass().getDeclaredMethod("getTopActivity", new Class[0]).invoke(microAppContext, new Object[0]);
            Activity topActivity = null;
            if (topActivityRef instanceof WeakReference) {
                Object referent = ((WeakReference) topActivityRef).get();
                if (referent instanceof Activity) {
                    topActivity = (Activity) referent;
                }
            }
            // 没有栈顶Activity时，用当前Activity更新
            if (topActivity == null) {
                Method updateActivityMethod = microAppContext.getClass().getDeclaredMethod("updateActivity", new Class[]{Activity.class});
                updateActivityMethod.invoke(microAppContext, new Object[]{this.activity});
            }
        } catch (Exception e) {
            Log.w("LauncherActivity", e);
        }
        TraceLogger.d("LauncherActivity", "LauncherActivity.postInit(): boot finish, go to start entry app.");
        this.activity.postInit();
    }
}
