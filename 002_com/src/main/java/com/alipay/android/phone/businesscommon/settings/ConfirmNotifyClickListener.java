/*
 * Confirm button of the turn-off dialog: reads the already-false businessNotifyOpen from the
 * activity, commits it to the bell service, then uploads it under the PUSH key.
 */
package com.alipay.android.phone.businesscommon.settings;

import android.content.DialogInterface;

final class ConfirmNotifyClickListener implements DialogInterface.OnClickListener {
    final BusinessNotifySwitchListener switchListener;

    ConfirmNotifyClickListener(BusinessNotifySwitchListener switchListener) {
        this.switchListener = switchListener;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switchListener.activity.notifyBellService.setBusinessNotifyOpen(switchListener.activity.businessNotifyOpen);
        switchListener.activity.uploadSwitch(Constants.pushKey, switchListener.activity.businessNotifyOpen);
    }
}
