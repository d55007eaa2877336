/*
 * Expands the fragment's barcode image full-screen, rotated 90 degrees with its codeValue as
 * content, once the usage-tips dialog is confirmed.
 */
package com.alipay.android.phone.wallet.standalone;

import com.alipay.android.phone.wallet.standalone.view.DialogCallback;

final class UsageTipsCallback implements DialogCallback {
    final UsageTipsClickListener clickListener;

    UsageTipsCallback(UsageTipsClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onConfirmed() {
        BarcodePayFragment.showFullView(clickListener.owner, "barcode", clickListener.owner.codeValue, 90.0f,
                clickListener.owner.barcodeSizeView);
    }
}
