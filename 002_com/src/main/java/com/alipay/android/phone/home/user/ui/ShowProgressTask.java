/*
 * Shows a progress dialog with an empty message unless the activity has already marked its app
 * data as loaded.
 */
package com.alipay.android.phone.home.user.ui;

final class ShowProgressTask implements Runnable {

    final UserSettingActivity activity;

    ShowProgressTask(UserSettingActivity userSettingActivity) {
        this.activity = userSettingActivity;
    }

    @Override
    public final void run() {
        if(!activity.appDataLoaded)
        activity.showProgressDialog("");
    }
}
