/*
 * Runnable that passes a string to the settings activity's callSuperOnExitFailed.
 */
package com.alipay.mobile.group.view.activity;

final class GroupSettingStringRunnable implements Runnable {
    final String name;
    final GroupSettingActivity_ activity;

    GroupSettingStringRunnable(GroupSettingActivity_ groupSettingActivity, String str) {
        this.activity = groupSettingActivity;
        this.name = str;
    }

    public final void run() {
        // The string is dropped if the activity is already finishing when this runs.
        if (!this.activity.isFinishing()) {
            GroupSettingActivity_.callSuperOnExitFailed(this.activity, this.name);
        }
    }
}
