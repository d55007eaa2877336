/*
 * Closes the risk tips overlay and lifts its input block. The tips layout is hidden, the touch
 * listener on the code container is cleared, and both size views become clickable again.
 */
package com.alipay.android.phone.wallet.standalone;

import android.view.View;
import android.view.View.OnClickListener;

final class HideTipsClickListener implements OnClickListener {
    HideTipsClickListener(BarcodePayFragment owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        this.owner.riskTipsLayout.setVisibility(View.GONE);
        this.owner.qrBarContainer.setOnTouchListener(null);
        this.owner.barcodeSizeView.setClickable(true);
        this.owner.qrcodeSizeView.setClickable(true);
    }

    final BarcodePayFragment owner;
}
