/*
 * Close button listener that first runs the fragment's doUIPause, then destroys the hosting
 * fragment application with a null argument.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class CloseClickListener implements View.OnClickListener {
    final BarcodePayLiteFragment fragment;

    CloseClickListener(BarcodePayLiteFragment barcodePayFragment) {
        this.fragment = barcodePayFragment;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View view) {
        // The pause step comes first, so it runs before the application is torn down.
        this.fragment.doUIPause();
        this.fragment.getFragmentApplication().destroy(null);
    }
}
