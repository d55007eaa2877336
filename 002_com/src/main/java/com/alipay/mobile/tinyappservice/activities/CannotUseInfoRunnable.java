/*
 * Switches the activity to its no-information state: hides the settings list and tip, and shows
 * the no-info layout with the cannot_use_any_your_info message.
 */
package com.alipay.mobile.tinyappservice.activities;

import android.view.View;
import com.alipay.mobile.tinyapp.biz.R;

final class CannotUseInfoRunnable implements Runnable {
    final MiniProgramOpenSettingActivity activity;

    final String appName;

    CannotUseInfoRunnable(MiniProgramOpenSettingActivity paramMiniProgramOpenSettingActivity, String str) {
        this.activity = paramMiniProgramOpenSettingActivity;
        this.appName = str;
    }

    public final void run() {
        this.activity.settingListView.setVisibility(View.GONE);
        this.activity.tipLayout.setVisibility(View.GONE);
        // appName is the single format argument; it was captured when the task was built, while
        // the views are read from the activity at run time.
        this.activity.noInfoTextView.setText(String.format(this.activity.getString(R.string.cannot_use_any_your_info), new Object[]{this.appName}));
        this.activity.noInfoLayout.setVisibility(View.VISIBLE);
    }
}
