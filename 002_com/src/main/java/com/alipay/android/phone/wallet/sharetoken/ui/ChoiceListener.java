package com.alipay.android.phone.wallet.sharetoken.ui;

import android.view.View;

import com.alipay.android.phone.wallet.sharetoken.service.ClipBoardHelper;

/**
 * OK button of the decode alert: clears the clipboard and finishes.
 */
final class ChoiceListener implements View.OnClickListener {
    final TokenDecodeActivity activity;

    ChoiceListener(TokenDecodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClipBoardHelper.clearClipboard();
        activity.finish();
    }
}
