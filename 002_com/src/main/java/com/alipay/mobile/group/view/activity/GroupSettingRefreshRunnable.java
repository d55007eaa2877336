/*
 * Runnable that calls the settings activity's callSuperOnExitStarted, carrying no data.
 */
package com.alipay.mobile.group.view.activity;

final class GroupSettingRefreshRunnable implements Runnable {
    final GroupSettingActivity_ activity;

    GroupSettingRefreshRunnable(GroupSettingActivity_ groupSettingActivity) {
        this.activity = groupSettingActivity;
    }

    public final void run() {
        // Skipped when the activity is already finishing.
        if (!this.activity.isFinishing()) {
            GroupSettingActivity_.callSuperOnExitStarted(this.activity);
        }
    }
}
