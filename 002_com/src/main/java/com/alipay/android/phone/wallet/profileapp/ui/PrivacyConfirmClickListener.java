/*
 * Confirm action of the real-name dialog: stores the chosen state on the activity, disables the
 * real-name switch and syncs the PUBLIC_REALNAME setting to the server.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.content.DialogInterface;

final class PrivacyConfirmClickListener implements DialogInterface.OnClickListener {
    final boolean checked;
    final PrivacySwitchChangeListener parent;

    PrivacyConfirmClickListener(PrivacySwitchChangeListener parent, boolean checked) {
        this.parent = parent;
        this.checked = checked;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.parent.activity.publicRealName = this.checked;
        // The switch stays disabled while the sync runs; PrivacySwitchEnabler is the code here
        // that enables it again.
        this.parent.activity.publicRealNameSwitch.setSwitchEnabled(false);
        this.parent.activity.syncSwitchToServer("PUBLIC_REALNAME", this.checked);
    }
}
