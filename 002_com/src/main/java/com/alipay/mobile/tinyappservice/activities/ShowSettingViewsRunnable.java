package com.alipay.mobile.tinyappservice.activities;

import android.view.View;

final class ShowSettingViewsRunnable implements Runnable {
    final MiniProgramOpenSettingActivity activity;

    ShowSettingViewsRunnable(MiniProgramOpenSettingActivity paramMiniProgramOpenSettingActivity) {
        this.activity = paramMiniProgramOpenSettingActivity;
    }

    /**
     * Shows the list, tip and bottom view together. The tip text is read when this runs, not when
     * it is posted.
     */
    public final void run() {
        this.activity.settingListView.setVisibility(View.VISIBLE);
        this.activity.tipLayout.setVisibility(View.VISIBLE);
        this.activity.tipTextView.setText(this.activity.getTipText());
        this.activity.tipTextView.setVisibility(View.VISIBLE);
        this.activity.bottomView.setVisibility(View.VISIBLE);
    }
}
