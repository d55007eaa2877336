package com.alipay.mobile.pubsvc.life.view.activity;

import android.widget.CompoundButton;

final class SettingSwitchTwoListener implements CompoundButton.OnCheckedChangeListener {
    final LifeSettingActivity activity;

    SettingSwitchTwoListener(LifeSettingActivity lifeSettingActivity) {
        this.activity = lifeSettingActivity;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The new checked state is not passed on; onGisSwitchChanged takes no arguments.
        this.activity.onGisSwitchChanged();
    }
}
