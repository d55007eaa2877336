/*
 * Enables the transfer-out confirm button only while the amount field holds text that
 * FundCommonUtil.isValidAmount accepts; the other two callbacks do nothing.
 */
package com.alipay.mobile.fund.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.FundCommonUtil;

final class TransferOutAmountWatcher implements TextWatcher {
    final FamilyFundTransferOutActivity activity;

    TransferOutAmountWatcher(FamilyFundTransferOutActivity familyFundTransferOutActivity) {
        this.activity = familyFundTransferOutActivity;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The length check runs first, so an empty field disables the button without calling
        // isValidAmount. Any non-empty text is judged by that method alone.
        this.activity.confirmButton.setEnabled(charSequence.length() > 0 && FundCommonUtil.isValidAmount(charSequence.toString()));
    }
}
