/*
 * When the close-by-phone dialog is cancelled, flips searchByPhoneSwitch back to the opposite of
 * the saved value. suppressSwitchListener is held true during the call so the switch's check
 * listener skips the change.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.content.DialogInterface;

final class SearchByPhoneCancelListener implements DialogInterface.OnCancelListener {

    final boolean checked;
    final SearchByPhoneCheckListener owner;

    SearchByPhoneCancelListener(SearchByPhoneCheckListener owner, boolean isChecked) {
        this.owner = owner;
        this.checked = isChecked;
    }

    public final void onCancel(DialogInterface dialog) {
        this.owner.activity.suppressSwitchListener = true;
        this.owner.activity.searchByPhoneSwitch.setSwitchStatus(!this.checked);
        this.owner.activity.suppressSwitchListener = false;
    }
}
