/*
 * Touch listener that returns true for every event, so the view it is attached to consumes all
 * touches. The fragment field is never read.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.MotionEvent;
import android.view.View;

final class SearchClickListener implements View.OnTouchListener {
    final BarcodePayLiteFragment fragment;

    SearchClickListener(BarcodePayLiteFragment fragment) {
        this.fragment = fragment;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
