/*
 * When the close-by-phone dialog is confirmed, saves the switch value kept since the toggle in
 * canSearchByPhoneNum and syncs it to the server under S_BY_PHONE.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.content.DialogInterface;

final class SearchByPhoneConfirmListener implements DialogInterface.OnClickListener {

    final boolean checked;
    final SearchByPhoneCheckListener owner;

    SearchByPhoneConfirmListener(SearchByPhoneCheckListener owner, boolean isChecked) {
        this.owner = owner;
        this.checked = isChecked;
    }

    public final void onClick(DialogInterface dialog, int which) {
        this.owner.activity.canSearchByPhoneNum = this.checked;
        this.owner.activity.syncSwitchToServer("S_BY_PHONE", this.checked);
    }
}
