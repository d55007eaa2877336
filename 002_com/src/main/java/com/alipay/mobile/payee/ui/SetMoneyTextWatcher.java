/*
 * Recomputes the set-amount screen's amount after every edit to the money input. It enables the
 * next button only when PayeeUtil.isPositiveAmount accepts that amount. The other two TextWatcher
 * hooks are empty.
 */
package com.alipay.mobile.payee.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.alipay.mobile.payee.util.PayeeUtil;

final class SetMoneyTextWatcher implements TextWatcher {
    final PayeeQRSetMoneyActivity activity;

    SetMoneyTextWatcher(PayeeQRSetMoneyActivity payeeQRSetMoneyActivity) {
        this.activity = payeeQRSetMoneyActivity;
    }

    public final void afterTextChanged(Editable editable) {
        // Reads the input's own text rather than the Editable passed in.
        this.activity.amount = PayeeUtil.formatAmount(this.activity.moneyInput.getInputedText());
        this.activity.nextButton.setEnabled(PayeeUtil.isPositiveAmount(this.activity.amount));
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
