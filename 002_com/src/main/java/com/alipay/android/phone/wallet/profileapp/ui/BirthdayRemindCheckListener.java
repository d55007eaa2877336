/*
 * Saves the birthday-reminder switch value on PrivacyActivity, disables the switch, and syncs the
 * value to the server under REC_BIRTHDAY_REMIND.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

final class BirthdayRemindCheckListener implements OnCheckedChangeListener {

    final PrivacyActivity activity;

    BirthdayRemindCheckListener(PrivacyActivity activity) {
        this.activity = activity;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // When the activity has raised suppressSwitchListener, the change is ignored, so a switch
        // flipped back in code triggers no sync.
        if (!this.activity.suppressSwitchListener) {
            this.activity.birthdayRemind = isChecked;
            this.activity.birthdayRemindSwitch.setSwitchEnabled(false);
            this.activity.syncSwitchToServer("REC_BIRTHDAY_REMIND", isChecked);
        }
    }
}
