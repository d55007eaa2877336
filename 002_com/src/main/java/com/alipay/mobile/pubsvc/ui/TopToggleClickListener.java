package com.alipay.mobile.pubsvc.ui;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Flips topCheck and, when the value really changed, tells chatApi to top or untop publicId before
 * updating the activity's top-check state.
 */
final class TopToggleClickListener implements OnClickListener {
    final SettingActivity_ activity;

    TopToggleClickListener(SettingActivity_ settingActivity_) {
        this.activity = settingActivity_;
    }

    public final void onClick(View view) {
        boolean oldChecked = this.activity.topCheck.isChecked();
        this.activity.topCheck.toggle();
        boolean newChecked = this.activity.topCheck.isChecked();
        // The check is read again after toggle, and nothing happens unless the value differs from
        // the old one.
        if (oldChecked != newChecked) {
            // When chatApi is null, the top and untop calls are skipped but updateTopCheck still
            // runs, so the activity state follows the switch anyway.
            if (this.activity.chatApi != null) {
                if (newChecked) {
                    this.activity.chatApi.top(this.activity.publicId);
                } else {
                    this.activity.chatApi.unTop(this.activity.publicId);
                }
            }
            this.activity.updateTopCheck(newChecked, true);
        }
    }
}
