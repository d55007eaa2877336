package com.alipay.mobile.monitor.track.agent;

import android.app.Activity;
import android.view.MotionEvent;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.monitor.track.AutoTracker;
import com.alipay.mobile.monitor.track.AutoTrackerAdapter;
import com.alipay.mobile.monitor.track.TrackIntegrator;

import java.lang.ref.WeakReference;

/**
 * Told of the pages' lifecycle, back presses, finishes and touches: the lifecycle goes to the
 * TrackIntegrator, a page's resume is written as an opened page, and back presses, finishes and
 * taps as auto events of the page on screen, each with the page's app, source and track id from
 * the AutoTracker's adapter. A fragment activity's back press or finish names no activity: it is
 * the page on screen.
 */
public class TrackAgent {
    private static final String TAG = "TrackAgent";
    /** A down and up further apart than this (in pixels) are a move, not a tap. */
    private static final float TAP_SLOP = 24f;

    private WeakReference<Activity> mCurrentActivity = new WeakReference<Activity>(null);
    private float mDownX;
    private float mDownY;
    private boolean mDown;

    public void onActivityCreate(Activity activity) {
        TrackIntegrator.getInstance().createActivity(activity);
    }

    public void onActivityResume(Activity activity) {
        mCurrentActivity = new WeakReference<Activity>(activity);
        TrackIntegrator.getInstance().enterActivity(activity);
        LoggerFactory.getBehavorLogger().openPage(assemble("openPage", activity));
    }

    public void onActivityWindowFocusChanged(Activity activity, boolean hasFocus) {
        if (hasFocus) {
            TrackIntegrator.getInstance().displayActivity(activity);
        }
    }

    public void onActivityPause(Activity activity) {
        TrackIntegrator.getInstance().leaveActivity(activity);
    }

    public void onActivityDestroy(Activity activity) {
        if (mCurrentActivity.get() == activity) {
            mCurrentActivity = new WeakReference<Activity>(null);
        }
    }

    public void onActivityBackPressed(Activity activity) {
        LoggerFactory.getBehavorLogger().autoEvent(assemble("backPressed", activity));
    }

    public void onFragmentBackPressed() {
        onActivityBackPressed(mCurrentActivity.get());
    }

    public void onActivityFinish(Activity activity) {
        LoggerFactory.getBehavorLogger().autoEvent(assemble("finish", activity));
    }

    public void onFragmentFinish() {
        onActivityFinish(mCurrentActivity.get());
    }

    /**
     * A down followed by an up within the slop is a tap on the page on screen, written with its
     * place ("x,y").
     */
    public void onTouchEvent(MotionEvent ev) {
        if (ev == null) {
            return;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDown = true;
            mDownX = ev.getX();
            mDownY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && mDown) {
            mDown = false;
            if (Math.abs(ev.getX() - mDownX) <= TAP_SLOP && Math.abs(ev.getY() - mDownY) <= TAP_SLOP) {
                Behavor behavor = assemble("tap", mCurrentActivity.get());
                behavor.setParam3((int) ev.getX() + "," + (int) ev.getY());
                LoggerFactory.getBehavorLogger().autoEvent(behavor);
            }
        } else if (ev.getAction() == MotionEvent.ACTION_CANCEL) {
            mDown = false;
        }
    }

    /**
     * A behaviour of the page: its class as the page and the xpath ("//" and the class name), the
     * app and track id from the adapter, the source and the started-activity count as the first two
     * parameters; then the adapter adds its own.
     */
    private Behavor assemble(String action, Activity activity) {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID(action);
        if (activity != null) {
            String className = activity.getClass().getName();
            behavor.setPageId(className);
            behavor.setxPath("//" + className);
            AutoTrackerAdapter adapter = AutoTracker.getImpl().getAutoTrackerAdapter();
            if (adapter != null) {
                try {
                    behavor.setAppID(adapter.getAppId(activity));
                    behavor.setTrackId(adapter.getActivityTrackId(activity));
                    behavor.setParam1(adapter.getSourceId(activity));
                    behavor.setParam2(String.valueOf(adapter.getStartActivityCount(activity)));
                    adapter.onAssembleBehavior(behavor);
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error(TAG, e);
                }
            }
        }
        return behavor;
    }
}
