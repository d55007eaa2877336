/*
 * Ends the whole flow. It asks the micro-application context to finish the current activity
 * application by its app id, passing the string "20000166" and null, then finishes the hosting
 * activity.
 */
package com.alipay.mobile.socialcontactsdk.contact.adapter;

import com.alipay.mobile.framework.app.ActivityApplication;

final class FinishAppRunnable implements Runnable {
    final CreateGroupCombinedFragment fragment;

    FinishAppRunnable(CreateGroupCombinedFragment createGroupCombinedFragment) {
        this.fragment = createGroupCombinedFragment;
    }

    public final void run() {
        ActivityApplication activityApp = this.fragment.activity.getActivityApplication();
        activityApp.getMicroApplicationContext().finishApp(activityApp.getAppId(), "20000166", null);
        this.fragment.activity.finish();
    }
}
