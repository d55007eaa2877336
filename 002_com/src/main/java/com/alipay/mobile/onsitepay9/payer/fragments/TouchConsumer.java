package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.MotionEvent;
import android.view.View;

// Swallows every touch so it does not reach the views below.
final class TouchConsumer implements View.OnTouchListener {
    final BarcodePayLiteFragment fragment;

    TouchConsumer(BarcodePayLiteFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returning true for every action, including DOWN, makes this view take the whole gesture.
     */
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
