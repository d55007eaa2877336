/*
 * Click listener that opens the logout dialog on the activity it holds, whatever view was clicked.
 */
package com.alipay.android.phone.home.user.ui;

import android.view.View;

final class SettingClickListener implements View.OnClickListener {

    final UserSettingActivity_ activity;

    SettingClickListener(UserSettingActivity_ userSettingActivity_) {
        this.activity = userSettingActivity_;
    }

    @Override
    public final void onClick(View view) {
        activity.showLogoutDialog();
    }
}
