/*
 * Handles the social notification switch. Turning it on commits the change at once to the bell
 * service and to the stored switch state. Turning it off first updates the screen and then asks
 * for confirmation. The confirm and cancel listeners reach the activity through this object.
 */
package com.alipay.android.phone.businesscommon.settings;

import android.view.View;

import com.alipay.android.phone.businesscommon.language.R;
import com.alipay.mobile.commonui.widget.APAbsTableView;

final class SocialNotifySwitchListener implements APAbsTableView.OnSwitchListener {
    final NewMsgNofifyActivity activity;

    SocialNotifySwitchListener(NewMsgNofifyActivity newMsgNofifyActivity) {
        this.activity = newMsgNofifyActivity;
    }

    @Override
    public final void onSwitchListener(boolean z, View view) {
        this.activity.socialNotifyOpen = z;
        // The toggle is redrawn before any dialog, so the screen shows the new state while the
        // user decides.
        this.activity.refreshToggles();
        if (!z) {
            // Switching off is only saved once the user confirms the dialog
            this.activity.alert(null, this.activity.getString(R.string.closed_you_will_not_receive_friend_timeline_msg_notify), this.activity.getString(R.string.confirm), new SocialNotifyConfirmListener(this), this.activity.getString(R.string.cancel), null, false, true, new SocialNotifyCancelListener(this, z));
        } else {
            // These are the same two steps as the confirm listener, in the same order: bell
            // service first, then the stored state.
            this.activity.notifyBellService.setSocialNotifyOpen(this.activity.socialNotifyOpen);
            this.activity.updateSwitchState(Constants.socialNotifyKey, this.activity.socialNotifyOpen);
        }
    }
}
