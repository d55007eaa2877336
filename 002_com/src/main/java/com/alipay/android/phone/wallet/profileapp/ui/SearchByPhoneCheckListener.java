/*
 * Handles the search-by-phone switch. Switching it on saves canSearchByPhoneNum, disables the
 * switch and syncs S_BY_PHONE at once, with no tracking log on either path. Switching it off opens
 * a confirmation dialog, and its listeners either make the change or undo it.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.alipay.android.phone.wallet.profileapp.ResString;

final class SearchByPhoneCheckListener implements OnCheckedChangeListener {

    final PrivacyActivity activity;

    SearchByPhoneCheckListener(PrivacyActivity activity) {
        this.activity = activity;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!this.activity.suppressSwitchListener) {
            if (isChecked) {
                this.activity.canSearchByPhoneNum = isChecked;
                this.activity.searchByPhoneSwitch.setSwitchEnabled(false);
                this.activity.syncSwitchToServer("S_BY_PHONE", isChecked);
                return;
            }
            // canSearchByPhoneNum stays as it was until SearchByPhoneConfirmListener runs. If the
            // dialog is cancelled, SearchByPhoneCancelListener flips the switch back.
            this.activity.alert(null, this.activity.getString(ResString.close_searchme_by_phone_alert_msg), this
                    .activity.getString(ResString.confirm_close), new SearchByPhoneConfirmListener
                    (this, isChecked), this.activity.getString(ResString.cancel_without_i18n), null,
                    Boolean.FALSE, Boolean.TRUE, new SearchByPhoneCancelListener(this, isChecked));
        }
    }
}
