/*
 * Passes a tap on to the settings activity's shareSettingInfo, which does the work. The listener
 * keeps no state beyond the activity reference.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import android.view.View;

final class SettingActionClickListener implements View.OnClickListener {
    final TMLifeSettingActivity activity;
    SettingActionClickListener(TMLifeSettingActivity tMLifeSettingActivity) {
        this.activity = tMLifeSettingActivity;
    }

    /**
     * The title bar's share button: shares the public's information.
     */
    public final void onClick(View v) {
        this.activity.shareSettingInfo();
    }
}
