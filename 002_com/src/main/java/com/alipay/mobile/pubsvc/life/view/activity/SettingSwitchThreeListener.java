package com.alipay.mobile.pubsvc.life.view.activity;

import android.widget.CompoundButton;

final class SettingSwitchThreeListener implements CompoundButton.OnCheckedChangeListener {
    final LifeSettingActivity activity;

    SettingSwitchThreeListener(LifeSettingActivity lifeSettingActivity) {
        this.activity = lifeSettingActivity;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The new checked state is not passed on; onTopSwitchChanged takes no arguments.
        this.activity.onTopSwitchChanged();
    }
}
