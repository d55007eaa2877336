package com.alipay.mobile.pubsvc.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class SettingClickListener2 implements OnClickListener {
    final SettingActivity activity;

    SettingClickListener2(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    /**
     * Forwards the click, with its view, to the activity's onSettingClick.
     */
    public final void onClick(View v) {
        this.activity.onSettingClick(v);
    }
}
