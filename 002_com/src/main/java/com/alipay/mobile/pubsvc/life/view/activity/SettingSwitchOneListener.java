package com.alipay.mobile.pubsvc.life.view.activity;

import android.widget.CompoundButton;

final class SettingSwitchOneListener implements CompoundButton.OnCheckedChangeListener {
    final LifeSettingActivity activity;

    SettingSwitchOneListener(LifeSettingActivity lifeSettingActivity) {
        this.activity = lifeSettingActivity;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The new checked state is not passed on; onLocationSwitchChanged takes no arguments.
        this.activity.onLocationSwitchChanged();
    }
}
