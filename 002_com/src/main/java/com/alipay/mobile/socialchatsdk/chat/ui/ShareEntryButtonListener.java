/*
 * Reacts to the share dialog's buttons: a cancel closes the screen at once, and any other button
 * starts a follow-up app after a short delay.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

import com.alipay.mobile.personalbase.model.ShareModel;
import com.alipay.mobile.socialchatsdk.chat.widget.ShareDialog;

/**
 * 监听SHareDialog的按钮点击事件监听器
 * */
final class ShareEntryButtonListener implements ShareDialog.OnShareButtonClickListener {
    final ShareEntryActivity activity;
    ShareEntryButtonListener(ShareEntryActivity shareEntryActivity) {
        this.activity = shareEntryActivity;
    }
    @Override
    public final void onClick(ShareModel shareModel, String word, int posButton) {
        // Position -2 counts as cancel; the activity records the cancel before it finishes.
        if (posButton == -2) {
            ShareEntryActivity.handleCancel(this.activity);
            this.activity.finish();
        } else {
        	// Any other position posts a start-app task 500 ms later on the activity's handler;
        	// that task also finishes the activity.
        	this.activity.handler.postDelayed(new ShareEntryStartAppTask(this), 500);
        }
    }
}
