/*
 * Shows the tip area with the given text, making both the tip layout and its text view visible.
 */
package com.alipay.mobile.tinyappservice.activities;

import android.view.View;

final class ShowTextRunnable implements Runnable {
    final String text;

    final MiniProgramOpenSettingActivity activity;

    ShowTextRunnable(MiniProgramOpenSettingActivity paramMiniProgramOpenSettingActivity, String str) {
        this.activity = paramMiniProgramOpenSettingActivity;
        // Captured at construction, so the text shown is the one passed when the task was created.
        this.text = str;
    }

    public final void run() {
        this.activity.tipLayout.setVisibility(View.VISIBLE);
        this.activity.tipTextView.setText(this.text);
        this.activity.tipTextView.setVisibility(View.VISIBLE);
    }
}
