/*
 * Handles the vibration switch. It logs the change for the current user, updates the activity, and
 * passes the value to the bell service.
 */
package com.alipay.android.phone.businesscommon.settings;

import android.view.View;

import com.alipay.mobile.commonui.widget.APAbsTableView;

final class VibrationSwitchListener implements APAbsTableView.OnSwitchListener {
    final NewMsgNofifyActivity activity;

    VibrationSwitchListener(NewMsgNofifyActivity newMsgNofifyActivity) {
        this.activity = newMsgNofifyActivity;
    }

    @Override
    public final void onSwitchListener(boolean z, View view) {
        // Logging happens before the null check, so it is recorded even when the bell service is
        // missing.
        LogAgentUtil.logShakeSwitch(this.activity.currentUserId, z);
        this.activity.vibrationOpen = z;
        // When the bell service is null, only the field changes. Nothing is persisted and the
        // toggles are not refreshed.
        if (this.activity.notifyBellService != null) {
            this.activity.notifyBellService.setVibrationOpen(z);
            this.activity.updateSwitchState(Constants.shakeKey, this.activity.vibrationOpen);
            this.activity.refreshToggles();
        }
    }
}
