/*
 * Runs on the UI thread after FetchUserInfoTask and shows the activity's stubFrom, possibly null,
 * in the setting view.
 */
package com.alipay.android.phone.home.user.ui;

final class SetPhoneNumTask implements Runnable {

    final FetchUserInfoTask fetchTask;

    SetPhoneNumTask(FetchUserInfoTask fetchUserInfoTask) {
        this.fetchTask = fetchUserInfoTask;
    }

    @Override
    public final void run() {
        fetchTask.activity.settingView.setPhoneNum(fetchTask.activity.stubFrom);
    }
}
