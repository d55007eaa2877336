/*
 * Touch listener that returns true for every event. The view it is set on therefore consumes all
 * touches, and neither the views underneath nor that view's own click handling receives them.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.MotionEvent;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class ConsumeTouchListener implements View.OnTouchListener {
    final BarcodePayLiteFragment fragment;

    ConsumeTouchListener(BarcodePayLiteFragment barcodePayFragment) {
        this.fragment = barcodePayFragment;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    // Swallows every touch event.
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
