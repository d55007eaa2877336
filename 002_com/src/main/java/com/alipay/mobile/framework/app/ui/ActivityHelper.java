package com.alipay.mobile.framework.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.core.impl.ActivityAllStoppedCallback;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.quinox.startup.StartupSafeguard;

import java.util.ArrayList;
import java.util.List;

/**
 * The framework work of one activity's lifecycle, shared by the base activities: it binds the
 * activity to the app that started it, keeps the context's top activity, counts started
 * activities to tell foreground from background, and sends the framework's local broadcasts.
 */
public class ActivityHelper {
    public static final String ACTION_BROUGHT_TO_FOREGROUND = "com.alipay.mobile.framework.BROUGHT_TO_FOREGROUND";
    public static final String ACTION_USERLEAVEHINT = "com.alipay.mobile.framework.USERLEAVEHINT";
    public static final String ACTION_ACTIVITY_RESUME = "com.alipay.mobile.framework.ACTIVITY_RESUME";
    public static final String ACTION_ACTIVITY_PAUSE = "com.alipay.mobile.framework.ACTIVITY_PAUSE";
    public static final String EXTRA_ACTIVITY_DATA = "com.alipay.mobile.framework.ACTIVITY_DATA";
    /** Extra of an activity's intent: the id of the app that started it. */
    public static final String KEY_APP_ID = "app_id";

    private static int sStartedCount = 0;
    private static boolean sBackgroundRunning = false;
    private static boolean sBrought2Foreground = false;
    private static boolean sHomeLoadFinished = false;
    private static final List<Runnable> sHomeLoadFinishListeners = new ArrayList<Runnable>();

    private final Activity mActivity;
    private ActivityApplication mApp;
    private final MicroApplicationContext mMicroApplicationContext;
    private final DialogHelper mDialogHelper;

    /**
     * Binds the activity to the app named by its intent's app id, or else to the top running
     * app, and makes it the top activity.
     */
    public ActivityHelper(Activity activity) {
        this.mActivity = activity;
        this.mMicroApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        this.mDialogHelper = new DialogHelper(activity);
        MicroApplication app = null;
        Intent intent = activity.getIntent();
        String appId = intent == null ? null : intent.getStringExtra(KEY_APP_ID);
        if (appId != null) {
            app = mMicroApplicationContext.findAppById(appId);
        }
        if (app == null) {
            app = mMicroApplicationContext.findTopRunningApp();
        }
        if (app instanceof ActivityApplication) {
            mApp = (ActivityApplication) app;
            mApp.pushActivity(activity);
        }
        mMicroApplicationContext.updateActivity(activity);
    }

    public ActivityApplication getApp() {
        return mApp;
    }

    public MicroApplicationContext getMicroApplicationContext() {
        return mMicroApplicationContext;
    }

    public DialogHelper getDialogHelper() {
        return mDialogHelper;
    }

    private void sendLocalBroadcast(String action) {
        Intent intent = new Intent(action);
        intent.putExtra(EXTRA_ACTIVITY_DATA, mActivity.getClass().getName());
        LocalBroadcastManager.getInstance(mActivity.getApplicationContext()).sendBroadcast(intent);
    }

    public void onStart() {
        synchronized (ActivityHelper.class) {
            sStartedCount++;
            if (sStartedCount == 1 && sBackgroundRunning) {
                sBackgroundRunning = false;
                sBrought2Foreground = true;
            } else {
                sBrought2Foreground = false;
            }
        }
        if (sBrought2Foreground) {
            sendLocalBroadcast(ACTION_BROUGHT_TO_FOREGROUND);
        }
    }

    public void onResume() {
        mMicroApplicationContext.updateActivity(mActivity);
        sendLocalBroadcast(ACTION_ACTIVITY_RESUME);
    }

    public void onPause() {
        sendLocalBroadcast(ACTION_ACTIVITY_PAUSE);
    }

    /**
     * When the last started activity stops, the process is running in the background.
     */
    public void onStop() {
        boolean allStopped;
        synchronized (ActivityHelper.class) {
            if (sStartedCount > 0) {
                sStartedCount--;
            }
            allStopped = sStartedCount == 0;
            if (allStopped) {
                sBackgroundRunning = true;
                sBrought2Foreground = false;
            }
        }
        if (allStopped) {
            new ActivityAllStoppedCallback(mActivity.getApplicationContext()).onBackground();
        }
    }

    public void onDestroy() {
        mDialogHelper.onDestroy();
        if (mApp != null) {
            mApp.removeActivity(mActivity);
        }
        mMicroApplicationContext.onActivityDestroyed(mActivity);
    }

    public void onNewIntent(Intent intent) {
        mMicroApplicationContext.updateActivity(mActivity);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            mMicroApplicationContext.updateActivity(mActivity);
        }
    }

    public void onUserInteraction() {
    }

    public void onUserLeaveHint() {
        sendLocalBroadcast(ACTION_USERLEAVEHINT);
    }

    /**
     * The first screen is up: the startup is neither pending nor counted as a startup crash.
     */
    public static void eraseStartupSafeguardFlags() {
        StartupSafeguard.getInstance().setStartupPending(false);
        StartupSafeguard.getInstance().setStartupCrash(false);
    }

    public static boolean isBackgroundRunning() {
        return sBackgroundRunning;
    }

    /**
     * True from the start of an activity that brought the process back from the background until
     * the next activity start.
     */
    public static boolean isBrought2Foreground() {
        return sBrought2Foreground;
    }

    /**
     * The listener runs once the home page has loaded, at once if it already has.
     */
    public static void registerHomeLoadFinishListener(Runnable listener) {
        synchronized (sHomeLoadFinishListeners) {
            if (!sHomeLoadFinished) {
                sHomeLoadFinishListeners.add(listener);
                return;
            }
        }
        listener.run();
    }

    /**
     * The home page has loaded: runs the listeners, only the first time.
     */
    public static void startHomePageLoadFinishPipeLine() {
        List<Runnable> listeners;
        synchronized (sHomeLoadFinishListeners) {
            if (sHomeLoadFinished) {
                return;
            }
            sHomeLoadFinished = true;
            listeners = new ArrayList<Runnable>(sHomeLoadFinishListeners);
            sHomeLoadFinishListeners.clear();
        }
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
