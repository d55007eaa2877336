/*
 * Shows the usage-tips dialog when the barcode image is tapped, passing a callback that expands
 * the barcode afterwards.
 */
package com.alipay.android.phone.wallet.standalone;

import android.view.View;

final class UsageTipsClickListener implements View.OnClickListener {
    final BarcodePayFragment owner;

    UsageTipsClickListener(BarcodePayFragment fragment) {
        this.owner = fragment;
    }

    public final void onClick(View v) {
        BarcodePayFragment.showUsageTips(owner, new UsageTipsCallback(this));
    }
}
