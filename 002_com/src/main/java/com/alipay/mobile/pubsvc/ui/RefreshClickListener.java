/*
 * Click handler that calls openCallingCard on the activity. It runs no guard first, so every click
 * makes the call again.
 */
package com.alipay.mobile.pubsvc.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class RefreshClickListener implements OnClickListener {
    final SettingActivity_ activity;

    RefreshClickListener(SettingActivity_ settingActivity_) {
        this.activity = settingActivity_;
    }

    public final void onClick(View view) {
        this.activity.openCallingCard();
    }
}
