package com.alipay.mobile.pubsvc.tmlife.view.activity;

import android.view.View;

final class SettingActionClickListener implements View.OnClickListener {
    final TMLifeSettingActivity activity;
    SettingActionClickListener(TMLifeSettingActivity tMLifeSettingActivity) {
        this.activity = tMLifeSettingActivity;
    }

    /**
     * Reaches showQrCard through the activity's static accessor.
     */
    public final void onClick(View v) {
        TMLifeSettingActivity.accessShowQrCard(this.activity);
    }
}
