package com.ali.user.mobile.login;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the account pages that have started, newest last. Pages are held weakly, so a destroyed
 * page drops out on its own.
 */
public class LoginActivityCollections {
    private static final LoginActivityCollections INSTANCE = new LoginActivityCollections();

    private final List<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();

    public static LoginActivityCollections getInstance() {
        return INSTANCE;
    }

    /**
     * Records the page once; a page started again moves to the end.
     */
    public synchronized void recordActivity(Activity activity) {
        Iterator<WeakReference<Activity>> it = this.activities.iterator();
        while (it.hasNext()) {
            Activity recorded = it.next().get();
            if (recorded == null || recorded == activity) {
                it.remove();
            }
        }
        this.activities.add(new WeakReference<Activity>(activity));
    }
}
