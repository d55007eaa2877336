/*
 * Handles the confirm button on the transfer-to-card screen. It logs the click, closes the soft
 * keyboard bound to the fragment's amount input and then calls the fragment's onConfirmClick, in
 * that order.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.misc.ExtViewUtil;

final class CardConfirmClickListener implements View.OnClickListener {
    final FundTransferOutToCardFragment fragment;

    CardConfirmClickListener(FundTransferOutToCardFragment fragment) {
        this.fragment = fragment;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onClick(View view) {
        FundTransferOutToCardFragment.logBalanceBaoSellClick("confirmButton");
        ExtViewUtil.closeSoftInputWindow(fragment.amountInput);
        fragment.onConfirmClick();
    }
}
