/*
 * Finishes the fragment's host activity when the close view is clicked.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final BarcodePayFragment fragment;
    
    CloseClickListener(BarcodePayFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View v) {
        fragment.activity.finish();
    }
}
