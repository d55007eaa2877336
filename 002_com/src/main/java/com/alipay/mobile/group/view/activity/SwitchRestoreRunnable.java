/*
 * Serves as the callback that ConfigSwitchListener gives to saveConfigItem; it sets the switch's
 * activated state to the opposite of the value the user chose.
 */
package com.alipay.mobile.group.view.activity;

import android.widget.CompoundButton;

import com.alipay.mobile.common.utils.LogCatUtil;

final class SwitchRestoreRunnable implements Runnable {
    final CompoundButton buttonView;
    final boolean isChecked;
    final ConfigSwitchListener listener;

    SwitchRestoreRunnable(final ConfigSwitchListener configSwitchListener,
            final CompoundButton buttonView, final boolean isChecked) {
        this.listener = configSwitchListener;
        this.buttonView = buttonView;
        this.isChecked = isChecked;
    }

    public final void run() {
        try {
            // For example, a switch turned on gets activated set to false; any error is caught and
            // logged.
            this.buttonView.setActivated(!this.isChecked);
        } catch (Throwable e) {
            LogCatUtil.error("GroupSettingActivity", e);
        }
    }
}
