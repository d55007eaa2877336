/*
 * Flips msgSwitch, queues the change on followCallback, and logs the message-setting click for
 * publicId.
 */
package com.alipay.mobile.pubsvc.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.LogAgentUtil2;

final class ToggleClickListener implements OnClickListener {
    final SettingActivity_ activity;

    ToggleClickListener(SettingActivity_ settingActivity_) {
        this.activity = settingActivity_;
    }

    public final void onClick(View view) {
        this.activity.showProgressDialog("");
        // The value is read before toggle so that postState receives the old state, for example
        // postState(true, false) when turning the switch off.
        boolean oldChecked = this.activity.msgSwitch.isChecked();
        this.activity.msgSwitch.toggle();
        this.activity.followCallback.postState(oldChecked, this.activity.msgSwitch.isChecked());
        LogAgentUtil2.logSettingsMessage(this.activity.publicId);
    }
}
