/*
 * Runs when the user confirms turning off email search. It logs the switch change with the user's
 * id, saves the value in canSearchByEmail and syncs it under S_BY_EMAIL.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.alipay.android.phone.wallet.profileapp.support.ProfileTrackLogger;

final class SearchByEmailConfirmListener implements OnClickListener {

    final boolean checked;
    final SearchByEmailCheckListener owner;

    SearchByEmailConfirmListener(SearchByEmailCheckListener owner, boolean isChecked) {
        this.owner = owner;
        this.checked = isChecked;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // checked is the switch value saved when the dialog was opened.
        ProfileTrackLogger.logBeFoundSwitch(this.owner.activity.userId, this.checked);
        this.owner.activity.canSearchByEmail = this.checked;
        this.owner.activity.syncSwitchToServer("S_BY_EMAIL", this.checked);
    }
}
