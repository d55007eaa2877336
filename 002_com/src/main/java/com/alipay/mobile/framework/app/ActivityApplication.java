package com.alipay.mobile.framework.app;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * An app made of activities. Starting it with no live activity opens its entry activity; the
 * activities it opened are kept in a stack, topmost last, and finished when the app is destroyed.
 */
public abstract class ActivityApplication extends MicroApplication {
    private final List<WeakReference<Activity>> mActivities = new ArrayList<WeakReference<Activity>>();
    private int mStartActivityCount = 0;
    private boolean mIsPrevent = false;

    public abstract String getEntryClassName();

    @Override
    public void start() throws AppLoadException {
        onStart();
        // The tab launcher's fragment starts its app from inside the entry activity
        // ("TabLauncherFragmentLaunch") and pushes that activity itself.
        Bundle params = getSceneParams();
        if (getActiveActivityCount() == 0
                && (params == null || !params.getBoolean("TabLauncherFragmentLaunch", false))) {
            startEntryActivity();
        }
    }

    @Override
    public void restart(Bundle params) {
        super.restart(params);
        if (getActiveActivityCount() == 0) {
            startEntryActivity();
        }
    }

    private void startEntryActivity() {
        String entry = getEntryClassName();
        if (!TextUtils.isEmpty(entry) && getMicroApplicationContext() != null) {
            getMicroApplicationContext().startActivity(this, entry);
        }
    }

    /**
     * Called by the context when it starts an activity for this app.
     */
    public void onActivityStarting() {
        mStartActivityCount++;
    }

    /**
     * The number of activities this app has asked to start that have not yet been created.
     */
    public int getStartActivityCount() {
        return mStartActivityCount;
    }

    /**
     * While set, the app is not destroyed when its last activity goes (see removeActivity).
     * NFCRouteActivity clears it for each new tag, so the app ends with the route activity.
     */
    public void setIsPrevent(boolean isPrevent) {
        mIsPrevent = isPrevent;
    }

    public void pushActivity(Activity activity) {
        synchronized (mActivities) {
            purge();
            for (WeakReference<Activity> ref : mActivities) {
                if (ref.get() == activity) {
                    return;
                }
            }
            mActivities.add(new WeakReference<Activity>(activity));
            if (mStartActivityCount > 0) {
                mStartActivityCount--;
            }
        }
    }

    /**
     * Drops the activity from the stack; the app is destroyed when its last activity goes, unless
     * that activity is only being recreated for a configuration change, or destroying is prevented.
     */
    public void removeActivity(Activity activity) {
        boolean empty;
        synchronized (mActivities) {
            for (Iterator<WeakReference<Activity>> it = mActivities.iterator(); it.hasNext(); ) {
                Activity a = it.next().get();
                if (a == null || a == activity) {
                    it.remove();
                }
            }
            empty = mActivities.isEmpty();
        }
        if (empty && !mIsPrevent && mStartActivityCount == 0 && !isDestroyed() && !activity.isChangingConfigurations()) {
            destroy(null);
        }
    }

    public Activity getTopActivity() {
        synchronized (mActivities) {
            purge();
            return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1).get();
        }
    }

    public Activity getActivityAt(int index) {
        synchronized (mActivities) {
            purge();
            return index >= 0 && index < mActivities.size() ? mActivities.get(index).get() : null;
        }
    }

    public int getActiveActivityCount() {
        synchronized (mActivities) {
            purge();
            return mActivities.size();
        }
    }

    private void purge() {
        for (Iterator<WeakReference<Activity>> it = mActivities.iterator(); it.hasNext(); ) {
            if (it.next().get() == null) {
                it.remove();
            }
        }
    }

    /**
     * Finishes the app's activities, topmost first, after onDestroy.
     */
    @Override
    public void destroy(Bundle params) {
        if (isDestroyed()) {
            return;
        }
        super.destroy(params);
        List<Activity> activities = new ArrayList<Activity>();
        synchronized (mActivities) {
            for (WeakReference<Activity> ref : mActivities) {
                Activity a = ref.get();
                if (a != null) {
                    activities.add(0, a);
                }
            }
            mActivities.clear();
        }
        for (Activity a : activities) {
            if (!a.isFinishing()) {
                a.finish();
            }
        }
    }

    /**
     * Offers the app in front the params of a push meant for it. Returns true when the app took
     * them, so no notice is shown; an app that takes pushes overrides this.
     */
    public boolean handle(Bundle params) {
        return false;
    }
}
