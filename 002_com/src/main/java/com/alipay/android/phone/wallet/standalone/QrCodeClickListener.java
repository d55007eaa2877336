/*
 * Opens the full-screen view of the current code as a QR image, passing the fragment's code value,
 * a zero float argument and the QR size view.
 */
package com.alipay.android.phone.wallet.standalone;

import android.view.View;
import android.view.View.OnClickListener;

final class QrCodeClickListener implements OnClickListener {
    QrCodeClickListener(BarcodePayFragment owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        BarcodePayFragment.showFullView(this.owner, "qrcode", this.owner.codeValue, 0.0F, this.owner.qrcodeSizeView);
    }

    final BarcodePayFragment owner;
}
