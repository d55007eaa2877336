/*
 * Click handler that calls destroy(null) on the fragment's application and does nothing else,
 * before or after.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

final class DestroyClickListener implements View.OnClickListener {
    final BarcodePayLiteFragment fragment;

    DestroyClickListener(BarcodePayLiteFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View v) {
        this.fragment.getFragmentApplication().destroy(null);
    }
}
