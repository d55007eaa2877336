/*
 * Passes a click on the confirm view straight to onConfirmClick of the
 * FundTransferOutToAlipayFragment_ it was built with. It adds no logging, keyboard handling or
 * state checks of its own.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class ConfirmClickListener implements View.OnClickListener {
    final FundTransferOutToAlipayFragment_ fragment;

    ConfirmClickListener(FundTransferOutToAlipayFragment_ fragment) {
        this.fragment = fragment;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onClick(View view) {
        fragment.onConfirmClick();
    }
}
