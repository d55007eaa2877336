package com.alipay.android.widgets.asset;

import android.view.View;

/**
 * The title bar's voucher button opens the configured electronic voucher url.
 */
final class ElectronicVoucherListener implements View.OnClickListener {
    final AssetAnalyzeActivity activity;
    final String url;

    ElectronicVoucherListener(AssetAnalyzeActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        AssetAnalyzeActivity.openUrl(url);
    }
}
