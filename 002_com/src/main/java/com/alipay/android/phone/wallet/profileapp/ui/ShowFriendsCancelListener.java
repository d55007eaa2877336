/*
 * On dialog cancel, re-enables publicRealNameSwitch and sets it to the opposite of the saved
 * value.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

final class ShowFriendsCancelListener implements OnCancelListener {

    final PrivacySwitchChangeListener owner;
    final boolean checked;

    ShowFriendsCancelListener(PrivacySwitchChangeListener owner, boolean checked) {
        this.owner = owner;
        this.checked = checked;
    }

    public final void onCancel(DialogInterface dialog) {
        this.owner.activity.publicRealNameSwitch.setSwitchEnabled(true);
        // suppressSwitchListener is true only for the setSwitchStatus call, so check listeners
        // skip this change, and it is cleared right after.
        this.owner.activity.suppressSwitchListener = true;
        this.owner.activity.publicRealNameSwitch.setSwitchStatus(!this.checked);
        this.owner.activity.suppressSwitchListener = false;
    }
}
