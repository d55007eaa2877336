/*
 * Handles the privacy switch on the notification settings screen by storing the new state on the
 * activity and then applying it.
 */
package com.alipay.android.phone.businesscommon.settings;

import android.view.View;

import com.alipay.mobile.commonui.widget.APAbsTableView;

final class NotifyOptionSwitchListener implements APAbsTableView.OnSwitchListener {
    final NewMsgNofifyActivity activity;

    NotifyOptionSwitchListener(NewMsgNofifyActivity newMsgNofifyActivity) {
        this.activity = newMsgNofifyActivity;
    }

    @Override
    public final void onSwitchListener(boolean z, View view) {
        // The field is set before applySwitch, so the activity holds the same value it passes on
        // under the privacy key.
        this.activity.privacyOpen = z;
        this.activity.applySwitch(Constants.privacyKey, this.activity.privacyOpen);
    }
}
