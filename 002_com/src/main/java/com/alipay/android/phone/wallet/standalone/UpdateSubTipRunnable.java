/*
 * Sets the channel tips container to the given visibility. When that visibility is VISIBLE and the
 * text is non-empty, it puts the text into the tips view and shows it.
 */
package com.alipay.android.phone.wallet.standalone;

import android.text.TextUtils;
import android.view.View;

final class UpdateSubTipRunnable implements Runnable {
    UpdateSubTipRunnable(BarcodePayFragment owner, int visibility, String text) {
        this.owner = owner;
        this.visibility = visibility;
        this.text = text;
    }

    public final void run() {
        // The container and the text view are null-checked separately, so either may be absent
        // without stopping the other update.
        if (this.owner.displayChannelTipsContainer != null) {
            this.owner.displayChannelTipsContainer.setVisibility(this.visibility);
        }

        if (this.owner.displayChannelTips != null && this.visibility == View.VISIBLE && !TextUtils.isEmpty(this.text)) {
            this.owner.displayChannelTips.setText(this.text);
            this.owner.displayChannelTips.setVisibility(View.VISIBLE);
        }

    }

    final BarcodePayFragment owner;
    final int visibility;
    final String text;
}
