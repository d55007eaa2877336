/*
 * Applies a channel switch update. The container takes the given visibility, and the icon and text
 * are filled in only when that visibility is VISIBLE. Null views, a null bitmap and empty text are
 * each skipped.
 */
package com.alipay.android.phone.wallet.standalone;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

final class UpdateBottomTipRunnable implements Runnable {
    UpdateBottomTipRunnable(BarcodePayFragment owner, int visibility, Bitmap bitmap, String text) {
        this.owner = owner;
        this.visibility = visibility;
        this.bitmap = bitmap;
        this.text = text;
    }

    public final void run() {
        if (this.owner.channelSwitchContainer != null) {
            this.owner.channelSwitchContainer.setVisibility(this.visibility);
        }

        // With GONE or INVISIBLE, the old icon and text stay as they were.
        if (this.visibility == View.VISIBLE) {
            if (this.owner.channelIcon != null && this.bitmap != null) {
                this.owner.channelIcon.setImageBitmap(this.bitmap);
            }

            if (this.owner.selectedChannelText != null && !TextUtils.isEmpty(this.text)) {
                this.owner.selectedChannelText.setText(this.text);
                this.owner.selectedChannelText.setVisibility(View.VISIBLE);
                // The fragment itself becomes the click listener, but only after non-empty text
                // has been shown.
                this.owner.channelSwitchContainer.setOnClickListener(this.owner);
            }
        }

    }

    final BarcodePayFragment owner;
    final int visibility;
    final Bitmap bitmap;
    final String text;
}
