/*
 * Stores at most one Runnable for each of three activity lifecycle points and runs it when the
 * matching hook method is called. Each setter accepts only the first non-null callback, and each
 * hook does nothing until its callback is set.
 */
package com.alipay.mobile.quinox.api.activity;

import com.alipay.mobile.quinox.utils.TraceLogger;

public class LifecycleCallbackManager {

    private static final String TAG = "LifecycleCallbackManager";

    public static boolean isFrameworkFinished = false;

    private static Runnable sBeforeActivityOnCreateCallback;

    private static Runnable sBeforeActivityOnStartCallback;

    private static Runnable sAfterActivityOnStopCallback;

    public static boolean setBeforeActivityOnCreateCallback(Runnable callback) {
        // Returns false for null or when a callback is already set, so the first registration wins
        // and cannot be replaced or cleared through this class.
        if (callback == null || sBeforeActivityOnCreateCallback != null) {
            // set failed
            return false;
        }
        sBeforeActivityOnCreateCallback = callback;
        return true;
    }

    public static void beforeActivityOnCreate() {

        if (sBeforeActivityOnCreateCallback == null) {
            return;
        }

        // Any Throwable from the callback is logged and swallowed, so a failing callback never
        // propagates to the caller of this hook.
        try {
            sBeforeActivityOnCreateCallback.run();
        } catch (Throwable e) {
            TraceLogger.e(TAG, e);
        }
    }

    public static boolean setBeforeActivityOnStartCallback(Runnable callback) {
        // Uses the same first-set-wins rule as the onCreate callback.
        if (callback == null || sBeforeActivityOnStartCallback != null) {
            // set failed
            return false;
        }
        sBeforeActivityOnStartCallback = callback;
        return true;
    }

    public static void beforeActivityOnStart() {
        if (sBeforeActivityOnStartCallback == null) {
            return;
        }

        try {
            sBeforeActivityOnStartCallback.run();
        } catch (Throwable e) {
            TraceLogger.e(TAG, e);
        }
    }

    public static boolean setAfterActivityOnStopCallback(Runnable callback) {
        if (callback == null || sAfterActivityOnStopCallback != null) {
            // set failed
            return false;
        }
        sAfterActivityOnStopCallback = callback;
        return true;
    }

    public static void afterActivityOnStop() {
        if (sAfterActivityOnStopCallback == null) {
            return;
        }

        // As with the other hooks, errors are logged under TAG rather than rethrown.
        try {
            sAfterActivityOnStopCallback.run();
        } catch (Throwable e) {
            TraceLogger.e(TAG, e);
        }
    }


}
