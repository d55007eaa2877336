/*
 * When the close-by-username dialog is cancelled, flips searchByTbSwitch back to where it was
 * before the toggle. suppressSwitchListener stays true during the call so the check listener skips
 * this revert.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

final class SearchByUsernameCancelListener implements OnCancelListener {

    final boolean checked;
    final SearchByUsernameCheckListener owner;

    SearchByUsernameCancelListener(SearchByUsernameCheckListener owner, boolean isChecked) {
        this.owner = owner;
        this.checked = isChecked;
    }

    public final void onCancel(DialogInterface dialog) {
        this.owner.activity.suppressSwitchListener = true;
        this.owner.activity.searchByTbSwitch.setSwitchStatus(!this.checked);
        this.owner.activity.suppressSwitchListener = false;
    }
}
