/*
 * Handles the search-by-email switch. Turning it on logs the change, saves it, disables the switch
 * and syncs S_BY_EMAIL straight away. Turning it off only opens a confirmation dialog. Its confirm
 * listener then makes the change, and its cancel listener flips the switch back.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.alipay.android.phone.wallet.profileapp.ResString;
import com.alipay.android.phone.wallet.profileapp.support.ProfileTrackLogger;

final class SearchByEmailCheckListener implements OnCheckedChangeListener {

    final PrivacyActivity activity;

    SearchByEmailCheckListener(PrivacyActivity activity) {
        this.activity = activity;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!this.activity.suppressSwitchListener) {
            // On the off path nothing is saved yet, and canSearchByEmail keeps its old value until
            // SearchByEmailConfirmListener runs. Both dialog listeners get the same isChecked
            // value, false here.
            if (!isChecked) {
                this.activity.alert(null, this.activity.getString(ResString.close_searchme_by_email_alert_msg), this
                        .activity.getString(ResString.confirm_close), new SearchByEmailConfirmListener(this,
                        isChecked), this.activity.getString(ResString.cancel), null, Boolean.FALSE, Boolean
                        .TRUE, new SearchByEmailCancelListener(this, isChecked));
                return;
            }
            // On the on path the tracking log comes before the state change and the sync.
            ProfileTrackLogger.logBeFoundSwitch(this.activity.userId, isChecked);
            this.activity.canSearchByEmail = isChecked;
            this.activity.searchByEmailSwitch.setSwitchEnabled(false);
            this.activity.syncSwitchToServer("S_BY_EMAIL", isChecked);
        }
    }
}
