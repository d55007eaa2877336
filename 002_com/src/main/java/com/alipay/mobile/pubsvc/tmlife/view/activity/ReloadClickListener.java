/*
 * Calls the settings activity's showQrCardForm when the attached view is tapped.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
    final TMLifeSettingActivity_ activity;

    ReloadClickListener(TMLifeSettingActivity_ tMLifeSettingActivity_) {
        this.activity = tMLifeSettingActivity_;
    }

    public final void onClick(View v) {
        this.activity.showQrCardForm();
    }
}
