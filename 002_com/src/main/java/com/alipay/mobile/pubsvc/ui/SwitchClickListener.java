/*
 * Flips the location switch, queues the change on unfollowCallback, and logs the click for
 * publicId.
 */
package com.alipay.mobile.pubsvc.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.LogAgentUtil2;

final class SwitchClickListener implements OnClickListener {
    final SettingActivity_ activity;

    SwitchClickListener(SettingActivity_ settingActivity_) {
        this.activity = settingActivity_;
    }

    public final void onClick(View view) {
        this.activity.showProgressDialog("");
        // The new switch value is the inverse of gisChecked, not the inverse of what the switch
        // currently shows.
        this.activity.gisToggle.setChecked(!this.activity.gisChecked);
        // With gisChecked false, this sets the switch on and queues postState(false, true), which
        // applies true later.
        this.activity.unfollowCallback.postState(this.activity.gisChecked, !this.activity.gisChecked);
        LogAgentUtil2.logSettingsLocation(this.activity.publicId);
    }
}
