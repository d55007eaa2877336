/*
 * Runnable that passes a notice string to the settings activity's callSuperOnExitConfirmed.
 */
package com.alipay.mobile.group.view.activity;

final class GroupSettingNoticeRunnable implements Runnable {
    final String notice;
    final GroupSettingActivity_ activity;

    GroupSettingNoticeRunnable(GroupSettingActivity_ groupSettingActivity, String str) {
        this.activity = groupSettingActivity;
        this.notice = str;
    }

    public final void run() {
        // The notice is dropped if the activity is already finishing when this runs.
        if (!this.activity.isFinishing()) {
            GroupSettingActivity_.callSuperOnExitConfirmed(this.activity, this.notice);
        }
    }
}
