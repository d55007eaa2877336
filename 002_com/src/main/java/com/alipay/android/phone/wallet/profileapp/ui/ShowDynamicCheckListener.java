/*
 * Saves the switch value in showDynamicToStranger, disables showDynamicSwitch and syncs the value
 * under SHOW_DYNAMIC. All of this is skipped while suppressSwitchListener is set.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

final class ShowDynamicCheckListener implements OnCheckedChangeListener {

    final PrivacyActivity activity;

    ShowDynamicCheckListener(PrivacyActivity activity) {
        this.activity = activity;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!this.activity.suppressSwitchListener) {
            this.activity.showDynamicToStranger = isChecked;
            // The switch is disabled before the sync call, and nothing in this listener turns it
            // back on.
            this.activity.showDynamicSwitch.setSwitchEnabled(false);
            this.activity.syncSwitchToServer("SHOW_DYNAMIC", isChecked);
        }
    }
}
