/*
 * Passes two flags, in constructor order, to the activity's switch task through
 * callSuperSwitchTask.
 */
package com.alipay.mobile.pubsvc.ui;

final class SettingsRunnable implements Runnable {

    final boolean first;
    final boolean second;
    final FunctionSettingActivity_ activity;

    SettingsRunnable(FunctionSettingActivity_ activty, boolean flag, boolean flag1) {
        activity = activty;
        first = flag;
        second = flag1;
    }

    @Override
    public final void run() {
        // The call is skipped once the activity is finishing.
        if (!activity.isFinishing())
            FunctionSettingActivity_.callSuperSwitchTask(activity, first, second);
    }
}
