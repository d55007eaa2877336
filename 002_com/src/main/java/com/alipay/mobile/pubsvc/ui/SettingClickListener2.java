package com.alipay.mobile.pubsvc.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class SettingClickListener2 implements OnClickListener {
    final SettingActivity activity;

    SettingClickListener2(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    /**
     * Opens the more menu of the activity, anchored on the clicked view.
     */
    public final void onClick(View v) {
        SettingActivity.showMoreMenu(this.activity, v);
    }
}
