/*
 * When the close-by-username dialog is confirmed, writes the switch value kept since the toggle to
 * canSearchByTb and syncs it to the server under S_BY_TB.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class SearchByUsernameConfirmListener implements OnClickListener {

    final boolean checked;
    final SearchByUsernameCheckListener owner;

    SearchByUsernameConfirmListener(SearchByUsernameCheckListener owner, boolean isChecked) {
        this.owner = owner;
        this.checked = isChecked;
    }

    public final void onClick(DialogInterface dialog, int which) {
        this.owner.activity.canSearchByTb = this.checked;
        this.owner.activity.syncSwitchToServer("S_BY_TB", this.checked);
    }
}
