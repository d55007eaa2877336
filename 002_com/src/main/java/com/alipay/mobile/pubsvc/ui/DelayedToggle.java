/*
 * Subclasses supply applyState. postState stores the latest old/new pair and moves this runnable
 * to 500 ms after the most recent call on activity.mainHandler. run then sends applyState to
 * BackgroundExecutor only when the stored pair differs.
 */
package com.alipay.mobile.pubsvc.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

/* Debounces switch changes and applies the new state in the background when it differs from the old one. */
abstract class DelayedToggle implements Runnable {
    boolean checked;
    final SettingActivity activity;
    boolean wasChecked;

    public abstract void applyState(boolean checked);

    private DelayedToggle(SettingActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored. It only picks this constructor over the private one.
     */
    DelayedToggle(SettingActivity activity, byte unused) {
        this(activity);
    }

    public final void postState(boolean wasChecked, boolean checked) {
        this.checked = checked;
        this.wasChecked = wasChecked;
        // Removing the pending post first means two calls 200 ms apart produce a single run, 500
        // ms after the second.
        this.activity.mainHandler.removeCallbacks(this);
        this.activity.mainHandler.postDelayed(this, 500);
    }

    public void run() {
        // Only the last pair counts. For example, postState(false, true) followed by
        // postState(true, true) within 500 ms runs nothing.
        if (this.checked != this.wasChecked) {
            BackgroundExecutor.execute(new DelayedToggleRunnable(this));
        }
    }
}
