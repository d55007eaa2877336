package com.alipay.android.phone.wallet.sharetoken.ui;

import android.view.View;

import com.alipay.android.phone.wallet.sharetoken.service.ClipBoardHelper;

/**
 * Secondary button of the decoded token: opens btn2A the same way as the primary button, then
 * clears the clipboard and finishes.
 */
final class ActionItemClickListener implements View.OnClickListener {
    final TokenDecodeActivity activity;

    ActionItemClickListener(TokenDecodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        OpenUrlTask.openUrl(activity.tokenInfo.btn2A);
        ClipBoardHelper.clearClipboard();
        activity.finish();
    }
}
