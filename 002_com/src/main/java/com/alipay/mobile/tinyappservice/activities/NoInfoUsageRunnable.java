/*
 * Works like the cannot-use case but with the no_use_any_your_info message, putting the activity
 * into its no-information state for the given app name.
 */
package com.alipay.mobile.tinyappservice.activities;

import android.view.View;
import com.alipay.mobile.tinyapp.biz.R;

final class NoInfoUsageRunnable implements Runnable {
    final MiniProgramOpenSettingActivity activity;

    /**
     * Captured at construction, unlike the activity's views, which are read when run executes.
     */
    final String appName;

    NoInfoUsageRunnable(MiniProgramOpenSettingActivity paramMiniProgramOpenSettingActivity, String str) {
        this.activity = paramMiniProgramOpenSettingActivity;
        this.appName = str;
    }

    /**
     * Replaces the list and tip with the no-info layout. appName fills the format argument of
     * no_use_any_your_info.
     */
    public final void run() {
        this.activity.settingListView.setVisibility(View.GONE);
        this.activity.tipLayout.setVisibility(View.GONE);
        this.activity.noInfoTextView.setText(String.format(this.activity.getString(R.string.no_use_any_your_info), new Object[]{this.appName}));
        this.activity.noInfoLayout.setVisibility(View.VISIBLE);
    }
}
