/*
 * Hooks the end of finish() on the two base activity types and hands the finishing activity to an
 * ordered background task, which drops that activity's ad view callbacks. The advice does nothing
 * at the other five hook points, and the two around hooks return null. The advertisementService
 * field is filled lazily by AdOnFinishTask and reused for later finishes.
 */
package com.alipay.android.phone.businesscommon.advertisement.trigger;

import android.util.Pair;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutorService;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.mobile.aspect.Advice;

/**
 * Advice run after an activity's finish: unregisters the ad view callbacks of that activity.
 */
public final class AdOnFinishAdvice implements Advice {
    /**
     * Set by AdOnFinishTask on its first run. If that lookup returns null, the field stays null
     * and the next task tries again.
     */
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
        // BaseActivity.finish() and BaseFragmentActivity.finish() are matched, so finishing either
        // unregisters callbacks through this advice.
        if ("void com.alipay.mobile.framework.app.ui.BaseActivity.finish()".equals(targetClass)
                || "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.finish()".equals(targetClass)) {
            try {
                // The unregister work runs through the executor instead of inside finish(). Any
                // exception from submitting is logged and swallowed, so it does not propagate into
                // finish().
                AdExecutorService.getInstance().submitOrdered(new AdOnFinishTask(this, targetObject));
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
