/*
 * Holds the first code refresh until the root view has been laid out, then unregisters itself so
 * later layout passes do not refresh again.
 */
package com.alipay.android.phone.wallet.standalone;

import android.view.ViewTreeObserver.OnGlobalLayoutListener;

final class LayoutListener implements OnGlobalLayoutListener {
    LayoutListener(BarcodePayFragment owner) {
        this.owner = owner;
    }

    public final void onGlobalLayout() {
        this.owner.refreshCode();
        this.owner.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    final BarcodePayFragment owner;
}
