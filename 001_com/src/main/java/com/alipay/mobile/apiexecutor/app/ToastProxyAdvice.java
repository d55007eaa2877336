/*
 * Redirects the framework's Activity toast calls to SimpleToast. onExecutionAround posts a
 * Runnable to the target Activity's UI thread that builds and shows a SimpleToast from the
 * intercepted text and integer, and it returns a Pair whose first element is true once that
 * Runnable is posted; the remaining hooks are empty.
 */
package com.alipay.mobile.apiexecutor.app;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.util.Pair;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.aspect.Advice;
import com.alipay.mobile.common.widget.SimpleToast;

/**
 * 
 * <p/>
 * 拦截Toast， 统一成SimpleToast的样式
 * 
 */
public class ToastProxyAdvice implements Advice {

    public ToastProxyAdvice() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @TargetApi(Build.VERSION_CODES.ECLAIR)
    @Override
    public Pair onExecutionAround(final String pointCut, Object target, final Object[] objects) {
        // Non-Activity targets get false with no logging, unlike DialogPointcutAdvice.
        if (!(target instanceof Activity)) {
            return new Pair(false, null);
        }
        try {
            final Activity activity = (Activity) target;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // objects[0] must be a String and objects[1] an Integer; a wrong type
                        // throws ClassCastException here and the toast is silently dropped, while
                        // the method has already returned true.
                        SimpleToast.makeToast(activity, 0, (String) objects[0],
                                (Integer) objects[1]).show();
                    } catch (Throwable e) {
                    }
                }
            });
        } catch (Throwable e) {
            // Only a failure to post the Runnable yields false.
            return new Pair(false, null);
        }
        return new Pair(true, null);
    }

    @Override
    public void onCallBefore(String pointCut, Object target, Object[] objects) {

    }

    @Override
    public void onCallAfter(String pointCut, Object target, Object[] objects) {

    }

    @Override
    public Pair onCallAround(String pointCut, Object target, Object[] objects) {
        return null;
    }

    @Override
    public void onExecutionBefore(String pointCut, Object target, Object[] objects) {

    }

    @Override
    public void onExecutionAfter(String pointCut, Object target, Object[] objects) {

    }
}
