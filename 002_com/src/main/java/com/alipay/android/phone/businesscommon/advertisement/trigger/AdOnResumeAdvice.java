/*
 * Hooks the end of onResume() on the two base activity types. Unless the resumed activity is the
 * launcher activity, it queues an ordered task that asks the ad service to check and show ads for
 * that activity. The launcher name is chosen once, when the class loads, from the application's
 * package name. The other hook points do nothing, and the around hooks return null.
 */
package com.alipay.android.phone.businesscommon.advertisement.trigger;

import android.util.Pair;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutorService;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.mobile.aspect.Advice;
import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * Advice run after an activity's onResume: checks and shows ads for it, skipping the launcher activity.
 */
public final class AdOnResumeAdvice implements Advice {
    /**
     * Default launcher class name, compared with the resumed activity's runtime class name. The
     * static block below replaces it when the package name matches a particular value.
     */
    public static String launcherActivityName = "com.eg.android.AlipayGphone.AlipayLogin";

    static {
        if ("com.belrovia.wealth".equals(LauncherApplicationAgent.getInstance()
            .getMicroApplicationContext().getApplicationContext().getPackageName())){
            launcherActivityName = "com.alipay.mobile.quinox.LauncherActivity";
        }
    }

    AdvertisementService advertisementService;

    @Override
    public void onCallBefore(String targetClass, Object targetObject, Object[] args) {
    }

    @Override
    public void onCallAfter(String targetClass, Object targetObject, Object[] args) {
    }

    @Override
    public void onExecutionBefore(String targetClass, Object targetObject, Object[] args) {
    }

    @Override
    public void onExecutionAfter(String targetClass, Object targetObject, Object[] args) {
        if ("void com.alipay.mobile.framework.app.ui.BaseActivity.onResume()".equals(targetClass)
                || "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onResume()".equals(targetClass)) {
            // This compares the concrete class name, so a subclass of the launcher activity is not
            // skipped.
            if (targetObject.getClass().getName().equals(launcherActivityName)) {
                return;
            }
            try {
                AdExecutorService.getInstance().submitOrdered(new AdOnResumeTask(this, targetObject));
            } catch (Exception exception) {
                AdLog.logWarnStack(exception);
            }
        }
    }

    @Override
    public Pair onCallAround(String targetClass,
                             Object targetObject, Object[] args) {
        return null;
    }

    @Override
    public Pair onExecutionAround(String targetClass,
                                  Object targetObject, Object[] args) {
        return null;
    }
}
