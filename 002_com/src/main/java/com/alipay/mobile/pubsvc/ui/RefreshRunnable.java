/*
 * Runs the activity's UI task through callSuperUiTask, and skips it once the activity is finishing
 * so that a closing screen is not updated.
 */
package com.alipay.mobile.pubsvc.ui;

final class RefreshRunnable implements Runnable {

    final FunctionSettingActivity_ activity;

    RefreshRunnable(FunctionSettingActivity_ a) {
        activity = a;
    }

    @Override
    public final void run() {
        if (!activity.isFinishing())
            FunctionSettingActivity_.callSuperUiTask(activity);
    }
}
