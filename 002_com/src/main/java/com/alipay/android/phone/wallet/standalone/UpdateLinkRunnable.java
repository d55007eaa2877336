/*
 * Fills the top hint with a title. When a URL is present, it shows the detail view and wires it to
 * open that URL; without one, it hides the detail view and removes its click handler. Nothing
 * changes if either view is null or the title is empty.
 */
package com.alipay.android.phone.wallet.standalone;

import android.text.TextUtils;
import android.view.View;

final class UpdateLinkRunnable implements Runnable {
    UpdateLinkRunnable(BarcodePayFragment owner, String title, String url) {
        this.owner = owner;
        this.title = title;
        this.url = url;
    }

    public final void run() {
        if (this.owner.textHintTop != null && this.owner.textHintDetail != null && !TextUtils.isEmpty(this.title)) {
            this.owner.textHintTop.setText(this.title);
            if (!TextUtils.isEmpty(this.url)) {
                this.owner.textHintDetail.setVisibility(View.VISIBLE);
                this.owner.textHintDetail.setOnClickListener(new LinkClickListener(this));
            } else {
                this.owner.textHintDetail.setVisibility(View.GONE);
                this.owner.textHintDetail.setOnClickListener(null);
            }
        }

    }

    final BarcodePayFragment owner;
    final String title;
    final String url;
}
