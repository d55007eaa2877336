package com.alipay.android.phone.wallet.profileapp.ui;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

/**
 * Saves the switch value in showFriendsToOthers, disables showFriendsSwitch and syncs it under
 * SHOW_FRIENDS. All of this is skipped while suppressSwitchListener marks a change made in code.
 */
final class ShowFriendsCheckListener implements OnCheckedChangeListener {

    final PrivacyActivity activity;

    ShowFriendsCheckListener(PrivacyActivity activity) {
        this.activity = activity;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!this.activity.suppressSwitchListener) {
            this.activity.showFriendsToOthers = isChecked;
            // The switch is disabled before the sync call, and nothing in this listener turns it
            // back on.
            this.activity.showFriendsSwitch.setSwitchEnabled(false);
            this.activity.syncSwitchToServer("SHOW_FRIENDS", isChecked);
        }
    }
}
