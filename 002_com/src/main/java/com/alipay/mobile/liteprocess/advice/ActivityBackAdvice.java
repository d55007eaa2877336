package com.alipay.mobile.liteprocess.advice;

import android.app.Activity;

/**
 * The back key in a lite process: the activity at the root of its task moves the task back
 * instead of finishing, so the lite process and its app stay.
 */
public class ActivityBackAdvice {

    public static boolean isTaskRoot(Object target) {
        return target instanceof Activity && ((Activity) target).isTaskRoot();
    }

    public static void moveTaskToBack(Object target) {
        if (target instanceof Activity) {
            ((Activity) target).moveTaskToBack(true);
        }
    }
}
