package com.alipay.android.phone.mobilesdk.apm.smoothness;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.apm.util.APMUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Entry of the smoothness module for the setup handler, the report delegates and the framework's
 * activity events. Scores are the ones MainLooperMonitor keeps in the APM preferences.
 */
public class SmoothnessHandler {
    private static final String TAG = "SmoothnessHandler";

    /**
     * Builds the main looper monitor, which registers its activity lifecycle callback when the
     * context is the Application.
     */
    public static void setup(Context context) {
        if (context == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "setup with null context");
            return;
        }
        MainLooperMonitor.getInstance(context);
        LoggerFactory.getTraceLogger().info(TAG, "setup");
    }

    /**
     * Cyclical report of the main process: pops the device score and the tiny app score, so each
     * minute's score is reported once. Returns null when neither is held.
     */
    public static Bundle obtainFluencyUsage(Context context) {
        if (context == null) {
            return null;
        }
        try {
            MainLooperMonitor monitor = MainLooperMonitor.getInstance(context);
            Bundle bundle = new Bundle();
            String score = monitor.popSmoothnessScore();
            if (!TextUtils.isEmpty(score)) {
                bundle.putString("SMOOTHNESS_SCORE", score);
            }
            SharedPreferences prefs = APMUtil.getSharedPreferences(context);
            String tinyAppId = prefs.getString("TINYAPP_SMOOTHNESS_APPID", null);
            String appType = prefs.getString("APM_APP_TYPE", null);
            String tinyScore = monitor.popTinyAppSmoothnessScore();
            if (!TextUtils.isEmpty(tinyScore)) {
                bundle.putString("TINYAPP_SMOOTHNESS_SCORE", tinyScore);
                bundle.putString("TINYAPP_SMOOTHNESS_APPID", tinyAppId);
                bundle.putString("APM_APP_TYPE", appType);
            }
            if (bundle.size() == 0) {
                return null;
            }
            return bundle;
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error(TAG, "obtainFluencyUsage", th);
            return null;
        }
    }

    /**
     * Once-a-day alive report (the push process): reads the scores the main process stored,
     * without clearing them. Nothing is reported on a report that is not the day's first.
     */
    public static Bundle reportProcessAlive(String name, Context context, boolean isDayFirstly) {
        if (context == null || !isDayFirstly) {
            return null;
        }
        try {
            SharedPreferences prefs = APMUtil.getSharedPreferences(context);
            Bundle bundle = new Bundle();
            long score = prefs.getLong("SMOOTHNESS_SCORE", -1);
            if (score >= 0 && score <= 100) {
                bundle.putString("SMOOTHNESS_SCORE", String.valueOf(score));
            }
            long tinyScore = prefs.getLong("TINYAPP_SMOOTHNESS_SCORE", -1);
            if (tinyScore >= 0 && tinyScore <= 100) {
                bundle.putString("TINYAPP_SMOOTHNESS_SCORE", String.valueOf(tinyScore));
                bundle.putString("TINYAPP_SMOOTHNESS_APPID", prefs.getString("TINYAPP_SMOOTHNESS_APPID", null));
            }
            if (bundle.size() == 0) {
                return null;
            }
            LoggerFactory.getTraceLogger().info(TAG, "reportProcessAlive: " + name);
            return bundle;
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error(TAG, "reportProcessAlive", th);
            return null;
        }
    }

    /**
     * A framework activity came to front: statistics run under its component name. Only on the
     * main thread, where the monitor reads the looper.
     */
    public static void onActivityResume(Context context, String comp) {
        if (context == null || TextUtils.isEmpty(comp) || Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        try {
            MainLooperMonitor.getInstance(context).startCal(comp + "||0");
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error(TAG, "onActivityResume", th);
        }
    }

    /**
     * The user left the app: the running statistics are settled and stopped.
     */
    public static void onUserLeave(Context context) {
        if (context == null || Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        try {
            MainLooperMonitor.getInstance(context).stopCal();
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error(TAG, "onUserLeave", th);
        }
    }
}
