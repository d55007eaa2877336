/*
 * Runs when the close-email-search dialog is cancelled and puts the search-by-email switch back to
 * its previous position.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

final class SearchByEmailCancelListener implements OnCancelListener {

    final boolean checked;
    final SearchByEmailCheckListener owner;

    SearchByEmailCancelListener(SearchByEmailCheckListener owner, boolean isChecked) {
        this.owner = owner;
        this.checked = isChecked;
    }

    public final void onCancel(DialogInterface dialog) {
        // suppressSwitchListener is true only around setSwitchStatus. Any check listener that
        // fires for this revert therefore skips its sync and dialog.
        this.owner.activity.suppressSwitchListener = true;
        this.owner.activity.searchByEmailSwitch.setSwitchStatus(!this.checked);
        this.owner.activity.suppressSwitchListener = false;
    }
}
