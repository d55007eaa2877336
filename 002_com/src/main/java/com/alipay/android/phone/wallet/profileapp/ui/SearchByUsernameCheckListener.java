/*
 * Handles the switch for canSearchByTb. Turning it on saves the value, disables searchByTbSwitch
 * and syncs S_BY_TB at once. Turning it off waits for the user to answer a confirmation dialog.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.alipay.android.phone.wallet.profileapp.ResString;

final class SearchByUsernameCheckListener implements OnCheckedChangeListener {

    final PrivacyActivity activity;

    SearchByUsernameCheckListener(PrivacyActivity activity) {
        this.activity = activity;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!this.activity.suppressSwitchListener) {
            if (isChecked) {
                this.activity.canSearchByTb = isChecked;
                this.activity.searchByTbSwitch.setSwitchEnabled(false);
                this.activity.syncSwitchToServer("S_BY_TB", isChecked);
                return;
            }
            // The confirm listener saves the off value and the cancel listener flips the switch
            // back. Until one of them runs, canSearchByTb keeps its old value.
            this.activity.alert(null, this.activity.getString(ResString.close_searchme_by_username_alert_msg),
                    this.activity.getString(ResString.confirm_close), new SearchByUsernameConfirmListener
                    (this, isChecked), this.activity.getString(ResString.cancel_without_i18n), null,
                    Boolean.FALSE, Boolean.TRUE, new SearchByUsernameCancelListener(this, isChecked));
        }
    }
}
