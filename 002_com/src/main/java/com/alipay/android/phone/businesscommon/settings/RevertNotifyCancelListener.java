/*
 * Rolls back the business toggle when the turn-off dialog is cancelled by storing the opposite of
 * originalValue and redrawing. It is created only when the switch went off, so an originalValue of
 * false restores true.
 */
package com.alipay.android.phone.businesscommon.settings;

import android.content.DialogInterface;

final class RevertNotifyCancelListener implements DialogInterface.OnCancelListener {
    final BusinessNotifySwitchListener owner;
    final boolean originalValue;

    RevertNotifyCancelListener(BusinessNotifySwitchListener owner, boolean originalValue) {
        this.owner = owner;
        this.originalValue = originalValue;
    }
    @Override
    public void onCancel(DialogInterface dialog) {
        owner.activity.businessNotifyOpen = originalValue ? false : true;
        owner.activity.refreshToggles();
    }
}
