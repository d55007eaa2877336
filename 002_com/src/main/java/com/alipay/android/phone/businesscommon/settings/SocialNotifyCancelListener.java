/*
 * Cancel handler for the dialog shown when the social notification switch is turned off. It undoes
 * the change on screen only.
 */
package com.alipay.android.phone.businesscommon.settings;

import android.content.DialogInterface;

final class SocialNotifyCancelListener implements DialogInterface.OnCancelListener {
    final boolean checked;
    final SocialNotifySwitchListener switchListener;

    SocialNotifyCancelListener(SocialNotifySwitchListener socialNotifySwitchListener, boolean z) {
        this.switchListener = socialNotifySwitchListener;
        // checked is the value the switch was moved to. SocialNotifySwitchListener builds this
        // only with false, so cancelling sets the field back to true.
        this.checked = z;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Restore the switch to the state before it was toggled
        this.switchListener.activity.socialNotifyOpen = !this.checked;
        // The toggles are redrawn from the restored field, and nothing is sent to the bell
        // service.
        this.switchListener.activity.refreshToggles();
    }
}
