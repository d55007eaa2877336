package com.alipay.android.phone.wallet.sharetoken.ui;

import android.view.View;

/**
 * Cross-end control of a type "1" token: closes the dialog.
 */
final class BannerClickListener implements View.OnClickListener {
    final TokenDecodeActivity activity;

    BannerClickListener(TokenDecodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
