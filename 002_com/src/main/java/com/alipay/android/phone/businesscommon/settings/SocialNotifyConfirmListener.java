/*
 * Confirm handler for the social notification dialog. It commits the state the activity already
 * holds.
 */
package com.alipay.android.phone.businesscommon.settings;

import android.content.DialogInterface;

final class SocialNotifyConfirmListener implements DialogInterface.OnClickListener {
    final SocialNotifySwitchListener switchListener;

    SocialNotifyConfirmListener(SocialNotifySwitchListener socialNotifySwitchListener) {
        this.switchListener = socialNotifySwitchListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The value is read from the activity at click time, which is the false set by the switch
        // listener. It goes to the bell service before updateSwitchState records it.
        this.switchListener.activity.notifyBellService.setSocialNotifyOpen(this.switchListener.activity.socialNotifyOpen);
        this.switchListener.activity.updateSwitchState(Constants.socialNotifyKey, this.switchListener.activity.socialNotifyOpen);
    }
}
