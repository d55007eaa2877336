/*
 * Loads data for the screen: it creates AppGroupHelper on the first run or reloads its stages on
 * later runs. Then it posts PostInitRunnable to the activity's main handler to bind the views.
 */
package com.alipay.android.phone.home.appgroup;

final class InitRunnable implements Runnable {
    final AppGroupActivity activity;

    InitRunnable(AppGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.helper == null) {
            activity.helper = new AppGroupHelper(activity);
        } else {
            activity.helper.loadStages(activity);
        }
        activity.mainHandler.post(new PostInitRunnable(this));
    }
}
