/*
 * Flips vipCheck and hands the before and after values to shareCallback, which applies the change
 * later through its delayed, de-duplicated run.
 */
package com.alipay.mobile.pubsvc.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class SecondToggleClickListener implements OnClickListener {
    final SettingActivity_ activity;

    SecondToggleClickListener(SettingActivity_ settingActivity_) {
        this.activity = settingActivity_;
    }

    public final void onClick(View view) {
        this.activity.showProgressDialog("");
        // The value is read before toggle so that postState receives the old state to compare
        // against the new one.
        boolean oldChecked = this.activity.vipCheck.isChecked();
        this.activity.vipCheck.toggle();
        this.activity.shareCallback.postState(oldChecked, this.activity.vipCheck.isChecked());
    }
}
