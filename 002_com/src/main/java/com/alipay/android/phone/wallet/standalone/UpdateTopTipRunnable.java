/*
 * Updates the shortcut channel area. Its container takes the given visibility, and when that is
 * VISIBLE the button gets the text and the icon gets the bitmap. Each of these is applied only if
 * its view exists and its value is non-empty or non-null.
 */
package com.alipay.android.phone.wallet.standalone;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

final class UpdateTopTipRunnable implements Runnable {
    UpdateTopTipRunnable(BarcodePayFragment owner, int visibility, String text, Bitmap bitmap) {
        this.owner = owner;
        this.visibility = visibility;
        this.text = text;
        this.bitmap = bitmap;
    }

    public final void run() {
        if (this.owner.shortcutChannelContainer != null) {
            this.owner.shortcutChannelContainer.setVisibility(this.visibility);
        }

        if (this.visibility == View.VISIBLE) {
            if (this.owner.shortcutChannelBtn != null && !TextUtils.isEmpty(this.text)) {
                this.owner.shortcutChannelBtn.setText(this.text);
                this.owner.shortcutChannelBtn.setVisibility(View.VISIBLE);
                // Clicks on the container go to the fragment itself, but only once there is text
                // to show.
                this.owner.shortcutChannelContainer.setOnClickListener(this.owner);
            }

            // The icon is set separately from the text, so a bitmap still shows when the text is
            // empty.
            if (this.owner.shortcutChannelIcon != null && this.bitmap != null) {
                this.owner.shortcutChannelIcon.setImageBitmap(this.bitmap);
            }
        }

    }

    final BarcodePayFragment owner;
    final int visibility;
    final String text;
    final Bitmap bitmap;
}
