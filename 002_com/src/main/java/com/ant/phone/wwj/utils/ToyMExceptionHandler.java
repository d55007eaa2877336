package com.ant.phone.wwj.utils;

import android.app.Activity;

/**
 * Set as the process's default handler while the toy machine screen runs: an uncaught exception is
 * logged with the thread it came from, the screen is closed, and the exception then goes on to the
 * handler that was the default before, so the crash still takes its usual course.
 */
public class ToyMExceptionHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "ToyMExceptionHandler";
    private final Activity mActivity;
    private final Thread.UncaughtExceptionHandler mDefaultHandler;

    public ToyMExceptionHandler(Activity activity) {
        this.mActivity = activity;
        this.mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        ToyMUtils.log(TAG, "uncaughtException thread=" + thread.getName() + ";ex=" + ex);
        if (mActivity != null) {
            mActivity.finish();
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
