/*
 * Forwards clicks on a view to the logout handler of the settings activity passed in at
 * construction; that single activity reference serves every click.
 */
package com.alipay.android.phone.home.user.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class UserSettingClickListener implements View.OnClickListener {
    final UserSettingActivity_ activity;

    UserSettingClickListener(UserSettingActivity_ userSettingActivity_) {
        this.activity = userSettingActivity_;
        // never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View view) {
        this.activity.onLogoutClick();
    }
}
