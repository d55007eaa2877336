package com.alipay.mobile.tinyappservice.activities;

final class ShowSettingViewsRunnable implements Runnable {
    final MiniProgramOpenSettingActivity activity;

    ShowSettingViewsRunnable(MiniProgramOpenSettingActivity paramMiniProgramOpenSettingActivity) {
        this.activity = paramMiniProgramOpenSettingActivity;
    }

    /**
     * Shows the list, tip and bottom view together (0 is View.VISIBLE). The tip text is read when
     * this runs, not when it is posted.
     */
    public final void run() {
        this.activity.settingListView.setVisibility(0);
        this.activity.tipLayout.setVisibility(0);
        this.activity.tipTextView.setText(this.activity.getTipText());
        this.activity.tipTextView.setVisibility(0);
        this.activity.bottomView.setVisibility(0);
    }
}
