/*
 * Handles the feed push switch. It records the new state on the activity, applies it under the
 * dynamic key and logs the change.
 */
package com.alipay.android.phone.businesscommon.settings;

import android.view.View;

import com.alipay.mobile.commonui.widget.APAbsTableView;

final class PushSwitchListener implements APAbsTableView.OnSwitchListener {
    final NewMsgNofifyActivity activity;

    PushSwitchListener(NewMsgNofifyActivity newMsgNofifyActivity) {
        this.activity = newMsgNofifyActivity;
    }

    @Override
    public final void onSwitchListener(boolean z, View view) {
        this.activity.dynamicOpen = z;
        this.activity.applySwitch(Constants.dynamicKey, this.activity.dynamicOpen);
        // Logging comes after applySwitch and uses the raw switch value z.
        LogAgentUtil.logFeedPushSwitch(z);
    }
}
